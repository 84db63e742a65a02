/*
 * Wraps the view_recyclerview_match_swipe layout in typed, non-null references to its no-content
 * layout, EmptyView, RecyclerView, SwipeRefreshLayout and an included no-result section, the last
 * held as its own ViewNoResultBinding. inflate produces the layout root and passes it to bind, and
 * bind may also be called directly on a root inflated elsewhere. bind checks the required children
 * in a fixed order and throws on the first one missing, so a returned binding never carries a null
 * field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewMatchSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding built from the viewNoResult child rather than the child view itself.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRecyclerviewRootView;

  private ViewRecyclerviewMatchSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewNoResultBinding viewNoResult,
      @NonNull LinearLayout viewRecyclerviewRootView) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.swipeRefresh = swipeRefresh;
    this.viewNoResult = viewNoResult;
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewMatchSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewMatchSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout root, not parent, and attaching is
    // left to the branch below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recyclerview_match_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewMatchSwipeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      // Reached only after viewNoResult was found, so ViewNoResultBinding.bind always receives a
      // non-null view, and it runs before the root cast below.
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      return new ViewRecyclerviewMatchSwipeBinding((LinearLayout) rootView, layoutNoContent,
          loadingView, rvItem, swipeRefresh, binding_viewNoResult, viewRecyclerviewRootView);
    }
    // Example: a layout with every child except swipeRefresh stops at that break with id equal to
    // R.id.swipeRefresh, so the message ends with its resource name and viewNoResult is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
