/*
 * Binds the vh_external_training_learning_result_progress layout. It exposes eight descendants of
 * the root ConstraintLayout: a CardView, five custom text views and two views typed only as View.
 * Inflation through either inflate overload feeds the new root into bind. bind checks each id in
 * turn and builds the binding only after all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing id, so callers never see a binding with absent
 * views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingLearningResultProgressBinding implements ViewBinding {
  /**
   * The root view, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the lookup result must be a CardView or a subclass of it, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final TextViewCustom tvProgress;

  @NonNull
  public final TextViewCustom tvProgressCount;

  @NonNull
  public final TextViewCustom tvProgressTitle;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvStatusTitle;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup; only its absence can
   * fail.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewProgress;

  /**
   * Private and filled only by bind, after every view has been checked.
   */
  private VhExternalTrainingLearningResultProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProgress, @NonNull TextViewCustom tvProgress,
      @NonNull TextViewCustom tvProgressCount, @NonNull TextViewCustom tvProgressTitle,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvStatusTitle,
      @NonNull View viewDivider, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.tvProgress = tvProgress;
    this.tvProgressCount = tvProgressCount;
    this.tvProgressTitle = tvProgressTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.viewDivider = viewDivider;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the root as the ConstraintLayout it was cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static VhExternalTrainingLearningResultProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingLearningResultProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. Layout params are then derived from the
    // parent while the return value is the inflated root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_progress, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in a fixed order and stops at the first one missing. Views found before
   * that point are discarded with the block.
   */
  @NonNull
  public static VhExternalTrainingLearningResultProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Every step sets id before searching, so the value left after a break is the one that failed.
    // For example, if cv_progress through tv_status_title all resolve but view_divider does not,
    // id ends as R.id.view_divider.
    missingId: {
      id = R.id.cv_progress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_count;
      TextViewCustom tvProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextViewCustom tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned views. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new VhExternalTrainingLearningResultProgressBinding((ConstraintLayout) rootView,
          cvProgress, tvProgress, tvProgressCount, tvProgressTitle, tvStatus, tvStatusTitle,
          viewDivider, viewProgress);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
