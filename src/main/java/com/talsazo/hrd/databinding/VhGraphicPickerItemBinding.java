/*
 * Holds the root ConstraintLayout of R.layout.vh_graphic_picker_item and the one ImageView under
 * it. Instances come from bind, called directly or through either inflate overload. bind returns
 * both references or throws naming the missing ID.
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

import com.talsazo.hrd.R;

public final class VhGraphicPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGraphic;

  private VhGraphicPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGraphic) {
    this.rootView = rootView;
    this.imgGraphic = imgGraphic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGraphicPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGraphicPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView below does the attaching when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_graphic_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGraphicPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the code after this block can name it if imgGraphic is
    // absent.
    missingId: {
      id = R.id.imgGraphic;
      ImageView imgGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imgGraphic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new VhGraphicPickerItemBinding((ConstraintLayout) rootView, imgGraphic);
    }
    // Only a failed lookup reaches this point; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
