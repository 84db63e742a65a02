/*
 * Binds the view_exam_fill_in_answer layout: a LinearLayout root with five required children, a
 * LinearLayout btn_answer, two image views and two text views. inflate creates the tree and passes
 * its root to bind. bind looks the children up in a fixed order and builds the immutable holder
 * only if every one is found; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewExamFillInAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn_answer, icon_btn_answer, img_answer, tv_name and tv_name_btn_answer ids are also used
   * by the exam radio-button binding, so the same constants resolve to different views depending
   * on which root is searched.
   */
  @NonNull
  public final LinearLayout btnAnswer;

  @NonNull
  public final ImageView iconBtnAnswer;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameBtnAnswer;

  private ViewExamFillInAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAnswer, @NonNull ImageView iconBtnAnswer,
      @NonNull ImageView imgAnswer, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNameBtnAnswer) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.iconBtnAnswer = iconBtnAnswer;
    this.imgAnswer = imgAnswer;
    this.tvName = tvName;
    this.tvNameBtnAnswer = tvNameBtnAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamFillInAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching in every case, so parent only shapes layout parameters.
   * A true attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static ViewExamFillInAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exam_fill_in_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamFillInAnswerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookup order is btn_answer, icon_btn_answer, img_answer, tv_name, tv_name_btn_answer. If
    // only img_answer is absent, the first two succeed, the message ends in id/img_answer, and the
    // last two are never searched.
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

      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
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

      return new ViewExamFillInAnswerBinding((LinearLayout) rootView, btnAnswer, iconBtnAnswer,
          imgAnswer, tvName, tvNameBtnAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
