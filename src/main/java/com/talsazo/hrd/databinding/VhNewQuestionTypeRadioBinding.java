/*
 * Wraps the radio-question item layout (vh_new_question_type_radio) in a holder object that
 * exposes its eight child views as typed, non-null fields. Both inflate overloads end in bind.
 * Bind looks each child up by ID, stops at the first one that is absent and throws; otherwise it
 * hands all views to the private constructor. A binding therefore only exists when every view was
 * found, and callers read fields such as radioGroup and tvErrorField directly instead of repeating
 * findViewById.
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

public final class VhNewQuestionTypeRadioBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException.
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

  private VhNewQuestionTypeRadioBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static VhNewQuestionTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewQuestionTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that the layout root itself, not the parent, is
    // returned and bound; parent still supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_new_question_type_radio, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched among rootView's descendants in a fixed order, and that order decides which
   * ID is reported: if both icon_optional and tv_title are missing, the message names
   * icon_optional.
   */
  @NonNull
  public static VhNewQuestionTypeRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_optional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_answer_radio;
      TextViewCustom tvAnswerRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRadio == null) {
        break missingId;
      }

      id = R.id.tv_error_field;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhNewQuestionTypeRadioBinding((LinearLayout) rootView, iconOptional, layoutAnswer,
          radioGroup, tvAnswerRadio, tvErrorField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // Turns the int held in id into its resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
