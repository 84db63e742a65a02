/*
 * Binds one vh_people_short layout to its ConstraintLayout root and three children: a FrameLayout
 * named btnClose, a profile image and a name text view. inflate builds the tree, and bind checks
 * each id in turn, throwing on the first that is absent, so the constructor only ever sees
 * non-null views.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPeopleShortBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so methods specific to buttons are not available through this field.
   */
  public final FrameLayout btnClose;

  public final ShapeableImageView imgProfile;

  public final TextViewCustom tvName;

  private VhPeopleShortBinding(ConstraintLayout rootView, FrameLayout btnClose,
      ShapeableImageView imgProfile, TextViewCustom tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhPeopleShortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhPeopleShortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's root, not parent, comes back for bind to search;
    // addView does the attaching when requested.
    View root = inflater.inflate(R.layout.vh_people_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhPeopleShortBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of checks is btnClose, imgProfile, tvName; the error names whichever of these is
    // missing first.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      return new VhPeopleShortBinding((ConstraintLayout) rootView, btnClose, imgProfile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
