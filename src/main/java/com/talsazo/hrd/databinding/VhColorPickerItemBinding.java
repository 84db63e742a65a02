/*
 * Binds a layout whose ConstraintLayout root holds two ImageView children and exposes both as
 * final typed fields. inflate leads into bind, which looks up iconSelected first and imgColor
 * second. It throws naming the first one missing, or else builds the binding in one constructor
 * call.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final ImageView imgColor;

  private VhColorPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconSelected, @NonNull ImageView imgColor) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout parameters. Attaching, when requested, is done below
    // with addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.vh_color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhColorPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides the report: if both children are missing, the message names
      // iconSelected, not imgColor.
      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // Both child arguments are ImageViews, so their order here must match the constructor's
      // parameters, or the two fields are swapped with no compile error.
      return new VhColorPickerItemBinding((ConstraintLayout) rootView, iconSelected, imgColor);
    }
    // Maps the id of the child that was not found to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
