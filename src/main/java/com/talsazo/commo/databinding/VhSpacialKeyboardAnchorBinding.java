/*
 * Inflates the vh_spacial_keyboard_anchor layout, or wraps an existing view from it, and exposes
 * its root as a FrameLayout along with two ShapeableImageView children, imgAnchor and
 * imgIndicator. The inflate overloads create the view and hand it to bind. bind resolves both
 * children in order and throws naming the first one that is missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSpacialKeyboardAnchorBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast.
   */
  private final FrameLayout rootView;

  public final ShapeableImageView imgAnchor;

  public final ShapeableImageView imgIndicator;

  public static VhSpacialKeyboardAnchorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSpacialKeyboardAnchorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_spacial_keyboard_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private VhSpacialKeyboardAnchorBinding(FrameLayout rootView,
      ShapeableImageView imgAnchor, ShapeableImageView imgIndicator) {
    this.rootView = rootView;
    this.imgAnchor = imgAnchor;
    this.imgIndicator = imgIndicator;
  }

  public static VhSpacialKeyboardAnchorBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAnchor;
      ShapeableImageView imgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      ShapeableImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view whose root is any other class throws
      // ClassCastException here, even when both children are found.
      return new VhSpacialKeyboardAnchorBinding((FrameLayout) rootView, imgAnchor, imgIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
