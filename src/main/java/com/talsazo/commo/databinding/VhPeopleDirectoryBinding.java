/*
 * Binds one vh_people_directory layout, whose root is a CardView rather than a ConstraintLayout,
 * to five child views: a phone icon, a profile image and three text views. Both inflate overloads
 * route into bind, which looks up all five ids before building the object, so the public child
 * fields are never null.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPeopleDirectoryBinding implements ViewBinding {
  /**
   * Typed as CardView; getRoot returns this type, and bind casts the incoming view to it.
   */
  private final CardView rootView;

  public final ImageView imgPhone;

  public final ShapeableImageView imgProfile;

  public final TextViewCustom tvName;

  public final TextViewCustom tvPhone;

  public final TextViewCustom tvPosition;

  private VhPeopleDirectoryBinding(CardView rootView, ImageView imgPhone,
      ShapeableImageView imgProfile, TextViewCustom tvName,
      TextViewCustom tvPhone, TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VhPeopleDirectoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhPeopleDirectoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the returned view as the CardView
    // itself, which the cast in bind requires; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.vh_people_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhPeopleDirectoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first missing id wins: if imgPhone is absent, the block is left at once and the later
    // ids are never looked up.
    missingId: {
      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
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

      id = R.id.tvPhone;
      TextViewCustom tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view handed to bind is not a CardView, even when all
      // five children were found.
      return new VhPeopleDirectoryBinding((CardView) rootView, imgPhone, imgProfile, tvName, tvPhone,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
