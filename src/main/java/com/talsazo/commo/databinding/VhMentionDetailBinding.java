/*
 * Holds typed references to the vh_mention_detail layout's message image, profile image, and name
 * and position text views. The inflate overloads create the tree and route it through bind. bind
 * finds the four children by ID in a fixed order and returns the holder, or throws naming the
 * first one missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhMentionDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnMessage;

  public final ShapeableImageView imgProfile;

  public final TextViewCustom tvName;

  public final TextViewCustom tvPosition;

  private VhMentionDetailBinding(ConstraintLayout rootView, ImageView btnMessage,
      ShapeableImageView imgProfile, TextViewCustom tvName,
      TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhMentionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhMentionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params shape the root, while
    // attaching stays under the flag below. A null parent with the flag set fails at addView.
    View root = inflater.inflate(R.layout.vh_mention_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhMentionDetailBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that the break carries the failing ID to the throw. For
    // example, a tree lacking tvName passes two checks and the message names tvName.
    missingId: {
      id = R.id.btnMessage;
      ImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      return new VhMentionDetailBinding((ConstraintLayout) rootView, btnMessage, imgProfile, tvName,
          tvPosition);
    }
    // The resource name is used so the message shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
