/*
 * Gives typed, non-null references to the views of one inflated layout: an EditTextCustom, a
 * nested LinearLayout and five TextViewCustom views under a LinearLayout root. inflate inflates
 * the layout resource and passes the root to bind, which fetches each child by id and constructs
 * the object only when all seven are found, otherwise throwing NullPointerException with the first
 * missing id's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeTextAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view here; its declared class is EditTextCustom, so the view found under
   * this id must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final EditTextCustom edtTextArea;

  /**
   * A nested LinearLayout under the root, distinct from rootView although both share the same
   * class.
   */
  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerTextArea;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeTextAreaBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtTextArea, @NonNull LinearLayout layoutAnswer,
      @NonNull TextViewCustom tvAnswerTextArea, @NonNull TextViewCustom tvErrorField,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtTextArea = edtTextArea;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerTextArea = tvAnswerTextArea;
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
  public static VhQuestionTypeTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; with attachToParent true it must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static VhQuestionTypeTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_question_type_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree of this layout; the seven lookups run in the order below and the first
   * null stops them, so a partially bound object never exists.
   */
  @NonNull
  public static VhQuestionTypeTextAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow text order of the names, so if edtTextArea and tvTitle were both missing,
      // the message would name edtTextArea, whose check runs first.
      id = R.id.edtTextArea;
      EditTextCustom edtTextArea = ViewBindings.findChildViewById(rootView, id);
      if (edtTextArea == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerTextArea;
      TextViewCustom tvAnswerTextArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTextArea == null) {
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

      // Reached only when all seven children exist; the root must also be a LinearLayout or this
      // cast throws ClassCastException.
      return new VhQuestionTypeTextAreaBinding((LinearLayout) rootView, edtTextArea, layoutAnswer,
          tvAnswerTextArea, tvErrorField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // Reached only via a break, with id holding the failed lookup; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
