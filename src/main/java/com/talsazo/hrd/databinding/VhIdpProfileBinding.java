/*
 * Binds the profile layout: a circular profile image plus name and position texts, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the three
 * children by id, reuses the root as mainLayoutProfile, and then constructs the binding.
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

public final class VhIdpProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Holds the same object as the root, because bind assigns it from rootView; getRoot() and this
   * field return the same view.
   */
  @NonNull
  public final ConstraintLayout mainLayoutProfile;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  private VhIdpProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull ConstraintLayout mainLayoutProfile,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.mainLayoutProfile = mainLayoutProfile;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the profile root itself. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vh_idp_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdpProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // No lookup or null check here. ViewBindings.findChildViewById searches only below the root,
      // so the root's own view is taken by casting rootView. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after img_profile is found but before tv_name is
      // checked.
      ConstraintLayout mainLayoutProfile = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root and mainLayoutProfile refer
      // to one instance.
      return new VhIdpProfileBinding((ConstraintLayout) rootView, imgProfile, mainLayoutProfile,
          tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
