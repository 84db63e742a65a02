/*
 * Binds the text-field question item layout (vh_new_question_type_text_field) to typed fields for
 * its ten child views: two image buttons, an EditTextCustom for input, a LinearLayout container
 * and six TextViewCustom labels. Inflate creates the view tree detached from any parent and passes
 * it to bind. Bind resolves every ID in a fixed order and either builds the instance through the
 * private constructor or throws, naming the first absent view. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNewQuestionTypeTextFieldBinding implements ViewBinding {
  /**
   * Root is a LinearLayout; a root of another class makes the cast in bind fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final ImageView btnShowPassword2;

  @NonNull
  public final EditTextCustom edtTextField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerTextField;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so instances come only from bind, after each argument was checked for null.
   */
  private VhNewQuestionTypeTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShowPassword, @NonNull ImageView btnShowPassword2,
      @NonNull EditTextCustom edtTextField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerTextField,
      @NonNull TextViewCustom tvErrorField, @NonNull TextViewCustom tvQuestionNumber,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnShowPassword = btnShowPassword;
    this.btnShowPassword2 = btnShowPassword2;
    this.edtTextField = edtTextField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerTextField = tvAnswerTextField;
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
  public static VhNewQuestionTypeTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewQuestionTypeTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.vh_new_question_type_text_field, parent, false);
    // When true, parent must not be null, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the ten IDs is required. The first lookup that returns null leaves the labeled
   * block with id still set to that ID, skipping all later lookups. For example, a layout lacking
   * only edtTextField fails on the third check, after btnShowPassword and btnShowPassword2 were
   * found.
   */
  @NonNull
  public static VhNewQuestionTypeTextFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.btnShowPassword2;
      ImageView btnShowPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword2 == null) {
        break missingId;
      }

      id = R.id.edtTextField;
      EditTextCustom edtTextField = ViewBindings.findChildViewById(rootView, id);
      if (edtTextField == null) {
        break missingId;
      }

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

      id = R.id.tv_answer_text_field;
      TextViewCustom tvAnswerTextField = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTextField == null) {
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

      return new VhNewQuestionTypeTextFieldBinding((LinearLayout) rootView, btnShowPassword,
          btnShowPassword2, edtTextField, iconOptional, layoutAnswer, tvAnswerTextField,
          tvErrorField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full name, such as package:id/tv_title, which is used in the
    // message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
