package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhInstructorVerticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInstructor;

  /**
   * Held as a RelativeLayout, so the view under layout_card must be that class or a subclass,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  private VhInstructorVerticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInstructor, @NonNull RelativeLayout layoutCard,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.imgInstructor = imgInstructor;
    this.layoutCard = layoutCard;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInstructorVerticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInstructorVerticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_instructor_verticle_item, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInstructorVerticleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.img_instructor;
      ImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even though all four lookups already succeeded.
      return new VhInstructorVerticleItemBinding((LinearLayout) rootView, imgInstructor, layoutCard,
          tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
