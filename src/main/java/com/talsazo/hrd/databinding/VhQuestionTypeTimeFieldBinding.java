/*
 * Gives typed access to the views of the vh_question_type_time_field layout. Either inflate
 * overload inflates that layout and calls bind on the root, or bind can be applied to a root that
 * already exists. bind resolves seven children by id in a fixed order and builds the instance only
 * when all of them are found. Otherwise it throws a NullPointerException that names the first id
 * it could not find.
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

public final class VhQuestionTypeTimeFieldBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. A root of a different class raises a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtTimeField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswerTimeField;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private VhQuestionTypeTimeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtTimeField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswerTimeField,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtTimeField = edtTimeField;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswerTimeField = tvAnswerTimeField;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeTimeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeTimeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself, then adds it manually.
    // Inflating with attaching would have returned parent.
    View root = inflater.inflate(R.layout.vh_question_type_time_field, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeTimeFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each lookup stores its id first, so the error message reports whichever child failed. For
      // example, with only tvAnswerTimeField absent, the first three lookups succeed and the
      // message names tvAnswerTimeField.
      id = R.id.edtTimeField;
      EditTextCustom edtTimeField = ViewBindings.findChildViewById(rootView, id);
      if (edtTimeField == null) {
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

      id = R.id.tvAnswerTimeField;
      TextViewCustom tvAnswerTimeField = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTimeField == null) {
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

      return new VhQuestionTypeTimeFieldBinding((LinearLayout) rootView, edtTimeField,
          iconOptional, layoutAnswer, tvAnswerTimeField, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // Converts the numeric id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
