/*
 * Wraps the vh_forward layout in a holder with typed, final references to its send button, three
 * shaped images, body container and three custom text views. Both inflate overloads create the
 * view tree and then call bind, which finds each child by ID and either builds the holder or
 * throws. bind can also be used alone on a tree that was inflated elsewhere.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhForwardBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnSend;

  public final ShapeableImageView imgBackground;

  public final ShapeableImageView imgProfile;

  public final ShapeableImageView imgProfileSmall;

  public final ConstraintLayout layoutBody;

  public final TextViewCustom tvDefaultPic;

  public final TextViewCustom tvName;

  public final TextViewCustom tvType;

  private VhForwardBinding(ConstraintLayout rootView, MaterialButton btnSend,
      ShapeableImageView imgBackground, ShapeableImageView imgProfile,
      ShapeableImageView imgProfileSmall, ConstraintLayout layoutBody,
      TextViewCustom tvDefaultPic, TextViewCustom tvName,
      TextViewCustom tvType) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imgBackground = imgBackground;
    this.imgProfile = imgProfile;
    this.imgProfileSmall = imgProfileSmall;
    this.layoutBody = layoutBody;
    this.tvDefaultPic = tvDefaultPic;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhForwardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhForwardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that its layout params are applied to the root. Attaching is
    // done by hand below, so when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vh_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhForwardBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before the null test, so a break leaves id holding the
    // first missing view's ID. The eight views are checked in this order, and only the first gap
    // is reported.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileSmall;
      ShapeableImageView imgProfileSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileSmall == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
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

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new VhForwardBinding((ConstraintLayout) rootView, btnSend, imgBackground, imgProfile,
          imgProfileSmall, layoutBody, tvDefaultPic, tvName, tvType);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
