/*
 * Binds vh_exam_answer_description. inflate builds the view tree, and bind looks up eight child
 * views under the LinearLayout root: two LinearLayout containers and six TextViewCustom fields,
 * each by its own id. Lookups run in alphabetical field order, and the first null one ends bind
 * with a NullPointerException naming that id, so every public field of a returned binding refers
 * to a found view.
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

public final class VhExamAnswerDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuestionMaterial;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final TextViewCustom tvQuestion;

  @NonNull
  public final TextViewCustom tvRegraded;

  @NonNull
  public final TextViewCustom tvYourAnswer;

  @NonNull
  public final TextViewCustom tvYourAnswerTitle;

  @NonNull
  public final TextViewCustom tvYourScore;

  @NonNull
  public final TextViewCustom tvYourScoreTitle;

  /**
   * Two LinearLayout and six TextViewCustom parameters share types, so swapped arguments would
   * still compile; bind must pass them in this order.
   */
  private VhExamAnswerDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuestionMaterial, @NonNull LinearLayout layoutRegraded,
      @NonNull TextViewCustom tvQuestion, @NonNull TextViewCustom tvRegraded,
      @NonNull TextViewCustom tvYourAnswer, @NonNull TextViewCustom tvYourAnswerTitle,
      @NonNull TextViewCustom tvYourScore, @NonNull TextViewCustom tvYourScoreTitle) {
    this.rootView = rootView;
    this.layoutQuestionMaterial = layoutQuestionMaterial;
    this.layoutRegraded = layoutRegraded;
    this.tvQuestion = tvQuestion;
    this.tvRegraded = tvRegraded;
    this.tvYourAnswer = tvYourAnswer;
    this.tvYourAnswerTitle = tvYourAnswerTitle;
    this.tvYourScore = tvYourScore;
    this.tvYourScoreTitle = tvYourScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines, so the parent here only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.vh_exam_answer_description, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamAnswerDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the failed id, skips the
    // return and falls through to the throw.
    missingId: {
      id = R.id.layoutQuestionMaterial;
      LinearLayout layoutQuestionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionMaterial == null) {
        break missingId;
      }

      id = R.id.layoutRegraded;
      LinearLayout layoutRegraded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextViewCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRegraded;
      TextViewCustom tvRegraded = ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      id = R.id.tvYourAnswer;
      TextViewCustom tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.tvYourAnswerTitle;
      TextViewCustom tvYourAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvYourScore;
      TextViewCustom tvYourScore = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScore == null) {
        break missingId;
      }

      id = R.id.tvYourScoreTitle;
      TextViewCustom tvYourScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScoreTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type throws ClassCastException, and only
      // after all eight lookups have succeeded.
      return new VhExamAnswerDescriptionBinding((LinearLayout) rootView,
          layoutQuestionMaterial, layoutRegraded, tvQuestion, tvRegraded, tvYourAnswer,
          tvYourAnswerTitle, tvYourScore, tvYourScoreTitle);
    }
    // Example: if tvYourScore is absent, id still equals R.id.tvYourScore, and the message ends
    // with its full name in package:id/tvYourScore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
