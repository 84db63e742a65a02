/*
 * Holds typed handles to a ConstraintLayout root and the eight child views inside it, so callers
 * reach them without repeated id lookups. Control runs from either inflate overload into the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind resolves
 * every child by id and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a built binding never holds a null field. getRoot
 * returns the same view that bind received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhProfile5ProfileBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout there; a root of another type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnProfile;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvProfile;

  private VhProfile5ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnProfile, @NonNull ImageView btnQrCode, @NonNull ImageView imgArrow,
      @NonNull ShapeableImageView imgProfile, @NonNull TextViewCustom tvDepartment,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition,
      @NonNull TextViewCustom tvProfile) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.btnQrCode = btnQrCode;
    this.imgArrow = imgArrow;
    this.imgProfile = imgProfile;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's own
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfile5ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true the inflater would return parent rather
    // than the new root, and bind would search the wrong view. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.vh_profile5_profile, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5ProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so only the first absent view is reported: if btnQrCode and
    // tvName are both missing, id still holds R.id.btnQrCode at the break and the message names
    // it.
    missingId: {
      id = R.id.btnProfile;
      FrameLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextViewCustom tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      return new VhProfile5ProfileBinding((ConstraintLayout) rootView, btnProfile, btnQrCode,
          imgArrow, imgProfile, tvDepartment, tvName, tvPosition, tvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
