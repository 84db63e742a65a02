/*
 * Binds the matching-question item layout: the image views, the layouts, a
 * MultiSelectionSpinnerCustom and the text views that callers fill and show for one question.
 * inflate builds the layout and passes it to bind. bind checks each of the seventeen children in a
 * fixed order and throws at the first one absent, so an instance exists only when every field is
 * non-null. After construction callers read the public fields directly, and the object holds no
 * other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.MultiSelectionSpinnerCustom;

public final class VhExamTestingMatchingQuestionItemBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Unlike the other children, it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheckCorrectAnswer;

  @NonNull
  public final ImageView iconCheckYourAnswer;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final LinearLayout layoutCorrectAnswer;

  @NonNull
  public final CardView layoutImageQuestion;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final LinearLayout layoutShowAnswer;

  @NonNull
  public final LinearLayout layoutSpinnerMulti;

  @NonNull
  public final LinearLayout layoutYourAnswer;

  @NonNull
  public final MultiSelectionSpinnerCustom spinnerMulti;

  @NonNull
  public final TextViewCustom tvCorrectAnswer;

  @NonNull
  public final TextViewCustom tvCorrectAnswerTitle;

  @NonNull
  public final TextViewCustom tvQuestionName;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvRegraded;

  @NonNull
  public final TextViewCustom tvYourAnswer;

  @NonNull
  public final TextViewCustom tvYourAnswerTitle;

  /**
   * The eighteen positional parameters include six LinearLayouts (counting the root), three
   * ImageViews and seven TextViewCustoms, so the order here must match the argument order in bind
   * exactly. A swap between parameters of the same type compiles and silently misassigns views.
   */
  private VhExamTestingMatchingQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCheckCorrectAnswer, @NonNull ImageView iconCheckYourAnswer,
      @NonNull ImageView imgQuestion, @NonNull LinearLayout layoutCorrectAnswer,
      @NonNull CardView layoutImageQuestion, @NonNull LinearLayout layoutRegraded,
      @NonNull LinearLayout layoutShowAnswer, @NonNull LinearLayout layoutSpinnerMulti,
      @NonNull LinearLayout layoutYourAnswer,
      @NonNull MultiSelectionSpinnerCustom spinnerMulti, @NonNull TextViewCustom tvCorrectAnswer,
      @NonNull TextViewCustom tvCorrectAnswerTitle, @NonNull TextViewCustom tvQuestionName,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvRegraded,
      @NonNull TextViewCustom tvYourAnswer, @NonNull TextViewCustom tvYourAnswerTitle) {
    this.rootView = rootView;
    this.iconCheckCorrectAnswer = iconCheckCorrectAnswer;
    this.iconCheckYourAnswer = iconCheckYourAnswer;
    this.imgQuestion = imgQuestion;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutImageQuestion = layoutImageQuestion;
    this.layoutRegraded = layoutRegraded;
    this.layoutShowAnswer = layoutShowAnswer;
    this.layoutSpinnerMulti = layoutSpinnerMulti;
    this.layoutYourAnswer = layoutYourAnswer;
    this.spinnerMulti = spinnerMulti;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectAnswerTitle = tvCorrectAnswerTitle;
    this.tvQuestionName = tvQuestionName;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvRegraded = tvRegraded;
    this.tvYourAnswer = tvYourAnswer;
    this.tvYourAnswerTitle = tvYourAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingMatchingQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so attachToParent true with a
    // null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.vh_exam_testing_matching_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id so that breaking out of the block leaves the id of the
      // missing view; for example, if iconCheckCorrectAnswer and tvRegraded are both absent, only
      // the first is reported.
      id = R.id.iconCheckCorrectAnswer;
      // The lookup's return type is inferred from the variable. A view that has this id but a
      // different class passes the null check and fails with ClassCastException at this
      // assignment.
      ImageView iconCheckCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.iconCheckYourAnswer;
      ImageView iconCheckYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckYourAnswer == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layoutCorrectAnswer;
      LinearLayout layoutCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.layoutImageQuestion;
      // The layout must declare this view as a CardView or a subclass of it. Finding a
      // LinearLayout under this id would throw a cast error, not the missing-view exception.
      CardView layoutImageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageQuestion == null) {
        break missingId;
      }

      id = R.id.layoutRegraded;
      LinearLayout layoutRegraded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.layoutShowAnswer;
      LinearLayout layoutShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowAnswer == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerMulti;
      LinearLayout layoutSpinnerMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerMulti == null) {
        break missingId;
      }

      id = R.id.layoutYourAnswer;
      LinearLayout layoutYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutYourAnswer == null) {
        break missingId;
      }

      id = R.id.spinnerMulti;
      // The layout must use MultiSelectionSpinnerCustom or a subclass for this id, by the same
      // cast rule as the other lookups.
      MultiSelectionSpinnerCustom spinnerMulti = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMulti == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextViewCustom tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswerTitle;
      TextViewCustom tvCorrectAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionName;
      TextViewCustom tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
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

      // This is the last check. Adding a child to the layout means adding a field, a constructor
      // parameter, a lookup here and an argument below, and all four must be kept in the same
      // order.
      id = R.id.tvYourAnswerTitle;
      TextViewCustom tvYourAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswerTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all seventeen lookups, so a root that is not a
      // LinearLayout fails here even when every child exists.
      return new VhExamTestingMatchingQuestionItemBinding((LinearLayout) rootView,
          iconCheckCorrectAnswer, iconCheckYourAnswer, imgQuestion, layoutCorrectAnswer,
          layoutImageQuestion, layoutRegraded, layoutShowAnswer, layoutSpinnerMulti,
          layoutYourAnswer, spinnerMulti, tvCorrectAnswer, tvCorrectAnswerTitle, tvQuestionName,
          tvQuestionNumber, tvRegraded, tvYourAnswer, tvYourAnswerTitle);
    }
    // This line is reached only through a break, so the id always names a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
