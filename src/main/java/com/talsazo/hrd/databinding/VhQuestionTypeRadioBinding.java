/*
 * Holds typed references to the root LinearLayout of the vh_question_type_radio layout and to
 * eight views inside it, each found by its ID. Both inflate overloads inflate the layout and pass
 * it to bind, which alone calls the private constructor, so every stored reference is non-null.
 * bind throws a NullPointerException naming the first ID it cannot find. All fields are final and
 * set once.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeRadioBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextViewCustom tvAnswerRadio;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Reached only from bind once all eight lookups have returned a view.
   */
  private VhQuestionTypeRadioBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutAnswer,
      @NonNull RadioGroup radioGroup, @NonNull TextViewCustom tvAnswerRadio,
      @NonNull TextViewCustom tvErrorField, @NonNull TextViewCustom tvQuestionNumber,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.radioGroup = radioGroup;
    this.tvAnswerRadio = tvAnswerRadio;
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
   * No parent, so no parent layout params are applied and the root is not attached.
   */
  @NonNull
  public static VhQuestionTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would make it return the parent instead
    // of the root that bind needs; parent only provides layout params.
    View root = inflater.inflate(R.layout.vh_question_type_radio, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the return if rootView is not a LinearLayout, but only after
   * every ID is found.
   */
  @NonNull
  public static VhQuestionTypeRadioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break missingId skips the return and goes to the throw with id holding the failing ID. For
    // example, if radioGroup is absent, id is R.id.radioGroup and the later five IDs are not
    // checked.
    missingId: {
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

      id = R.id.radioGroup;
      // The generic result is cast to RadioGroup at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking to the throw.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvAnswerRadio;
      TextViewCustom tvAnswerRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRadio == null) {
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

      // Argument order must match the constructor; six parameters are TextViewCustom, so a swap
      // would compile and store the wrong view.
      return new VhQuestionTypeRadioBinding((LinearLayout) rootView, iconOptional, layoutAnswer,
          radioGroup, tvAnswerRadio, tvErrorField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a name such as <package>:id/tvAnswerRadio for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
