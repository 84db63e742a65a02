/*
 * Binds a small layout whose ConstraintLayout root holds a single ShapeableImageView, giving
 * callers a typed reference to that image. Both inflate methods end in bind, which looks up the
 * one child and throws with its resource name if it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnColor;

  private VhColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnColor) {
    this.rootView = rootView;
    this.btnColor = btnColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view to parent by hand afterward, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnColor;
      ShapeableImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      // The root cast runs only after btnColor was found. If the root is not a ConstraintLayout,
      // the call then throws ClassCastException rather than the missing-view error.
      return new VhColorBinding((ConstraintLayout) rootView, btnColor);
    }
    // Reached only by a break, with id still holding R.id.btnColor, the only id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
