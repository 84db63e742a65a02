/*
 * Wraps the view_recyclerview_class layout in a holder. It holds a RecyclerView, a loading view, a
 * lock overlay, a no-content container and one nested binding for an included layout. inflate
 * builds the tree and calls bind. bind checks each child by ID in a fixed order and passes the
 * included root to ViewNoResultBinding.bind. The root LinearLayout is reachable both through
 * getRoot() and through the field viewRecyclerviewRootView.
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

public final class ViewRecyclerviewClassBinding implements ViewBinding {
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
   * This is a nested binding produced by ViewNoResultBinding.bind from the child with this ID.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  /**
   * This field is the same LinearLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout viewRecyclerviewRootView;

  /**
   * The parameter order must match bind's argument order exactly. layoutNoContent and
   * viewRecyclerviewRootView share a type, so swapping them would still compile.
   */
  private ViewRecyclerviewClassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnInformation, @NonNull ImageView imgLock,
      @NonNull ConstraintLayout layoutLock, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull ViewNoResultBinding viewNoResult,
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
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, which bind casts.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_recyclerview_class, parent, false);
    // Throws NullPointerException when attaching is requested with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewClassBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup that failed when the break leaves this block. Because lookups
    // run top to bottom, the first absent child in this order is the one reported.
    missingId: {
      id = R.id.btnInformation;
      // findChildViewById is generic, so a view with this ID but another class throws
      // ClassCastException at this assignment, not the missing-ID error.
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
      // Only the presence of the included root is checked here; its inner children are checked by
      // the nested bind call.
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      // An exception from ViewNoResultBinding.bind escapes as is, without the missing-ID message
      // built below.
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      // This is the root itself cast to LinearLayout, not a lookup, so it cannot trigger the
      // break.
      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      return new ViewRecyclerviewClassBinding((LinearLayout) rootView, btnInformation, imgLock,
          layoutLock, layoutNoContent, loadingView, rvItem, tvTitle, binding_viewNoResult,
          viewRecyclerviewRootView);
    }
    // Example: if viewNoResult is the first child not found, id is R.id.viewNoResult and the
    // message ends with its resource name, of the form package:id/viewNoResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
