/*
 * Binds a ConstraintLayout root with four children: an ImageView, a ShapeableImageView and two
 * TextViewCustom views. The one-argument inflate delegates with a null parent. The three-argument
 * inflate inflates, optionally attaches the root to parent, and hands it to bind. bind resolves
 * each child by id in turn and either builds the binding with all four or throws for the first
 * missing id.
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

/**
 * Public fields are final and set once by the private constructor, which only bind calls after
 * every lookup has returned non-null.
 */
public final class VhProfile5SubMenuBinding implements ViewBinding {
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

  private VhProfile5SubMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ShapeableImageView imgBackground, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvTitle) {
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
  public static VhProfile5SubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfile5SubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the new root; attaching is left to addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(2131559338, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5SubMenuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches rootView's descendants and yields null rather than throwing
      // when the id is absent, which is what drives the break.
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

      return new VhProfile5SubMenuBinding((ConstraintLayout) rootView, img, imgBackground, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
