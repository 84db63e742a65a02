/*
 * Binds the vh_external_training_learning_result_comment layout. The code inflates a view tree or
 * accepts one, finds four child views by id, and keeps them as non-null final fields beside the
 * private root. Both inflate overloads end in bind. bind either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingLearningResultCommentBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvAnswerCount;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private VhExternalTrainingLearningResultCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustom etAnswer, @NonNull TextViewCustom tvAnswer,
      @NonNull TextViewCustom tvAnswerCount, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvAnswer = tvAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingLearningResultCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only and is attached separately, so bind is given the
   * inflated root and not the container.
   */
  @NonNull
  public static VhExternalTrainingLearningResultCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningResultCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order et_answer, tv_answer, tv_answer_count, tv_title. If only tv_title
    // is absent, the first three succeed and the break leaves id at R.id.tv_title.
    missingId: {
      id = R.id.et_answer;
      EditTextCustom etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextViewCustom tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed in is a ConstraintLayout.
      return new VhExternalTrainingLearningResultCommentBinding((ConstraintLayout) rootView,
          etAnswer, tvAnswer, tvAnswerCount, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
