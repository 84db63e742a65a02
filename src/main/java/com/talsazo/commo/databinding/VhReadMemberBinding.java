/*
 * Wraps a read-member row from the vh_read_member layout. inflate creates the tree, bind finds the
 * profile image, body layout, date-time text and name text beneath the ConstraintLayout root, and
 * the private constructor stores them. Construction happens only after all four lookups succeed,
 * so each public field holds a non-null view. Calling bind again on the same root yields a new
 * wrapper over the same view objects.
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

public final class VhReadMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextViewCustom tvDatetime;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public static VhReadMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReadMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in the next step when requested,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_read_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhReadMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull ConstraintLayout layoutBody,
      @NonNull TextViewCustom tvDatetime, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutBody = layoutBody;
    this.tvDatetime = tvDatetime;
    this.tvName = tvName;
  }

  @NonNull
  public static VhReadMemberBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // Checks run in field order and stop at the first absent child. If layoutBody is missing,
    // tvDatetime and tvName are never looked up and the message names layoutBody.
    missingId: {
      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      // layoutBody is a nested ConstraintLayout found by ID among the root's children, apart from
      // the root of the same type.
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextViewCustom tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhReadMemberBinding((ConstraintLayout) rootView, imgProfile, layoutBody,
          tvDatetime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
