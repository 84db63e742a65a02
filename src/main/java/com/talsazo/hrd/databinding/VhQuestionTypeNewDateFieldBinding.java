/*
 * Holds typed references to the root LinearLayout of the vh_question_type_new_date_field layout
 * and to eight views inside it, each found by its ID. Both inflate overloads inflate the layout
 * and pass it to bind, the only path to the private constructor, so each stored reference is
 * non-null. bind throws a NullPointerException naming the first ID it cannot find. Every field is
 * final, so an instance is fixed once built.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeNewDateFieldBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditTextCustom edtDateField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerDateField;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, after all eight lookups have returned a view.
   */
  private VhQuestionTypeNewDateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditTextCustom edtDateField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerDateField,
      @NonNull TextViewCustom tvErrorField, @NonNull TextViewCustom tvQuestionNumber,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtDateField = edtDateField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerDateField = tvAnswerDateField;
    this.tvErrorField = tvErrorField;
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
   * With a null parent the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static VhQuestionTypeNewDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeNewDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would make it
    // return the parent instead of the root that bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.vh_question_type_new_date_field, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the return if rootView is not a LinearLayout, after every ID has
   * been found.
   */
  @NonNull
  public static VhQuestionTypeNewDateFieldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break missingId skips the return and reaches the throw while id still holds the failing ID.
    // For example, if edtDateField is absent, id is R.id.edtDateField and none of the other seven
    // IDs is checked.
    missingId: {
      id = R.id.edtDateField;
      // The generic lookup result is cast to TextInputEditTextCustom at this assignment, so a view
      // of another class under this ID throws ClassCastException rather than a null.
      TextInputEditTextCustom edtDateField = ViewBindings.findChildViewById(rootView, id);
      if (edtDateField == null) {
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

      id = R.id.tvAnswerDateField;
      TextViewCustom tvAnswerDateField = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDateField == null) {
        break missingId;
      }

      id = R.id.tvErrorField;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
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

      // Argument order must match the constructor; six of the parameters are TextViewCustom, so a
      // swap would compile and bind the wrong view.
      return new VhQuestionTypeNewDateFieldBinding((LinearLayout) rootView, edtDateField,
          iconOptional, layoutAnswer, tvAnswerDateField, tvErrorField, tvQuestionNumber, tvSubTitle,
          tvTitle);
    }
    // getResourceName gives a name such as <package>:id/tvErrorField for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
