/*
 * Wraps one learner row of the training form summary: an image and four text views for number,
 * name, code and department, under a LinearLayout root. Construction goes through bind alone,
 * which checks the five children in a fixed order and throws for the first one missing. As a
 * result, a returned binding never holds a null view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutExternalTrainingFormSummaryLearnerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivLearner;

  @NonNull
  public final TextViewCustom tvLearnerCode;

  @NonNull
  public final TextViewCustom tvLearnerDepartment;

  @NonNull
  public final TextViewCustom tvLearnerName;

  @NonNull
  public final TextViewCustom tvLearnerNo;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked for null.
   */
  private LayoutExternalTrainingFormSummaryLearnerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivLearner, @NonNull TextViewCustom tvLearnerCode,
      @NonNull TextViewCustom tvLearnerDepartment, @NonNull TextViewCustom tvLearnerName,
      @NonNull TextViewCustom tvLearnerNo) {
    this.rootView = rootView;
    this.ivLearner = ivLearner;
    this.tvLearnerCode = tvLearnerCode;
    this.tvLearnerDepartment = tvLearnerDepartment;
    this.tvLearnerName = tvLearnerName;
    this.tvLearnerNo = tvLearnerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, and the binding still wraps the row root.
    View root = inflater.inflate(R.layout.layout_external_training_form_summary_learner_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBottomBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_learner, tv_learner_code, tv_learner_department,
    // tv_learner_name, tv_learner_no. For example, a layout lacking both the name and the number
    // views fails naming tv_learner_name, the earlier of the two.
    missingId: {
      id = R.id.iv_learner;
      ShapeableImageView ivLearner = ViewBindings.findChildViewById(rootView, id);
      if (ivLearner == null) {
        break missingId;
      }

      id = R.id.tv_learner_code;
      TextViewCustom tvLearnerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCode == null) {
        break missingId;
      }

      id = R.id.tv_learner_department;
      TextViewCustom tvLearnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerDepartment == null) {
        break missingId;
      }

      id = R.id.tv_learner_name;
      TextViewCustom tvLearnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerName == null) {
        break missingId;
      }

      id = R.id.tv_learner_no;
      TextViewCustom tvLearnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerNo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutExternalTrainingFormSummaryLearnerBottomBinding((LinearLayout) rootView,
          ivLearner, tvLearnerCode, tvLearnerDepartment, tvLearnerName, tvLearnerNo);
    }
    // id still holds the lookup that returned null, so the message names exactly that view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
