/*
 * Binds the vh_question_type_date_field layout, a LinearLayout root with a TextInputEditTextCustom
 * input, a layoutAnswer container and five TextViewCustom children, into public final fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one it cannot find, so any instance it returns has all seven
 * views.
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

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeDateFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputEditTextCustom, so bind's lookup resolves to that class through the generic
   * return of findChildViewById.
   */
  @NonNull
  public final TextInputEditTextCustom edtDateField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerDateField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeDateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditTextCustom edtDateField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerDateField,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtDateField = edtDateField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerDateField = tvAnswerDateField;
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
  public static VhQuestionTypeDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no parent layout params, and attachToParent
    // false keeps addView from being called on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.vh_question_type_date_field, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeDateFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, which makes id name the view that was missing when
      // the block is left.
      id = R.id.edtDateField;
      TextInputEditTextCustom edtDateField = ViewBindings.findChildViewById(rootView, id);
      if (edtDateField == null) {
        break missingId;
      }

      // iconOptional, tvQuestionNumber, tvSubTitle and tvTitle use the same ids as in other
      // layouts; the lookup only searches below this rootView, so those other layouts do not
      // interfere.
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

      // Every lookup succeeded at this point. The cast to LinearLayout throws a ClassCastException
      // if the layout root has another type.
      return new VhQuestionTypeDateFieldBinding((LinearLayout) rootView, edtDateField, iconOptional,
          layoutAnswer, tvAnswerDateField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // getResourceName turns the int id into a package:type/name string. For example, a missing
    // tvSubTitle gives a message ending in id/tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
