/*
 * Inflates the dialog_view_learner layout, or wraps a view tree that is already inflated, and
 * exposes its root ConstraintLayout plus thirteen child views as typed final fields. Both inflate
 * overloads end in bind. bind looks up every required id in a fixed order, then either builds the
 * binding through the private constructor or throws with the first id it could not find. The
 * fields never change after construction, so one instance stays tied to the one view tree it was
 * built from.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogViewLearnerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the ConstraintLayout type rather than
   * plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as the third-party CircleImageView; if the img_profile element is another class, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextViewCustom tvBu;

  @NonNull
  public final TextViewCustom tvCode;

  @NonNull
  public final TextViewCustom tvCost;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvEvp;

  @NonNull
  public final TextViewCustom tvJob;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOrganization;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DialogViewLearnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout llName, @NonNull TextViewCustom tvBu, @NonNull TextViewCustom tvCode,
      @NonNull TextViewCustom tvCost, @NonNull TextViewCustom tvDepartment,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvEvp, @NonNull TextViewCustom tvJob,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvOrganization,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgProfile = imgProfile;
    this.llName = llName;
    this.tvBu = tvBu;
    this.tvCode = tvCode;
    this.tvCost = tvCost;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvEvp = tvEvp;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogViewLearnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewLearnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent; a non-null
    // parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.dialog_view_learner, parent, false);
    // Adding by hand keeps root pointing at the new view; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view of the wrong class fails with
   * ClassCastException rather than with the missing-view exception below.
   */
  @NonNull
  public static DialogViewLearnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if both btn_close and tv_email are absent, only btn_close is
      // reported, because the block exits at the first miss.
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_bu;
      TextViewCustom tvBu = ViewBindings.findChildViewById(rootView, id);
      if (tvBu == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextViewCustom tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_evp;
      TextViewCustom tvEvp = ViewBindings.findChildViewById(rootView, id);
      if (tvEvp == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextViewCustom tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextViewCustom tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Assumes rootView is itself a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogViewLearnerBinding((ConstraintLayout) rootView, btnClose, imgProfile, llName,
          tvBu, tvCode, tvCost, tvDepartment, tvEmail, tvEvp, tvJob, tvName, tvOrganization,
          viewDivider);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName yields a
    // package:type/entry string, for example one ending in id/tv_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
