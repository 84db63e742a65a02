/*
 * Wraps the view_recyclerview_match_toolbar_contraint layout, whose root is a ConstraintLayout, in
 * typed references to its children. These are a no-content layout, an EmptyView, a RecyclerView, a
 * Toolbar, a logo ImageView, a title text view and an included no-result section held as a
 * ViewNoResultBinding. inflate creates the root and passes it to bind, which can also be used on a
 * root inflated elsewhere. bind resolves seven children in a fixed order and throws on the first
 * missing one, so a binding is only ever constructed with all fields non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewMatchToolbarContraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolBarLogo;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Built from the child whose id is view_no_result, not viewNoResult, by handing that view to
   * ViewNoResultBinding.bind.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  private ViewRecyclerviewMatchToolbarContraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull Toolbar toolBar, @NonNull ImageView toolBarLogo,
      @NonNull TextViewCustom tvTitle, @NonNull ViewNoResultBinding viewNoResult) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.toolBar = toolBar;
    this.toolBarLogo = toolBarLogo;
    this.tvTitle = tvTitle;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewMatchToolbarContraintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewMatchToolbarContraintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind expects,
    // not parent; parent must be non-null if attachToParent is true, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_recyclerview_match_toolbar_contraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewMatchToolbarContraintBinding bind(@NonNull View rootView) {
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

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarLogo;
      ImageView toolBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A view found under tvTitle that is not a TextViewCustom makes this assignment throw
      // ClassCastException rather than the missing-view error below.
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_result;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      return new ViewRecyclerviewMatchToolbarContraintBinding((ConstraintLayout) rootView,
          layoutNoContent, loadingView, rvItem, toolBar, toolBarLogo, tvTitle,
          binding_viewNoResult);
    }
    // Example: with toolBarLogo absent, id is R.id.toolBarLogo here, so the message names it and
    // tvTitle and view_no_result are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
