/*
 * Gives typed access to the vh_gif_category layout's category image, overlay image and category
 * text view. The inflate overloads build the view tree and pass it to bind, which looks up the
 * three children by ID in a fixed order and throws naming the first one absent. getRoot exposes
 * the outer ConstraintLayout.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhGifCategoryBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so binding a root of another type fails with a
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgCategory;

  public final ShapeableImageView imgOverlayCategory;

  public final TextViewCustom tvCategory;

  private VhGifCategoryBinding(ConstraintLayout rootView,
      ShapeableImageView imgCategory, ShapeableImageView imgOverlayCategory,
      TextViewCustom tvCategory) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgOverlayCategory = imgOverlayCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhGifCategoryBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML are not resolved against
    // a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static VhGifCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_gif_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhGifCategoryBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the view that was not found. For
    // example, a tree lacking imgOverlayCategory stops at the second lookup and the message names
    // that ID.
    missingId: {
      id = R.id.imgCategory;
      ShapeableImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgOverlayCategory;
      ShapeableImageView imgOverlayCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new VhGifCategoryBinding((ConstraintLayout) rootView, imgCategory, imgOverlayCategory,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
