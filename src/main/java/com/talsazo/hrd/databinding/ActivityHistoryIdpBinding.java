/*
 * Holds typed references to the views of the activity_history_idp layout, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout resource
 * and pass its root to bind. bind looks up each required child by id, wraps the toolbar child in
 * its own binding, and builds the object only once every lookup has succeeded. The first child it
 * fails to find stops the lookups and raises a NullPointerException naming that id. getRoot
 * returns the top ConstraintLayout, which bind requires the given root to be.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryIdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutImg2;

  @NonNull
  public final ConstraintLayout layoutNotFound;

  /**
   * A nested binding over the included toolbar layout rather than a raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewToolbarCloseLayoutBinding mainToolBar;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TabLayout tlHistory;

  @NonNull
  public final TextViewCustom tvClearFilter;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final View view;

  private ActivityHistoryIdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFilter, @NonNull ShapeableImageView img1,
      @NonNull ShapeableImageView img2, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutImg2,
      @NonNull ConstraintLayout layoutNotFound, @NonNull ViewToolbarCloseLayoutBinding mainToolBar,
      @NonNull RecyclerView rvHistory, @NonNull TabLayout tlHistory,
      @NonNull TextViewCustom tvClearFilter, @NonNull TextViewCustom tvEmpty1,
      @NonNull TextViewCustom tvEmpty2, @NonNull TextViewCustom tvFilter, @NonNull View view) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.img1 = img1;
    this.img2 = img2;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutImg2 = layoutImg2;
    this.layoutNotFound = layoutNotFound;
    this.mainToolBar = mainToolBar;
    this.rvHistory = rvHistory;
    this.tlHistory = tlHistory;
    this.tvClearFilter = tvClearFilter;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvFilter = tvFilter;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryIdpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters from the XML are not resolved against
    // any container, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryIdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand afterwards. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history_idp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryIdpBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the error names the first absent id in this sequence:
      // if both img1 and tvFilter are missing, the message names only img1.
      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutImg2;
      LinearLayout layoutImg2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg2 == null) {
        break missingId;
      }

      id = R.id.layoutNotFound;
      ConstraintLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      // Fetched as a plain View because it is the root of an included layout, whose concrete type
      // is left to its own binding.
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The toolbar's children are checked here, before any of the remaining lookups, so a fault
      // inside the toolbar surfaces from that class's bind rather than from the labeled block.
      ViewToolbarCloseLayoutBinding binding_mainToolBar = ViewToolbarCloseLayoutBinding.bind(mainToolBar);

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tl_history;
      TabLayout tlHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlHistory == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      TextViewCustom tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new ActivityHistoryIdpBinding((ConstraintLayout) rootView, btnFilter, img1, img2,
          imgEmpty, layoutEmpty, layoutImg2, layoutNotFound, binding_mainToolBar, rvHistory,
          tlHistory, tvClearFilter, tvEmpty1, tvEmpty2, tvFilter, view);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
