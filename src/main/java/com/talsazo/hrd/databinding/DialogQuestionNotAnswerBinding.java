/*
 * Binds the dialog_question_not_answer layout to final fields: a ConstraintLayout root and seven
 * children, among them two plain View fields, view and viewDivider. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves each id in declaration order and throws on the
 * first missing child, so a returned binding never holds a null field. getRoot hands back the same
 * root every time.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogQuestionNotAnswerBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout by the cast in bind; passing a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnOk;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWarning;

  /**
   * Declared as plain View, so any widget class under that id satisfies the lookup's assignment.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  private DialogQuestionNotAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnOk, @NonNull ImageView ivWarning,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvWarning, @NonNull View view, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivWarning = ivWarning;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.view = view;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionNotAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root stays detached and its XML layout params are not applied
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionNotAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root rather than the parent.
    // Attaching, if asked, is done by hand next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_question_not_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionNotAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextViewCustom btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogQuestionNotAnswerBinding((ConstraintLayout) rootView, btnOk, ivWarning,
          tvQuestionNumber, tvTitle, tvWarning, view, viewDivider);
    }
    // Only reached through a break; id still holds the failed lookup, so if btnOk and ivWarning
    // exist but tvQuestionNumber does not, the exception names tvQuestionNumber's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
