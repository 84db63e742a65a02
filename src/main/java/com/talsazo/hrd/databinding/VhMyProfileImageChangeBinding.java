/*
 * Binds the profile-image choice layout: a LinearLayout root with a check icon and a circular
 * profile image. bind looks up iconCheck, then imgProfile, and throws a NullPointerException with
 * the resource name of whichever is missing first; otherwise it builds the binding. Both inflate
 * overloads finish by calling bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhMyProfileImageChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final CircleImageView imgProfile;

  private VhMyProfileImageChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCheck, @NonNull CircleImageView imgProfile) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.imgProfile = imgProfile;
  }

  /**
   * Returns the same LinearLayout that bind received, typed concretely.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyProfileImageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static VhMyProfileImageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_my_profile_image_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyProfileImageChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // imgProfile must be a CircleImageView or a subclass; the assignment casts the found view
      // and throws ClassCastException for any other class.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to LinearLayout here.
      return new VhMyProfileImageChangeBinding((LinearLayout) rootView, iconCheck, imgProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
