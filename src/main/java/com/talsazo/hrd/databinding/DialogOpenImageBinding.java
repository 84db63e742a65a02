/*
 * Maps the four views of the dialog_open_image layout onto typed fields under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind finds the four views in order
 * and returns a binding only if all are present; otherwise it throws, naming the first one that is
 * missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogOpenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnOpen;

  @NonNull
  public final ShapeableImageView imgBtnOpen;

  @NonNull
  public final CardView layoutbtnSubmit;

  @NonNull
  public final TextViewCustom tvOpen;

  /**
   * Private, so instances come only from bind, and all four fields are then non-null.
   */
  private DialogOpenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnOpen, @NonNull ShapeableImageView imgBtnOpen,
      @NonNull CardView layoutbtnSubmit, @NonNull TextViewCustom tvOpen) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.imgBtnOpen = imgBtnOpen;
    this.layoutbtnSubmit = layoutbtnSubmit;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind needs.
    // When attachToParent is true, the root is added to parent afterwards, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.dialog_open_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one. A break therefore leaves id
    // on the first view that was not found.
    missingId: {
      id = R.id.btnOpen;
      LinearLayout btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.imgBtnOpen;
      // The assignment casts to ShapeableImageView, so the layout must use that class or a
      // subclass under imgBtnOpen.
      ShapeableImageView imgBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOpen == null) {
        break missingId;
      }

      id = R.id.layoutbtnSubmit;
      CardView layoutbtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutbtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextViewCustom tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogOpenImageBinding((ConstraintLayout) rootView, btnOpen, imgBtnOpen,
          layoutbtnSubmit, tvOpen);
    }
    // Reached only through a break. For example, if only layoutbtnSubmit is absent, btnOpen and
    // imgBtnOpen pass and the message ends in layoutbtnSubmit's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
