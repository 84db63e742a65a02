/*
 * Gives typed access to the vh_member_profile layout's profile image and count text view; inflate
 * creates the tree, and bind finds both children by ID or throws if either is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhMemberProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgProfile;

  public final TextViewCustom tvCount;

  private VhMemberProfileBinding(ConstraintLayout rootView,
      ShapeableImageView imgProfile, TextViewCustom tvCount) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvCount = tvCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhMemberProfileBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static VhMemberProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhMemberProfileBinding bind(View rootView) {
    int id;
    // imgProfile is checked before tvCount, so if both are missing the exception names imgProfile.
    // When the break runs, id holds the ID of the lookup that failed.
    missingId: {
      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new VhMemberProfileBinding((ConstraintLayout) rootView, imgProfile, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
