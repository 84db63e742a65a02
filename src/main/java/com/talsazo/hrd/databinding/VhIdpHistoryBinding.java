/*
 * Maps the vh_idp_history layout onto typed fields: a ShapeableImageView and five TextViewCustom
 * children under a ConstraintLayout root. inflate turns the resource into a view tree and then
 * calls bind. bind looks up each child by id in a fixed order and returns a binding only if all of
 * them exist; otherwise it throws a NullPointerException naming the missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class VhIdpHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDisplayName;

  @NonNull
  public final TextViewCustom tvNameAndStatus;

  @NonNull
  public final TextViewCustom tvSeeMore;

  private VhIdpHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDisplayName,
      @NonNull TextViewCustom tvNameAndStatus, @NonNull TextViewCustom tvSeeMore) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDisplayName = tvDisplayName;
    this.tvNameAndStatus = tvNameAndStatus;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so when attachToParent is true the root is added by addView
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_idp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, but the root must be a ConstraintLayout for the
   * cast in the return to succeed.
   */
  @NonNull
  public static VhIdpHistoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break reports exactly the child that failed.
      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextViewCustom tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_status;
      TextViewCustom tvNameAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndStatus == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextViewCustom tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views.
      return new VhIdpHistoryBinding((ConstraintLayout) rootView, imgProfile, tvDate, tvDesc,
          tvDisplayName, tvNameAndStatus, tvSeeMore);
    }
    // Only the first missing id in lookup order is reported; if img_profile is absent, the message
    // ends in :id/img_profile even if later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
