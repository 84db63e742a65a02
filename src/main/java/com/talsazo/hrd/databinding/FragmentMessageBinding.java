/*
 * Binds the message list layout to typed fields. The layout holds a no-results container, a
 * loading view and a RecyclerView, plus two included layouts. inflate builds the tree and hands
 * the root to bind. bind finds each child by id in a fixed order and wraps the two included
 * layouts in their own binding objects. It constructs the instance only when all five are present.
 * The root must be a LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Binding object for an included layout, not a single view; its fields give the views inside
   * that layout.
   */
  @NonNull
  public final ViewMessageSearchBinding viewMessageSearch;

  /**
   * Binding for a second included layout, separate from the layoutNoResults container above.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  /**
   * Private, so an instance only comes from bind after every child has been found and wrapped.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoResults, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull ViewMessageSearchBinding viewMessageSearch,
      @NonNull ViewNoResultBinding viewNoResult) {
    this.rootView = rootView;
    this.layoutNoResults = layoutNoResults;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.viewMessageSearch = viewMessageSearch;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run among the descendants of rootView in the order written below. If loadingView and
   * rvItem are both missing, the message names loadingView.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.viewMessageSearch;
      // Included layouts are found as a plain View and passed to their own binding's bind. The
      // binding that call returns is what the field stores.
      View viewMessageSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageSearch == null) {
        break missingId;
      }
      ViewMessageSearchBinding binding_viewMessageSearch = ViewMessageSearchBinding.bind(viewMessageSearch);

      id = R.id.viewNoResult;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, layoutNoResults, loadingView,
          rvItem, binding_viewMessageSearch, binding_viewNoResult);
    }
    // Converts the numeric id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
