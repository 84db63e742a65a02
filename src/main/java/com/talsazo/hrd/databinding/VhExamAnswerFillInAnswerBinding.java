/*
 * Holds direct references to the views of the vh_exam_answer_fill_in_answer layout: the question
 * text, the user's answer and correct-answer rows with their check icons and titles, the regraded
 * row, and the question list and material containers. Instances come only from bind, reached
 * directly or through either inflate overload; the private constructor just stores what bind
 * found. bind resolves each required child by id and throws if any is absent, so a returned
 * binding has every field set. getRoot exposes the outer LinearLayout that bind received.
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

public final class VhExamAnswerFillInAnswerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it is given to LinearLayout, so
   * the layout's top element must be one.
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
  public final LinearLayout layoutQuestionList;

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
   * Receives the views in the order bind looked them up; callers cannot build one directly, so
   * every instance has passed bind's null checks.
   */
  private VhExamAnswerFillInAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCheckCorrectAnswer, @NonNull ImageView iconCheckYourAnswer,
      @NonNull LinearLayout layoutCorrectAnswer, @NonNull LinearLayout layoutQuestionList,
      @NonNull LinearLayout layoutQuestionMaterial, @NonNull LinearLayout layoutRegraded,
      @NonNull LinearLayout layoutYourAnswer, @NonNull TextViewCustom tvCorrectAnswer,
      @NonNull TextViewCustom tvCorrectAnswerTitle, @NonNull TextViewCustom tvQuestion,
      @NonNull TextViewCustom tvRegraded, @NonNull TextViewCustom tvYourAnswer,
      @NonNull TextViewCustom tvYourAnswerTitle) {
    this.rootView = rootView;
    this.iconCheckCorrectAnswer = iconCheckCorrectAnswer;
    this.iconCheckYourAnswer = iconCheckYourAnswer;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutQuestionList = layoutQuestionList;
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
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static VhExamAnswerFillInAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamAnswerFillInAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so a given parent only supplies layout params;
    // attaching is done by addView below. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.vh_exam_answer_fill_in_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamAnswerFillInAnswerBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the id of the first view not found,
    // in source order.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the exception after the block.
    missingId: {
      id = R.id.icon_check_correct_answer;
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // instead of taking the break path.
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

      id = R.id.layout_question_list;
      LinearLayout layoutQuestionList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionList == null) {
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

      // Reached only after all thirteen lookups succeed; the root is cast to LinearLayout only at
      // this point, so a root of another type fails after its children were already found.
      return new VhExamAnswerFillInAnswerBinding((LinearLayout) rootView, iconCheckCorrectAnswer,
          iconCheckYourAnswer, layoutCorrectAnswer, layoutQuestionList, layoutQuestionMaterial,
          layoutRegraded, layoutYourAnswer, tvCorrectAnswer, tvCorrectAnswerTitle, tvQuestion,
          tvRegraded, tvYourAnswer, tvYourAnswerTitle);
    }
    // Converts the numeric id to its full resource name for the message, so a missing tv_question
    // is reported by a name ending in id/tv_question rather than an integer. The local String may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
