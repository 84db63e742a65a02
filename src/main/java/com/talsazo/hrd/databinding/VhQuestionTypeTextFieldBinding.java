/*
 * Gives typed access to the views of the vh_question_type_text_field layout, so callers do not
 * have to look each one up themselves. Both inflate overloads build the layout and pass its root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind finds every
 * child by id and hands them all to the private constructor. If any child is absent, it throws
 * instead, so a returned instance has all seven child fields set.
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

public final class VhQuestionTypeTextFieldBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so a layout with any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtTextField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerTextField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private VhQuestionTypeTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtTextField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerTextField,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtTextField = edtTextField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerTextField = tvAnswerTextField;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, because inflating with attaching
    // would return parent, not the layout root that bind needs. parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.vh_question_type_text_field, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeTextFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If
      // tvSubTitle and tvTitle are both absent, tvSubTitle is the one reported, because it is
      // checked first.
      id = R.id.edtTextField;
      EditTextCustom edtTextField = ViewBindings.findChildViewById(rootView, id);
      if (edtTextField == null) {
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

      id = R.id.tvAnswerTextField;
      TextViewCustom tvAnswerTextField = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTextField == null) {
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

      return new VhQuestionTypeTextFieldBinding((LinearLayout) rootView, edtTextField, iconOptional,
          layoutAnswer, tvAnswerTextField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
