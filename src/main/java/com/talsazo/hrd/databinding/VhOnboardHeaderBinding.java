/*
 * Binds the vh_onboard_header layout, whose root is a LinearLayout with nine required children.
 * inflate creates the tree and delegates to bind, which checks the children in declaration order
 * and casts the root once along the way. It then builds the binding or throws with the first
 * missing id. The root is held in two fields, the private root behind getRoot() and the public
 * rootView, both set from the same object passed to bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhOnboardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconMoreInfo;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * Same instance as root; the two fields differ only in visibility.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPointHead;

  @NonNull
  public final TextViewCustom tvProvider;

  /**
   * The parameter order must match the call in bind, where root and rootView receive the same view
   * through two separate casts.
   */
  private VhOnboardHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView iconMoreInfo,
      @NonNull ImageView iconPoint, @NonNull ImageView imgCover, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPointHead, @NonNull TextViewCustom tvProvider) {
    this.root = root;
    this.iconMoreInfo = iconMoreInfo;
    this.iconPoint = iconPoint;
    this.imgCover = imgCover;
    this.layoutPoint = layoutPoint;
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPointHead = tvPointHead;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VhOnboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.vh_onboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnboardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // On a break, id holds the id of the failed lookup. For example, a missing layout_point breaks
    // after three successful lookups, and tv_category onward is never searched.
    missingId: {
      id = R.id.icon_more_info;
      ImageView iconMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreInfo == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here only when the first four children were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      return new VhOnboardHeaderBinding((LinearLayout) rootView, iconMoreInfo, iconPoint, imgCover,
          layoutPoint, rootView_, tvCategory, tvId, tvName, tvPointHead, tvProvider);
    }
    // Reached only through a break; getResourceName gives the package-qualified name, in
    // package:type/entry form, that the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
