/*
 * Holds one vh_people layout tree: the root ConstraintLayout plus five children, a check box, a
 * profile image, a body layout and two text views, found by id. inflate creates the tree and
 * passes it to bind. bind checks all five ids before calling the private constructor, so a
 * returned binding has no null child field.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPeopleBinding implements ViewBinding {
  /**
   * Kept typed as ConstraintLayout so getRoot can return it without a cast.
   */
  private final ConstraintLayout rootView;

  public final MaterialCheckBox cbSelected;

  public final ShapeableImageView imgProfile;

  public final ConstraintLayout layoutBody;

  public final TextViewCustom tvName;

  public final TextViewCustom tvPosition;

  private VhPeopleBinding(ConstraintLayout rootView, MaterialCheckBox cbSelected,
      ShapeableImageView imgProfile, ConstraintLayout layoutBody,
      TextViewCustom tvName, TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.imgProfile = imgProfile;
    this.layoutBody = layoutBody;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhPeopleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the layout's own root comes back, then adds it to parent
   * only when asked; attachToParent true with a null parent fails at addView.
   */
  public static VhPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhPeopleBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order cbSelected, imgProfile, layoutBody, tvName, tvPosition, and the
    // first one that returns null leaves the block with id still set to that view's id.
    missingId: {
      id = R.id.cbSelected;
      MaterialCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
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

      return new VhPeopleBinding((ConstraintLayout) rootView, cbSelected, imgProfile, layoutBody,
          tvName, tvPosition);
    }
    // Builds the message from the failed id's resource name; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
