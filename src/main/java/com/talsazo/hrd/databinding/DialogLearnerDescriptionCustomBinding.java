/*
 * Binds the dialog_learner_description_custom layout, whose RelativeLayout root shows a round
 * profile image, a close image and nine text fields, to final typed fields. inflate builds the
 * views and passes the root to bind. bind searches for all eleven children by id and creates the
 * binding only if every one is found. The first one missing raises a NullPointerException that
 * names its id. Three fields differ in spelling from the ids they are read from, so match fields
 * to the layout through bind, not by name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLearnerDescriptionCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Filled from R.id.img_profile, not from an id spelled imgProfile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Filled from R.id.tvBU; the field's casing differs from the id's.
   */
  @NonNull
  public final TextViewCustom tvBu;

  @NonNull
  public final TextViewCustom tvCostCenter;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvEmail;

  /**
   * Filled from R.id.tvEVP; the field's casing differs from the id's.
   */
  @NonNull
  public final TextViewCustom tvEvp;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvJobBand;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOrganization;

  private DialogLearnerDescriptionCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull CircleImageView imgProfile, @NonNull TextViewCustom tvBu,
      @NonNull TextViewCustom tvCostCenter, @NonNull TextViewCustom tvDepartment,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvEvp, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvJobBand, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvOrganization) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgProfile = imgProfile;
    this.tvBu = tvBu;
    this.tvCostCenter = tvCostCenter;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvEvp = tvEvp;
    this.tvId = tvId;
    this.tvJobBand = tvJobBand;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearnerDescriptionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnerDescriptionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sizes the root through its layout params here; the attachToParent
    // flag is applied separately below.
    View root = inflater.inflate(R.layout.dialog_learner_description_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnerDescriptionCustomBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, and the first failure wins. For example, with tvEmail and
    // tvOrganization both absent, the block breaks once id = R.id.tvEmail, and the message ends in
    // id/tvEmail.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The id here is img_profile, so renaming it in the layout breaks this lookup while the
      // field keeps its name.
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvBU;
      TextViewCustom tvBu = ViewBindings.findChildViewById(rootView, id);
      if (tvBu == null) {
        break missingId;
      }

      id = R.id.tvCostCenter;
      TextViewCustom tvCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenter == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEVP;
      TextViewCustom tvEvp = ViewBindings.findChildViewById(rootView, id);
      if (tvEvp == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJobBand;
      TextViewCustom tvJobBand = ViewBindings.findChildViewById(rootView, id);
      if (tvJobBand == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      TextViewCustom tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      // This cast assumes the root view is a RelativeLayout; a layout with any other root throws
      // ClassCastException.
      return new DialogLearnerDescriptionCustomBinding((RelativeLayout) rootView, btnClose,
          imgProfile, tvBu, tvCostCenter, tvDepartment, tvEmail, tvEvp, tvId, tvJobBand, tvName,
          tvOrganization);
    }
    // getResourceName maps the failing id to its package:type/name string, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
