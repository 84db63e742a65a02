/*
 * Holds typed references to the root LinearLayout of the vh_question_type_learning_date_field
 * layout and to ten views inside it, each found by its ID. Both inflate overloads inflate the
 * layout and pass the result to bind, which is the only caller of the private constructor, so
 * every reference stored is non-null. bind stops at the first ID it cannot find and throws a
 * NullPointerException naming that ID rather than returning a partly filled object. Every field is
 * final and set once, so an instance never changes after bind returns it.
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

public final class VhQuestionTypeLearningDateFieldBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateEdittext;

  @NonNull
  public final TextViewCustom tvAnswerLearningDate;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeLearningDateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDate, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutDateEdittext, @NonNull TextViewCustom tvAnswerLearningDate,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvQuestionNumber,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.layoutDate = layoutDate;
    this.layoutDateEdittext = layoutDateEdittext;
    this.tvAnswerLearningDate = tvAnswerLearningDate;
    this.tvDate = tvDate;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no parent to build layout params from and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static VhQuestionTypeLearningDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static VhQuestionTypeLearningDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, because attaching there would make inflate return the
    // parent instead of the layout's root, and bind needs the root; the attach is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.vh_question_type_learning_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, but only after every ID has been
   * found.
   */
  @NonNull
  public static VhQuestionTypeLearningDateFieldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup runs break missingId, which skips the return and falls through to the throw
    // while id still holds the ID that just failed. For example, if iconDate is found but
    // iconOptional is not, id is R.id.iconOptional when the loop of checks stops, and no later ID
    // is looked up.
    missingId: {
      id = R.id.iconDate;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of another class under this ID throws ClassCastException here, not a null.
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutDateEdittext;
      LinearLayout layoutDateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEdittext == null) {
        break missingId;
      }

      id = R.id.tvAnswerLearningDate;
      TextViewCustom tvAnswerLearningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLearningDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several parameters
      // share the type TextViewCustom or LinearLayout and a swap would still compile.
      return new VhQuestionTypeLearningDateFieldBinding((LinearLayout) rootView, iconDate,
          iconOptional, layoutAnswer, layoutDate, layoutDateEdittext, tvAnswerLearningDate, tvDate,
          tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // getResourceName gives the ID in package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iconOptional".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
