/*
 * Gives typed access to the vh_mention_people layout's profile image and name text view; both
 * inflate overloads end in bind, which finds the two children by ID or throws naming the first one
 * missing.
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

public final class VhMentionPeopleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgProfile;

  public final TextViewCustom tvName;

  private VhMentionPeopleBinding(ConstraintLayout rootView,
      ShapeableImageView imgProfile, TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout attributes are not resolved against a
   * container and the view stays detached.
   */
  public static VhMentionPeopleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhMentionPeopleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_mention_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhMentionPeopleBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding its ID, so the throw below names exactly
    // that view. If both lookups succeed, the throw is skipped entirely.
    missingId: {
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

      return new VhMentionPeopleBinding((ConstraintLayout) rootView, imgProfile, tvName);
    }
    // Converts the ID to its resource name, in the form package:id/name, for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
