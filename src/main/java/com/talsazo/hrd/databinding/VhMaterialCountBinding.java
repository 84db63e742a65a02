/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its image and text children
 * as public final fields. Both inflate overloads end in bind, which looks each child up by id and
 * either builds the binding or throws, so a returned binding always holds non-null views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMaterialCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSlotType;

  @NonNull
  public final TextViewCustom tvSlotType;

  private VhMaterialCountBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView imgSlotType, @NonNull final TextViewCustom tvSlotType) {
    this.rootView = rootView;
    this.imgSlotType = imgSlotType;
    this.tvSlotType = tvSlotType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialCountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialCountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.vh_material_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialCountBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so after a break id names the first view, in
    // lookup order, that was not found.
    missingId: {
      id = R.id.img_slot_type;
      final ImageView imgSlotType = ViewBindings.findChildViewById(rootView, id);
      if (imgSlotType == null) {
        break missingId;
      }

      id = R.id.tv_slot_type;
      final TextViewCustom tvSlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotType == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      return new VhMaterialCountBinding((LinearLayout) rootView, imgSlotType, tvSlotType);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
