/*
 * Gives typed access to the single shaped image of the vh_gif layout; the holder is built either
 * by inflating the layout or by binding an existing tree, and both paths end in bind.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhGifBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgGif;

  private VhGifBinding(ConstraintLayout rootView, ShapeableImageView imgGif) {
    this.rootView = rootView;
    this.imgGif = imgGif;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhGifBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhGifBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply to the root. If
    // attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.vh_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhGifBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgGif;
      // With only one view to find, a null here is the sole path to the exception, which names
      // imgGif's resource.
      ShapeableImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      return new VhGifBinding((ConstraintLayout) rootView, imgGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
