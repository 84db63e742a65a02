/*
 * Holds typed references to every view the plan list item needs, so callers read fields instead of
 * searching the view tree. A caller either inflates the layout through inflate, which always ends
 * in bind, or passes an already inflated root straight to bind. bind looks up each id under the
 * root. It wraps the three count containers in ViewIdpContextCountBinding and the three status
 * containers in ViewIdpStatusBinding, then passes everything to the private constructor. The
 * instance stores only these references and keeps no other state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpPlanItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoal;

  @NonNull
  public final ViewIdpContextCountBinding layoutCompetencyCount;

  @NonNull
  public final ViewIdpContextCountBinding layoutContentCount;

  /**
   * A plain LinearLayout kept without a nested binding, unlike the three count bindings that are
   * looked up around it.
   */
  @NonNull
  public final LinearLayout layoutContextCount;

  @NonNull
  public final ViewIdpContextCountBinding layoutGoalCount;

  @NonNull
  public final ConstraintLayout layoutPlan;

  /**
   * Plan status, progress review result and progress status all use ViewIdpStatusBinding, and each
   * field points at a different container found by its own id.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutPlanStatus;

  @NonNull
  public final ViewIdpStatusBinding layoutProgressReviewResult;

  @NonNull
  public final ViewIdpStatusBinding layoutProgressStatus;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvPlanAssessmentPeriodDetail;

  @NonNull
  public final TextViewCustom tvPlanAssessmentPeriodTitle;

  @NonNull
  public final TextViewCustom tvPlanDesc;

  @NonNull
  public final TextViewCustom tvPlanName;

  @NonNull
  public final TextViewCustom tvPlanPeriodDetail;

  @NonNull
  public final TextViewCustom tvPlanPeriodTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores the references.
   */
  private VhIdpPlanItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoal,
      @NonNull ViewIdpContextCountBinding layoutCompetencyCount,
      @NonNull ViewIdpContextCountBinding layoutContentCount,
      @NonNull LinearLayout layoutContextCount,
      @NonNull ViewIdpContextCountBinding layoutGoalCount,
      @NonNull ConstraintLayout layoutPlan, @NonNull ViewIdpStatusBinding layoutPlanStatus,
      @NonNull ViewIdpStatusBinding layoutProgressReviewResult,
      @NonNull ViewIdpStatusBinding layoutProgressStatus, @NonNull LinearLayout layoutStatus,
      @NonNull TextViewCustom tvPlanAssessmentPeriodDetail,
      @NonNull TextViewCustom tvPlanAssessmentPeriodTitle, @NonNull TextViewCustom tvPlanDesc,
      @NonNull TextViewCustom tvPlanName, @NonNull TextViewCustom tvPlanPeriodDetail,
      @NonNull TextViewCustom tvPlanPeriodTitle) {
    this.rootView = rootView;
    this.imgGoal = imgGoal;
    this.layoutCompetencyCount = layoutCompetencyCount;
    this.layoutContentCount = layoutContentCount;
    this.layoutContextCount = layoutContextCount;
    this.layoutGoalCount = layoutGoalCount;
    this.layoutPlan = layoutPlan;
    this.layoutPlanStatus = layoutPlanStatus;
    this.layoutProgressReviewResult = layoutProgressReviewResult;
    this.layoutProgressStatus = layoutProgressStatus;
    this.layoutStatus = layoutStatus;
    this.tvPlanAssessmentPeriodDetail = tvPlanAssessmentPeriodDetail;
    this.tvPlanAssessmentPeriodTitle = tvPlanAssessmentPeriodTitle;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPlanPeriodDetail = tvPlanPeriodDetail;
    this.tvPlanPeriodTitle = tvPlanPeriodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpPlanItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes get no params from a container
    // and nothing is attached; use the three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpPlanItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the item root rather than
    // the parent. The parent is still passed so the root's layout attributes become params of that
    // parent's type.
    View root = inflater.inflate(R.layout.vh_idp_plan_item_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks any required id
    // throws here.
    return bind(root);
  }

  @NonNull
  public static VhIdpPlanItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching. On a break, id names the view that was just found
    // missing. The return inside the block is the only exit on success, so the lines after the
    // block run only on failure.
    missingId: {
      id = R.id.img_goal;
      ImageView imgGoal = ViewBindings.findChildViewById(rootView, id);
      if (imgGoal == null) {
        break missingId;
      }

      id = R.id.layout_competency_count;
      View layoutCompetencyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetencyCount == null) {
        break missingId;
      }
      // The container is found as a plain View and wrapped only after the null check, so this
      // method checks just the container itself; any lookups inside it are left to
      // ViewIdpContextCountBinding.bind, which runs before the later ids are tried.
      ViewIdpContextCountBinding binding_layoutCompetencyCount = ViewIdpContextCountBinding.bind(layoutCompetencyCount);

      id = R.id.layout_content_count;
      View layoutContentCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCount == null) {
        break missingId;
      }
      ViewIdpContextCountBinding binding_layoutContentCount = ViewIdpContextCountBinding.bind(layoutContentCount);

      id = R.id.layout_context_count;
      LinearLayout layoutContextCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutContextCount == null) {
        break missingId;
      }

      id = R.id.layout_goal_count;
      View layoutGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalCount == null) {
        break missingId;
      }
      ViewIdpContextCountBinding binding_layoutGoalCount = ViewIdpContextCountBinding.bind(layoutGoalCount);

      id = R.id.layout_plan;
      ConstraintLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_plan_status;
      View layoutPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanStatus == null) {
        break missingId;
      }
      // Status containers follow the same steps: search, null check, then wrap in
      // ViewIdpStatusBinding before the next id is looked up.
      ViewIdpStatusBinding binding_layoutPlanStatus = ViewIdpStatusBinding.bind(layoutPlanStatus);

      id = R.id.layout_progress_review_result;
      View layoutProgressReviewResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressReviewResult == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressReviewResult = ViewIdpStatusBinding.bind(layoutProgressReviewResult);

      id = R.id.layout_progress_status;
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressStatus = ViewIdpStatusBinding.bind(layoutProgressStatus);

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_assessment_period_detail;
      TextViewCustom tvPlanAssessmentPeriodDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAssessmentPeriodDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_assessment_period_title;
      TextViewCustom tvPlanAssessmentPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAssessmentPeriodTitle == null) {
        break missingId;
      }

      // Lookups run in field order. If both tv_plan_desc and tv_plan_name were absent, id would
      // still hold tv_plan_desc when the block breaks, so only that one is reported.
      id = R.id.tv_plan_desc;
      TextViewCustom tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextViewCustom tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_period_detail;
      TextViewCustom tvPlanPeriodDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriodDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_period_title;
      TextViewCustom tvPlanPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriodTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; this is where a root that is not a
      // LinearLayout would throw.
      return new VhIdpPlanItemListBinding((LinearLayout) rootView, imgGoal,
          binding_layoutCompetencyCount, binding_layoutContentCount, layoutContextCount,
          binding_layoutGoalCount, layoutPlan, binding_layoutPlanStatus,
          binding_layoutProgressReviewResult, binding_layoutProgressStatus, layoutStatus,
          tvPlanAssessmentPeriodDetail, tvPlanAssessmentPeriodTitle, tvPlanDesc, tvPlanName,
          tvPlanPeriodDetail, tvPlanPeriodTitle);
    }
    // The resource name has the form package:type/name, for example com.talsazo.hrd:id/img_goal.
    String missingId = rootView.getResources().getResourceName(id);
    // The argument itself is not null here. The exception marks a required child that is absent,
    // and its message carries the full resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
