/*
 * Holds typed references to the children of the vh_pathway_detail_header layout under a
 * ConstraintLayout root: a ShapeableImageView, an ImageView, a LinearLayout, two TextViewCustom
 * labels and a nested ConstraintLayout. inflate creates the tree and passes it to bind, which
 * finds the six children by id in a fixed order before the private constructor runs. The first
 * child not found aborts binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPathwayDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * A ConstraintLayout child found by its own id, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout viewContentId;

  private VhPathwayDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull ImageView imgHeader,
      @NonNull LinearLayout layoutId, @NonNull TextViewCustom tvContentId,
      @NonNull TextViewCustom tvName, @NonNull ConstraintLayout viewContentId) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.imgHeader = imgHeader;
    this.layoutId = layoutId;
    this.tvContentId = tvContentId;
    this.tvName = tvName;
    this.viewContentId = viewContentId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent only supplies layout params and addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pathway_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPathwayDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // On a break, id still holds the child that failed. For example, with imgHeader missing,
    // bgContentId is found, id stays R.id.imgHeader, and layoutId through viewContentId are never
    // looked up.
    missingId: {
      id = R.id.bgContentId;
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.tvContentId;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewContentId;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new VhPathwayDetailHeaderBinding((ConstraintLayout) rootView, bgContentId, imgHeader,
          layoutId, tvContentId, tvName, viewContentId);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
