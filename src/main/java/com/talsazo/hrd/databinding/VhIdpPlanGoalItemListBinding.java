/*
 * Maps the vh_idp_plan_goal_item_list layout, whose root is a LinearLayout, onto typed fields. Two
 * of them are nested ViewIdpStatusBinding objects for included layouts rather than plain views.
 * inflate turns the resource into a view tree and passes it to bind. bind resolves every child by
 * id in a fixed order, wrapping each included layout as soon as it is found. The first child that
 * cannot be found ends bind with a NullPointerException naming its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Built only through bind, since the constructor is private; every public field is non-null once
 * an instance exists.
 */
public final class VhIdpPlanGoalItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnViewDetail;

  @NonNull
  public final FlexboxLayout layoutContentList;

  @NonNull
  public final CardView layoutGoalNumber;

  /**
   * Found under layout_progress_status and held as a nested binding, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutProgressStatus;

  /**
   * Uses the same binding class as layoutProgressStatus but a separate included layout under
   * layout_review_result; the two instances share no views.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutReviewResult;

  @NonNull
  public final TextViewCustom tvActionCompetency;

  @NonNull
  public final TextViewCustom tvGoalName;

  @NonNull
  public final TextViewCustom tvGoalNumber;

  @NonNull
  public final TextViewCustom tvPlanPeriod;

  @NonNull
  public final TextViewCustom tvPlanPeriodTitle;

  @NonNull
  public final TextViewCustom tvTitleGoal;

  @NonNull
  public final ConstraintLayout view;

  private VhIdpPlanGoalItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnViewDetail, @NonNull FlexboxLayout layoutContentList,
      @NonNull CardView layoutGoalNumber, @NonNull ViewIdpStatusBinding layoutProgressStatus,
      @NonNull ViewIdpStatusBinding layoutReviewResult,
      @NonNull TextViewCustom tvActionCompetency, @NonNull TextViewCustom tvGoalName,
      @NonNull TextViewCustom tvGoalNumber, @NonNull TextViewCustom tvPlanPeriod,
      @NonNull TextViewCustom tvPlanPeriodTitle, @NonNull TextViewCustom tvTitleGoal,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.layoutContentList = layoutContentList;
    this.layoutGoalNumber = layoutGoalNumber;
    this.layoutProgressStatus = layoutProgressStatus;
    this.layoutReviewResult = layoutReviewResult;
    this.tvActionCompetency = tvActionCompetency;
    this.tvGoalName = tvGoalName;
    this.tvGoalNumber = tvGoalNumber;
    this.tvPlanPeriod = tvPlanPeriod;
    this.tvPlanPeriodTitle = tvPlanPeriodTitle;
    this.tvTitleGoal = tvTitleGoal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpPlanGoalItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpPlanGoalItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching happens only in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_idp_plan_goal_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static VhIdpPlanGoalItemListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the child that was not
      // found.
      id = R.id.btn_view_detail;
      ImageView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.layout_content_list;
      FlexboxLayout layoutContentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentList == null) {
        break missingId;
      }

      id = R.id.layout_goal_number;
      CardView layoutGoalNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalNumber == null) {
        break missingId;
      }

      id = R.id.layout_progress_status;
      // Looked up as a plain View because the included layout is bound by its own binding class on
      // the next line.
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressStatus = ViewIdpStatusBinding.bind(layoutProgressStatus);

      id = R.id.layout_review_result;
      View layoutReviewResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewResult == null) {
        break missingId;
      }
      // The two status bindings are built in lookup order; if layout_review_result is missing, the
      // progress status binding has already been created but is discarded when the exception is
      // thrown.
      ViewIdpStatusBinding binding_layoutReviewResult = ViewIdpStatusBinding.bind(layoutReviewResult);

      id = R.id.tv_action_competency;
      TextViewCustom tvActionCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCompetency == null) {
        break missingId;
      }

      id = R.id.tv_goal_name;
      TextViewCustom tvGoalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalName == null) {
        break missingId;
      }

      id = R.id.tv_goal_number;
      TextViewCustom tvGoalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNumber == null) {
        break missingId;
      }

      id = R.id.tv_plan_period;
      TextViewCustom tvPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriod == null) {
        break missingId;
      }

      id = R.id.tv_plan_period_title;
      TextViewCustom tvPlanPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_goal;
      TextViewCustom tvTitleGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoal == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed and both nested bindings exist.
      return new VhIdpPlanGoalItemListBinding((LinearLayout) rootView, btnViewDetail, layoutContentList, layoutGoalNumber, binding_layoutProgressStatus, binding_layoutReviewResult, tvActionCompetency, tvGoalName, tvGoalNumber, tvPlanPeriod, tvPlanPeriodTitle, tvTitleGoal, view);
    }
    // Reports the first missing child in lookup order; for example, if btn_view_detail is absent,
    // the message ends in :id/btn_view_detail and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
