/*
 * Holds direct references to the views of the vh_exam_answer_number layout, with the same
 * question, your-answer, correct-answer and regraded rows as VhExamAnswerFillInAnswerBinding but
 * without a question-list container. bind is the only path to an instance, used directly or by
 * either inflate overload, and it either returns a binding with all twelve child views set or
 * throws naming the first missing one. getRoot returns the LinearLayout that bind was given.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhExamAnswerNumberBinding implements ViewBinding {
  /**
   * The root stays private; getRoot is the only accessor, and bind's cast means the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheckCorrectAnswer;

  @NonNull
  public final ImageView iconCheckYourAnswer;

  @NonNull
  public final LinearLayout layoutCorrectAnswer;

  @NonNull
  public final LinearLayout layoutQuestionMaterial;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final LinearLayout layoutYourAnswer;

  @NonNull
  public final TextViewCustom tvCorrectAnswer;

  @NonNull
  public final TextViewCustom tvCorrectAnswerTitle;

  @NonNull
  public final TextViewCustom tvQuestion;

  @NonNull
  public final TextViewCustom tvRegraded;

  @NonNull
  public final TextViewCustom tvYourAnswer;

  @NonNull
  public final TextViewCustom tvYourAnswerTitle;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private VhExamAnswerNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCheckCorrectAnswer, @NonNull ImageView iconCheckYourAnswer,
      @NonNull LinearLayout layoutCorrectAnswer, @NonNull LinearLayout layoutQuestionMaterial,
      @NonNull LinearLayout layoutRegraded, @NonNull LinearLayout layoutYourAnswer,
      @NonNull TextViewCustom tvCorrectAnswer, @NonNull TextViewCustom tvCorrectAnswerTitle,
      @NonNull TextViewCustom tvQuestion, @NonNull TextViewCustom tvRegraded,
      @NonNull TextViewCustom tvYourAnswer, @NonNull TextViewCustom tvYourAnswerTitle) {
    this.rootView = rootView;
    this.iconCheckCorrectAnswer = iconCheckCorrectAnswer;
    this.iconCheckYourAnswer = iconCheckYourAnswer;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutQuestionMaterial = layoutQuestionMaterial;
    this.layoutRegraded = layoutRegraded;
    this.layoutYourAnswer = layoutYourAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectAnswerTitle = tvCorrectAnswerTitle;
    this.tvQuestion = tvQuestion;
    this.tvRegraded = tvRegraded;
    this.tvYourAnswer = tvYourAnswer;
    this.tvYourAnswerTitle = tvYourAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached and without container layout params.
   */
  @NonNull
  public static VhExamAnswerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamAnswerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // adding the view; the explicit addView below then does the attaching. A true flag with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.vh_exam_answer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamAnswerNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and breaks on a null result, so when the block is left early
    // id names the first child that was not found.
    missingId: {
      id = R.id.icon_check_correct_answer;
      // A view found under this id but of another type causes a ClassCastException from the cast
      // rather than a break.
      ImageView iconCheckCorrectAnswer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCheckCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.icon_check_your_answer;
      ImageView iconCheckYourAnswer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCheckYourAnswer == null) {
        break missingId;
      }

      id = R.id.layout_correct_answer;
      LinearLayout layoutCorrectAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.layout_question_material;
      LinearLayout layoutQuestionMaterial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionMaterial == null) {
        break missingId;
      }

      id = R.id.layout_regraded;
      LinearLayout layoutRegraded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.layout_your_answer;
      LinearLayout layoutYourAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextViewCustom tvCorrectAnswer = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer_title;
      TextViewCustom tvCorrectAnswerTitle = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewCustom tvQuestion = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_regraded;
      TextViewCustom tvRegraded = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextViewCustom tvYourAnswer = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_your_answer_title;
      TextViewCustom tvYourAnswerTitle = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswerTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root's cast to LinearLayout happens
      // here, after the children were found.
      return new VhExamAnswerNumberBinding((LinearLayout) rootView, iconCheckCorrectAnswer,
          iconCheckYourAnswer, layoutCorrectAnswer, layoutQuestionMaterial, layoutRegraded,
          layoutYourAnswer, tvCorrectAnswer, tvCorrectAnswerTitle, tvQuestion, tvRegraded,
          tvYourAnswer, tvYourAnswerTitle);
    }
    // getResourceName turns the integer id into its resource name, giving a readable message; the
    // exception is always a NullPointerException, whatever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
