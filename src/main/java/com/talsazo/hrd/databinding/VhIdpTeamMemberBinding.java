/*
 * Binds one team member row: an avatar, a name, a plan name, a detail icon and two status blocks,
 * under a ConstraintLayout root. inflate creates the row and calls bind. bind finds each child by
 * id, wraps the plan status and progress status containers in ViewIdpStatusBinding, and passes
 * everything to the private constructor. The status blocks use the same ids and the same nested
 * binding type as the plan list item, so code that fills a ViewIdpStatusBinding works with either
 * row.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhIdpTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView. The view with id btn_view_detail must be an ImageView or a subclass, or
   * bind throws ClassCastException when it assigns the view.
   */
  @NonNull
  public final ImageView btnViewDetail;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Two separate ViewIdpStatusBinding instances, each bound to its own container, so changing one
   * leaves the other as it was.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutPlanStatus;

  @NonNull
  public final ViewIdpStatusBinding layoutProgressStatus;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPlanName;

  /**
   * Private, so bind is the only source of instances and every argument has passed its null check.
   */
  private VhIdpTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnViewDetail, @NonNull CircleImageView imgUser,
      @NonNull ViewIdpStatusBinding layoutPlanStatus,
      @NonNull ViewIdpStatusBinding layoutProgressStatus, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPlanName) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.imgUser = imgUser;
    this.layoutPlanStatus = layoutPlanStatus;
    this.layoutProgressStatus = layoutProgressStatus;
    this.tvName = tvName;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so this returns the row root. attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_idp_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in declaration order. The first one missing throws NullPointerException naming
   * its id, for example com.talsazo.hrd:id/img_user.
   */
  @NonNull
  public static VhIdpTeamMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_view_detail;
      ImageView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_plan_status;
      // Found as a plain View and handed to ViewIdpStatusBinding.bind only after the null check.
      // That nested bind runs before tv_name and tv_plan_name are looked up.
      View layoutPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutPlanStatus = ViewIdpStatusBinding.bind(layoutPlanStatus);

      id = R.id.layout_progress_status;
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressStatus = ViewIdpStatusBinding.bind(layoutProgressStatus);

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextViewCustom tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after six lookups, so a root of another type
      // passes every check and then throws ClassCastException here.
      return new VhIdpTeamMemberBinding((ConstraintLayout) rootView, btnViewDetail, imgUser,
          binding_layoutPlanStatus, binding_layoutProgressStatus, tvName, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
