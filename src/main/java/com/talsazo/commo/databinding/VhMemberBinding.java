/*
 * Holds typed references to the vh_member layout's two frame-layout buttons, profile image, body
 * container and two custom text views. Inflating goes through bind, the single place where
 * children are found by ID. bind checks all six in a fixed order and either returns the holder or
 * throws an exception naming the first one absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout btnMessage;

  public final FrameLayout btnMore;

  public final ShapeableImageView imgProfile;

  public final ConstraintLayout layoutBody;

  public final TextViewCustom tvName;

  public final TextViewCustom tvPosition;

  private VhMemberBinding(ConstraintLayout rootView, FrameLayout btnMessage,
      FrameLayout btnMore, ShapeableImageView imgProfile,
      ConstraintLayout layoutBody, TextViewCustom tvName,
      TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.imgProfile = imgProfile;
    this.layoutBody = layoutBody;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so its layout params reach the root. The
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhMemberBinding bind(View rootView) {
    int id;
    // The labeled block serves as a shared exit. Every failed lookup breaks to the same throw, and
    // id, assigned just before each lookup, tells it which view was missing.
    missingId: {
      id = R.id.btnMessage;
      FrameLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnMore;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      return new VhMemberBinding((ConstraintLayout) rootView, btnMessage, btnMore, imgProfile,
          layoutBody, tvName, tvPosition);
    }
    // The resource name lookup gives a readable name for the message instead of the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
