package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconBadge;

  @NonNull
  public final ShapeableImageView imageItem;

  /**
   * Despite its name, this is a CardView found below the root, not the root itself; getRoot()
   * returns the ConstraintLayout.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final TextViewCustom tvBadge;

  @NonNull
  public final TextViewCustom tvSince;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconBadge, @NonNull ShapeableImageView imageItem,
      @NonNull CardView itemView, @NonNull TextViewCustom tvBadge, @NonNull TextViewCustom tvSince,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.iconBadge = iconBadge;
    this.imageItem = imageItem;
    this.itemView = itemView;
    this.tvBadge = tvBadge;
    this.tvSince = tvSince;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout the binding was built on, which is the view callers attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout attributes against it, even
    // though the result is not attached at this point.
    View root = inflater.inflate(R.layout.vh_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.icon_badge;
      AppCompatImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.image_item;
      ShapeableImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // This id is spelled in camel case, itemView, unlike the snake_case ids around it, and it
      // must match the layout exactly.
      id = R.id.itemView;
      CardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextViewCustom tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_since;
      TextViewCustom tvSince = ViewBindings.findChildViewById(rootView, id);
      if (tvSince == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new VhItemAccountBinding((ConstraintLayout) rootView, iconBadge, imageItem, itemView,
          tvBadge, tvSince, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
