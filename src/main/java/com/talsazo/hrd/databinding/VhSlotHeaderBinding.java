/*
 * Holds the LinearLayout root of R.layout.vh_slot_header and 10 required child views, one of them
 * a RecyclerView, as final fields. inflate builds the tree, attaches it to a parent only on
 * request and passes the root to bind. bind looks up each id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find.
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

public final class VhSlotHeaderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final ImageView imgIdenSectionHeader;

  @NonNull
  public final LinearLayout layoutDurationTotal;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RecyclerView rvShimmer;

  @NonNull
  public final TextViewCustom tvDurationTotal;

  @NonNull
  public final TextViewCustom tvMaterialCount;

  @NonNull
  public final TextViewCustom tvNameHeader;

  /**
   * Only bind calls this, after confirming all 10 views exist, so no field is ever null.
   */
  private VhSlotHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull ImageView iconTime, @NonNull ImageView imgIdenSectionHeader,
      @NonNull LinearLayout layoutDurationTotal, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutName, @NonNull RecyclerView rvShimmer,
      @NonNull TextViewCustom tvDurationTotal, @NonNull TextViewCustom tvMaterialCount,
      @NonNull TextViewCustom tvNameHeader) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.iconTime = iconTime;
    this.imgIdenSectionHeader = imgIdenSectionHeader;
    this.layoutDurationTotal = layoutDurationTotal;
    this.layoutHeader = layoutHeader;
    this.layoutName = layoutName;
    this.rvShimmer = rvShimmer;
    this.tvDurationTotal = tvDurationTotal;
    this.tvMaterialCount = tvMaterialCount;
    this.tvNameHeader = tvNameHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one; equivalent to calling the
    // three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the header root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.vh_slot_header, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSlotHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // throw below.
    missingId: {
      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.iconTime;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.imgIdenSectionHeader;
      ImageView imgIdenSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgIdenSectionHeader == null) {
        break missingId;
      }

      id = R.id.layoutDurationTotal;
      LinearLayout layoutDurationTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDurationTotal == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.rvShimmer;
      // Only the view is located; no adapter is attached here, so the list stays empty until a
      // caller sets one.
      RecyclerView rvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvShimmer == null) {
        break missingId;
      }

      id = R.id.tvDurationTotal;
      TextViewCustom tvDurationTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTotal == null) {
        break missingId;
      }

      id = R.id.tvMaterialCount;
      TextViewCustom tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      id = R.id.tvNameHeader;
      TextViewCustom tvNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though every
      // child was found.
      return new VhSlotHeaderBinding((LinearLayout) rootView, btnExpand, iconTime,
          imgIdenSectionHeader, layoutDurationTotal, layoutHeader, layoutName, rvShimmer,
          tvDurationTotal, tvMaterialCount, tvNameHeader);
    }
    // The resource name, such as a package:id/name string, goes into the message so the failing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
