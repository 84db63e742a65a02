/*
 * Gathers eleven child views of one inflated layout into final fields, giving callers direct typed
 * access. These are text views, an arrow image, two linear layouts and an inner constraint layout.
 * Both inflate overloads end in bind, which checks the children one by one in a fixed order. bind
 * returns an instance only when all eleven are found. Otherwise it throws on the first absent one,
 * so later ids are never checked in that call.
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

public final class VhExamPostSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom answerKeyTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout layoutRegrade;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextViewCustom tvRegraded;

  @NonNull
  public final TextViewCustom tvResult;

  @NonNull
  public final TextViewCustom tvScoreAnnouncement;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvSubmissionTime;

  @NonNull
  public final TextViewCustom tvTestRound;

  /**
   * Private, so an instance exists only after bind has found all eleven children and none of the
   * fields is null.
   */
  private VhExamPostSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom answerKeyTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgArrowRight, @NonNull LinearLayout layoutRegrade,
      @NonNull LinearLayout layoutResult, @NonNull TextViewCustom tvRegraded,
      @NonNull TextViewCustom tvResult, @NonNull TextViewCustom tvScoreAnnouncement,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvSubmissionTime,
      @NonNull TextViewCustom tvTestRound) {
    this.rootView = rootView;
    this.answerKeyTextView = answerKeyTextView;
    this.constraintLayout = constraintLayout;
    this.imgArrowRight = imgArrowRight;
    this.layoutRegrade = layoutRegrade;
    this.layoutResult = layoutResult;
    this.tvRegraded = tvRegraded;
    this.tvResult = tvResult;
    this.tvScoreAnnouncement = tvScoreAnnouncement;
    this.tvStatus = tvStatus;
    this.tvSubmissionTime = tvSubmissionTime;
    this.tvTestRound = tvTestRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamPostSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no parent to derive the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamPostSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating lets its layout params be used even though attaching is
    // done separately; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_exam_post_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamPostSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // The labelled block gives every failed lookup a single exit; id holds the failing lookup when
    // control reaches the error path below.
    missingId: {
      id = R.id.answerKeyTextView;
      TextViewCustom answerKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerKeyTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      // Lookups run in this order, so if both layout_regrade and tv_regraded are missing, only
      // layout_regrade is reported because it is checked first.
      id = R.id.layout_regrade;
      LinearLayout layoutRegrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegrade == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tv_regraded;
      TextViewCustom tvRegraded = ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextViewCustom tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score_announcement;
      TextViewCustom tvScoreAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submission_time;
      TextViewCustom tvSubmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionTime == null) {
        break missingId;
      }

      id = R.id.tv_test_round;
      TextViewCustom tvTestRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRound == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new VhExamPostSummaryItemBinding((ConstraintLayout) rootView, answerKeyTextView,
          constraintLayout, imgArrowRight, layoutRegrade, layoutResult, tvRegraded, tvResult,
          tvScoreAnnouncement, tvStatus, tvSubmissionTime, tvTestRound);
    }
    // The id is resolved to its resource name only on failure, so a missing tv_test_round yields a
    // message ending in id/tv_test_round.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
