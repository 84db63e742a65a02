/*
 * Binds the vh_room_member layout to fields for three images, an inner ConstraintLayout body, and
 * name and position labels. Each inflate overload loads the layout and feeds its root to bind.
 * bind resolves the six children in field order, casts the root to ConstraintLayout and builds the
 * holder through the private constructor, its only path. A lookup that returns null stops the
 * chain and becomes an exception carrying that view's resource name.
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

public final class VhRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgOnline;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ShapeableImageView imgSetting;

  /**
   * A nested ConstraintLayout separate from rootView; both have the same type, so pick the right
   * one when changing constraints.
   */
  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  private VhRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOnline, @NonNull ShapeableImageView imgProfile,
      @NonNull ShapeableImageView imgSetting, @NonNull ConstraintLayout layoutBody,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.imgOnline = imgOnline;
    this.imgProfile = imgProfile;
    this.imgSetting = imgSetting;
    this.layoutBody = layoutBody;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared outside the labeled block so the throw can still read it; on success the
    // block returns and the code after it is never reached.
    missingId: {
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

      id = R.id.imgSetting;
      ShapeableImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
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

      return new VhRoomMemberBinding((ConstraintLayout) rootView, imgOnline, imgProfile,
          imgSetting, layoutBody, tvName, tvPosition);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id
    // string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
