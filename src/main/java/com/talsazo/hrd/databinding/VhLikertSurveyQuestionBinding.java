/*
 * Binds the vh_likert_survey_question layout, whose root is a ConstraintLayout, to typed fields:
 * seven image views ivValue1 to ivValue7, min and max labels, and question name and number labels.
 * Callers either inflate the layout or pass an existing root to bind. Both paths end in bind,
 * which looks up the eleven IDs one by one and returns an instance only if every one is present.
 * The seven image views are separate fields rather than an array, so code that treats them as one
 * scale must gather them itself.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLikertSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivValue1 through ivValue7 map to iv_value_1 through iv_value_7 in matching order, and the
   * constructor and bind keep that pairing.
   */
  @NonNull
  public final AppCompatImageView ivValue1;

  @NonNull
  public final AppCompatImageView ivValue2;

  @NonNull
  public final AppCompatImageView ivValue3;

  @NonNull
  public final AppCompatImageView ivValue4;

  @NonNull
  public final AppCompatImageView ivValue5;

  @NonNull
  public final AppCompatImageView ivValue6;

  @NonNull
  public final AppCompatImageView ivValue7;

  @NonNull
  public final TextViewCustom tvLabelMax;

  @NonNull
  public final TextViewCustom tvLabelMin;

  @NonNull
  public final TextViewCustom tvQuestionName;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  private VhLikertSurveyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivValue1, @NonNull AppCompatImageView ivValue2,
      @NonNull AppCompatImageView ivValue3, @NonNull AppCompatImageView ivValue4,
      @NonNull AppCompatImageView ivValue5, @NonNull AppCompatImageView ivValue6,
      @NonNull AppCompatImageView ivValue7, @NonNull TextViewCustom tvLabelMax,
      @NonNull TextViewCustom tvLabelMin, @NonNull TextViewCustom tvQuestionName,
      @NonNull TextViewCustom tvQuestionNumber) {
    this.rootView = rootView;
    this.ivValue1 = ivValue1;
    this.ivValue2 = ivValue2;
    this.ivValue3 = ivValue3;
    this.ivValue4 = ivValue4;
    this.ivValue5 = ivValue5;
    this.ivValue6 = ivValue6;
    this.ivValue7 = ivValue7;
    this.tvLabelMax = tvLabelMax;
    this.tvLabelMin = tvLabelMin;
    this.tvQuestionName = tvQuestionName;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLikertSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not applied until the
    // caller adds it to a container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLikertSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.vh_likert_survey_question, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLikertSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The image views are checked first, iv_value_1 up to iv_value_7, then tv_label_max,
    // tv_label_min, tv_question_name and tv_question_number. A layout missing several views
    // reports only the earliest in this sequence.
    missingId: {
      id = R.id.iv_value_1;
      AppCompatImageView ivValue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue1 == null) {
        break missingId;
      }

      id = R.id.iv_value_2;
      AppCompatImageView ivValue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue2 == null) {
        break missingId;
      }

      id = R.id.iv_value_3;
      AppCompatImageView ivValue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue3 == null) {
        break missingId;
      }

      id = R.id.iv_value_4;
      AppCompatImageView ivValue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue4 == null) {
        break missingId;
      }

      id = R.id.iv_value_5;
      AppCompatImageView ivValue5 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue5 == null) {
        break missingId;
      }

      id = R.id.iv_value_6;
      AppCompatImageView ivValue6 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue6 == null) {
        break missingId;
      }

      id = R.id.iv_value_7;
      AppCompatImageView ivValue7 = ViewBindings.findChildViewById(rootView, id);
      if (ivValue7 == null) {
        break missingId;
      }

      id = R.id.tv_label_max;
      TextViewCustom tvLabelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMax == null) {
        break missingId;
      }

      id = R.id.tv_label_min;
      TextViewCustom tvLabelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMin == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextViewCustom tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is given a root of another
      // type that still contains all eleven IDs.
      return new VhLikertSurveyQuestionBinding((ConstraintLayout) rootView, ivValue1, ivValue2,
          ivValue3, ivValue4, ivValue5, ivValue6, ivValue7, tvLabelMax, tvLabelMin, tvQuestionName,
          tvQuestionNumber);
    }
    // Example: if iv_value_4 and tv_label_min are both missing, the block breaks at iv_value_4, so
    // the message names only iv_value_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
