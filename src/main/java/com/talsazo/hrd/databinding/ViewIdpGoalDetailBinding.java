/*
 * Binds a goal detail card whose root is a ConstraintLayout, holding twelve directly typed views
 * plus two nested status rows. bind finds each child by ID in a fixed order. For the two status
 * rows it first finds the included container and then hands it to ViewIdpStatusBinding.bind, so
 * the same title/status pair is wrapped twice under different IDs. A missing view stops the walk
 * at the first gap and becomes a NullPointerException carrying that resource name. On success
 * every field is non-null and final.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewIdpGoalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutGoalNumber;

  /**
   * Nested binding over the row found at layout_progress_status; its own tvStatus and tvTitle are
   * reached through it.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutProgressStatus;

  /**
   * A second, independent binding over the row at layout_review_result_status. It shares child IDs
   * with layoutProgressStatus, but each resolves only inside its own container.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutReviewResultStatus;

  @NonNull
  public final RecyclerView rvCompetency;

  @NonNull
  public final TextViewCustom tvCompetency;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvGoalNumber;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvPeriodValue;

  @NonNull
  public final TextViewCustom tvPurpose;

  @NonNull
  public final TextViewCustom tvPurposeValue;

  @NonNull
  public final TextViewCustom tvTitleGoal;

  @NonNull
  public final LinearLayout viewStatus;

  private ViewIdpGoalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutGoalNumber, @NonNull ViewIdpStatusBinding layoutProgressStatus,
      @NonNull ViewIdpStatusBinding layoutReviewResultStatus, @NonNull RecyclerView rvCompetency,
      @NonNull TextViewCustom tvCompetency, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvGoalNumber, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPeriod, @NonNull TextViewCustom tvPeriodValue,
      @NonNull TextViewCustom tvPurpose, @NonNull TextViewCustom tvPurposeValue,
      @NonNull TextViewCustom tvTitleGoal, @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.layoutGoalNumber = layoutGoalNumber;
    this.layoutProgressStatus = layoutProgressStatus;
    this.layoutReviewResultStatus = layoutReviewResultStatus;
    this.rvCompetency = rvCompetency;
    this.tvCompetency = tvCompetency;
    this.tvDesc = tvDesc;
    this.tvGoalNumber = tvGoalNumber;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPeriodValue = tvPeriodValue;
    this.tvPurpose = tvPurpose;
    this.tvPurposeValue = tvPurposeValue;
    this.tvTitleGoal = tvTitleGoal;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdpGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdpGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. When attachToParent is true the view is
    // added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_idp_goal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdpGoalDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, and reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = R.id.layout_goal_number;
      CardView layoutGoalNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalNumber == null) {
        break missingId;
      }

      id = R.id.layout_progress_status;
      // Found as a plain View because only its children are typed; the nested bind then resolves
      // tv_status and tv_title beneath it. If those inner views are absent, the nested bind throws
      // with the inner ID rather than layout_progress_status. If the included root is not a
      // LinearLayout, its cast fails instead.
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressStatus = ViewIdpStatusBinding.bind(layoutProgressStatus);

      id = R.id.layout_review_result_status;
      View layoutReviewResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewResultStatus == null) {
        break missingId;
      }
      // Same two-step lookup for the second included row. Because each nested bind searches only
      // under the view it is given, the identical child IDs of the two rows do not clash.
      ViewIdpStatusBinding binding_layoutReviewResultStatus = ViewIdpStatusBinding.bind(layoutReviewResultStatus);

      id = R.id.rv_competency;
      RecyclerView rvCompetency = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetency == null) {
        break missingId;
      }

      id = R.id.tv_competency;
      TextViewCustom tvCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goal_number;
      TextViewCustom tvGoalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_value;
      TextViewCustom tvPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextViewCustom tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_purpose_value;
      TextViewCustom tvPurposeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeValue == null) {
        break missingId;
      }

      id = R.id.tv_title_goal;
      TextViewCustom tvTitleGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoal == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ViewIdpGoalDetailBinding((ConstraintLayout) rootView, layoutGoalNumber,
          binding_layoutProgressStatus, binding_layoutReviewResultStatus, rvCompetency, tvCompetency,
          tvDesc, tvGoalNumber, tvName, tvPeriod, tvPeriodValue, tvPurpose, tvPurposeValue,
          tvTitleGoal, viewStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_period gives a message ending in id/tv_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
