/*
 * Binds the view_exam_radio_button layout: a LinearLayout root with eight required children, among
 * them a RadioButton, the layout_radio_button LinearLayout, three image views and two text views.
 * inflate builds the view tree and hands the root to bind. bind searches the ids in a fixed order
 * and returns the immutable holder only when all eight are found. The first null lookup ends
 * binding with a NullPointerException naming that id, so no partly filled holder is ever created.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewExamRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAnswer;

  @NonNull
  public final ImageView iconBtnAnswer;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView imgAnswer;

  /**
   * Found by its own lookup, separately from radioButton; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final LinearLayout layoutRadioButton;

  /**
   * A platform RadioButton rather than a custom view, so its checked state goes through the
   * standard CompoundButton methods.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameBtnAnswer;

  /**
   * Private, with nine parameters in field order; bind is the only caller, so every instance has
   * passed all eight checks.
   */
  private ViewExamRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAnswer, @NonNull ImageView iconBtnAnswer,
      @NonNull ImageView iconCheck, @NonNull ImageView imgAnswer,
      @NonNull LinearLayout layoutRadioButton, @NonNull RadioButton radioButton,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNameBtnAnswer) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.iconBtnAnswer = iconBtnAnswer;
    this.iconCheck = iconCheck;
    this.imgAnswer = imgAnswer;
    this.layoutRadioButton = layoutRadioButton;
    this.radioButton = radioButton;
    this.tvName = tvName;
    this.tvNameBtnAnswer = tvNameBtnAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false only lends layout parameters. true adds the root
   * by addView and needs a non-null parent.
   */
  @NonNull
  public static ViewExamRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exam_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamRadioButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_answer;
      LinearLayout btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.icon_btn_answer;
      ImageView iconBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnAnswer == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.layout_radio_button;
      LinearLayout layoutRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioButton == null) {
        break missingId;
      }

      // Example: if the first five ids are found and radio_button is absent, id holds
      // R.id.radio_button at the break. The message ends in id/radio_button, and tv_name and
      // tv_name_btn_answer are never searched.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_btn_answer;
      TextViewCustom tvNameBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBtnAnswer == null) {
        break missingId;
      }

      return new ViewExamRadioButtonBinding((LinearLayout) rootView, btnAnswer, iconBtnAnswer,
          iconCheck, imgAnswer, layoutRadioButton, radioButton, tvName, tvNameBtnAnswer);
    }
    // The resource name lookup happens only on failure, turning the stored numeric id into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
