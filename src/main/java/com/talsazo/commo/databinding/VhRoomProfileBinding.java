/*
 * Binds the vh_room_profile layout to nine child views: background, coordinator, online and
 * profile images, an image container, a default-picture label, and name, position and type labels.
 * The inflate overloads load the layout and hand its root to bind. bind resolves the children one
 * by one and builds the holder only when every lookup succeeds. The constructor is private, so
 * bind is the only way to get an instance, and every field is final and set once.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhRoomProfileBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; getRoot hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgCoordinator;

  @NonNull
  public final ShapeableImageView imgOnline;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * A ConstraintLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  /**
   * Required like the other labels; removing it from the layout makes bind throw.
   */
  @NonNull
  public final TextViewCustom tvDefaultPic;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvType;

  private VhRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgCoordinator,
      @NonNull ShapeableImageView imgOnline, @NonNull ShapeableImageView imgProfile,
      @NonNull ConstraintLayout layoutImage, @NonNull TextViewCustom tvDefaultPic,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition,
      @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCoordinator = imgCoordinator;
    this.imgOnline = imgOnline;
    this.imgProfile = imgProfile;
    this.layoutImage = layoutImage;
    this.tvDefaultPic = tvDefaultPic;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it; addView below
    // attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.vh_room_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With nine lookups, the reported id is whichever fails first in this order; for example, if
    // both tvName and tvType are missing, the message names tvName because the chain stops before
    // tvType.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCoordinator;
      ShapeableImageView imgCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (imgCoordinator == null) {
        break missingId;
      }

      id = R.id.imgOnline;
      ShapeableImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvDefaultPic;
      TextViewCustom tvDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPic == null) {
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

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new VhRoomProfileBinding((ConstraintLayout) rootView, imgBackground, imgCoordinator,
          imgOnline, imgProfile, layoutImage, tvDefaultPic, tvName, tvPosition, tvType);
    }
    // getResourceName converts the int to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
