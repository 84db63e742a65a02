/*
 * Binds the view_badge layout to typed fields: a ConstraintLayout root holding a circular user
 * image and a role-name text view. Both inflate methods funnel into bind, which checks
 * img_user_image and then tv_role_name and throws on the first one that is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgUserImage;

  @NonNull
  public final TextViewCustom tvRoleName;

  private ViewBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgUserImage, @NonNull TextViewCustom tvRoleName) {
    this.rootView = rootView;
    this.imgUserImage = imgUserImage;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, so the returned root is
    // the badge itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If both views are missing, id is still R.id.img_user_image when the break happens, so only
    // that name is reported.
    missingId: {
      id = R.id.img_user_image;
      CircleImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextViewCustom tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new ViewBadgeBinding((ConstraintLayout) rootView, imgUserImage, tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
