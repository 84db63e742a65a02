/*
 * Binds the vh_question_type_date_time_field layout to typed fields: an EditTextCustom
 * edtDateTimeField, a layoutAnswer LinearLayout and five TextViewCustom views, all under a private
 * LinearLayout root. Callers use one of the inflate overloads, which inflate the tree, optionally
 * add it to a parent, and call bind. bind can also wrap an already inflated root. It checks the
 * seven children in order and builds the binding only if all are present.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeDateTimeFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditTextCustom here, where the date field layout uses TextInputEditTextCustom; code that
   * reads this field must use this type.
   */
  @NonNull
  public final EditTextCustom edtDateTimeField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerDateTimeField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeDateTimeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtDateTimeField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerDateTimeField,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtDateTimeField = edtDateTimeField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerDateTimeField = tvAnswerDateTimeField;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, so views added to it through one caller are
    // seen by all holders of this binding.
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeDateTimeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller is responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeDateTimeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.vh_question_type_date_time_field, parent, false);
    if (attachToParent) {
      // Attaching is done only after inflation, and it requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeDateTimeFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; if edtDateTimeField is absent, the exception names it even if later
      // views are missing too.
      id = R.id.edtDateTimeField;
      EditTextCustom edtDateTimeField = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTimeField == null) {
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

      id = R.id.tvAnswerDateTimeField;
      TextViewCustom tvAnswerDateTimeField = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDateTimeField == null) {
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

      // Reached only when all seven views were found. The cast requires the layout root to be a
      // LinearLayout and throws a ClassCastException otherwise.
      return new VhQuestionTypeDateTimeFieldBinding((LinearLayout) rootView, edtDateTimeField,
          iconOptional, layoutAnswer, tvAnswerDateTimeField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
