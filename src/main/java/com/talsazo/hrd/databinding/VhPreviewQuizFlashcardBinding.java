/*
 * Binds the views of vh_preview_quiz_flashcard to typed fields. inflate builds the tree and passes
 * its root to bind. bind looks up three children by id, reuses the root itself as layoutQuiz, and
 * constructs the instance. If a lookup fails, it throws with the first missing id.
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

public final class VhPreviewQuizFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCheck;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it,
   * so getRoot() and layoutQuiz refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutQuiz;

  @NonNull
  public final TextViewCustom tvAddQuestion;

  @NonNull
  public final TextViewCustom tvQuestion;

  private VhPreviewQuizFlashcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCheck, @NonNull ConstraintLayout layoutQuiz,
      @NonNull TextViewCustom tvAddQuestion, @NonNull TextViewCustom tvQuestion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.layoutQuiz = layoutQuiz;
    this.tvAddQuestion = tvAddQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPreviewQuizFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static VhPreviewQuizFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_preview_quiz_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPreviewQuizFlashcardBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // id always holds the last id tried, and the root assignment between lookups does not touch
    // it, so a failure at tv_add_question reports tv_add_question.
    missingId: {
      id = R.id.btn_check;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, so it has no null check and can never
      // reach the missing-id path; the cast needs the root to be a ConstraintLayout.
      ConstraintLayout layoutQuiz = (ConstraintLayout) rootView;

      id = R.id.tv_add_question;
      TextViewCustom tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new VhPreviewQuizFlashcardBinding((ConstraintLayout) rootView, btnCheck, layoutQuiz,
          tvAddQuestion, tvQuestion);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
