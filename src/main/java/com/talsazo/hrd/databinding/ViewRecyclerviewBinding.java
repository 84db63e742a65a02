/*
 * Wraps the view_recyclerview layout in a holder for a list screen. It holds a RecyclerView, a
 * loading view, a lock overlay, a no-content container and two nested bindings for included
 * layouts. inflate builds the tree and calls bind. bind finds each child by ID in a fixed order,
 * and hands the two nested roots to their own bind methods. The root LinearLayout is exposed
 * twice: as getRoot() and as the field viewRecyclerviewRootView.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInformation;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * This is a binding built by ViewNoResultBinding.bind from the child view with this ID, not the
   * view itself.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  @NonNull
  public final ViewNoResultSearchBinding viewNoResultSearch;

  /**
   * This field holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout viewRecyclerviewRootView;

  /**
   * The parameter order must match bind's argument order. Fields of the same type, such as
   * layoutNoContent and viewRecyclerviewRootView, could be swapped without a compile error.
   */
  private ViewRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnInformation, @NonNull ImageView imgLock,
      @NonNull ConstraintLayout layoutLock, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull ViewNoResultBinding viewNoResult,
      @NonNull ViewNoResultSearchBinding viewNoResultSearch,
      @NonNull LinearLayout viewRecyclerviewRootView) {
    this.rootView = rootView;
    this.btnInformation = btnInformation;
    this.imgLock = imgLock;
    this.layoutLock = layoutLock;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.viewNoResult = viewNoResult;
    this.viewNoResultSearch = viewNoResultSearch;
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // LinearLayout. The optional addView below attaches it.
    View root = inflater.inflate(R.layout.view_recyclerview, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the absent child's ID. Lookups run in order, so a
    // missing btnInformation is reported before anything else.
    missingId: {
      id = R.id.btnInformation;
      MaterialButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      ConstraintLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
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

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      // The included layout is fetched as a plain View. Only whether it exists is checked here;
      // its inner children are checked by the nested bind.
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      // Whatever ViewNoResultBinding.bind throws propagates unchanged. It does not pass through
      // this method's missing-ID message.
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      id = R.id.viewNoResultSearch;
      View viewNoResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResultSearch == null) {
        break missingId;
      }
      // This runs only after viewNoResult has bound successfully, so an error in the first
      // included layout is raised before this one is looked up.
      ViewNoResultSearchBinding binding_viewNoResultSearch = ViewNoResultSearchBinding.bind(viewNoResultSearch);

      // This is a cast of the root itself, not a lookup, so it cannot take the missing-ID path. It
      // fails with ClassCastException only if the root is not a LinearLayout.
      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      return new ViewRecyclerviewBinding((LinearLayout) rootView, btnInformation, imgLock,
          layoutLock, layoutNoContent, loadingView, rvItem, tvTitle, binding_viewNoResult,
          binding_viewNoResultSearch, viewRecyclerviewRootView);
    }
    // Example: if every child through tvTitle is found but viewNoResult is absent, id is
    // R.id.viewNoResult and the message names it. viewNoResultSearch is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
