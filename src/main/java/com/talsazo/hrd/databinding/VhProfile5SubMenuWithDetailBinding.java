/*
 * Gives typed access to a ConstraintLayout root and four of its descendants: img, imgBackground,
 * tvDesc and tvTitle. It has the same field set and lookup order as the sub-menu binding but a
 * different layout resource. Inflation always ends in bind, which is also the entry point for a
 * view inflated elsewhere. bind throws a NullPointerException naming the first child id it cannot
 * find, so callers never see a partly filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhProfile5SubMenuWithDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhProfile5SubMenuWithDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ShapeableImageView imgBackground,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgBackground = imgBackground;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5SubMenuWithDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned unparented and the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfile5SubMenuWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value pointing at the new root; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131559339, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5SubMenuWithDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: with img present but imgBackground absent, id is R.id.imgBackground when control
    // leaves the block, and the later lookups are skipped.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhProfile5SubMenuWithDetailBinding((ConstraintLayout) rootView, img, imgBackground,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
