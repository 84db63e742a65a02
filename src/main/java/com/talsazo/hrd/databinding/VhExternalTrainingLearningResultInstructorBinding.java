/*
 * Binds the vh_external_training_learning_result_instructor layout. Its field set, lookup order
 * and failure handling match the comment binding, but it inflates a different resource. The
 * inflate paths build the tree and delegate to bind. bind fills four final view fields or throws
 * before any binding is created, so a binding that exists always has every view.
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

public final class VhExternalTrainingLearningResultInstructorBinding implements ViewBinding {
  /**
   * The private root; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is the view under its id. A view of an unexpected class under that id causes a
   * ClassCastException at assignment rather than a null.
   */
  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvAnswerCount;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Reachable only from bind, so no partially filled binding can be built.
   */
  private VhExternalTrainingLearningResultInstructorBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent means no layout params are generated from a container, and the root stays detached.
   */
  @NonNull
  public static VhExternalTrainingLearningResultInstructorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingLearningResultInstructorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is requested, so that the returned view is
    // the new root and can be passed straight to bind.
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_instructor, parent, false);
    // Calling addView on a null parent would fail, so callers that request attaching must supply
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningResultInstructorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is reassigned before every search. A break therefore carries the failing id out of the
    // block; for example, a missing tv_answer leaves id as R.id.tv_answer.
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

      // Needs the root to be a ConstraintLayout; any other root class throws ClassCastException.
      return new VhExternalTrainingLearningResultInstructorBinding((ConstraintLayout) rootView,
          etAnswer, tvAnswer, tvAnswerCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
