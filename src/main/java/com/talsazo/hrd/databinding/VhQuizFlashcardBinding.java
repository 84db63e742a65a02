/*
 * Gives typed access to the vh_quiz_flashcard layout, whose ConstraintLayout root also serves as
 * the layoutQuiz field. Both inflate overloads inflate the layout and call bind, which can also be
 * used on an existing root. bind resolves three children by id and returns an instance only when
 * all three are found. Otherwise it throws a NullPointerException naming the first missing one.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuizFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCheck;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutQuiz;

  @NonNull
  public final TextViewCustom tvAddQuestion;

  /**
   * Holds an EditTextCustom despite its tv prefix, so it is editable text rather than a
   * TextViewCustom.
   */
  @NonNull
  public final EditTextCustom tvQuestion;

  /**
   * Private and reachable only from bind. The same ConstraintLayout is passed both as rootView and
   * as layoutQuiz.
   */
  private VhQuizFlashcardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCheck,
      @NonNull ConstraintLayout layoutQuiz, @NonNull TextViewCustom tvAddQuestion,
      @NonNull EditTextCustom tvQuestion) {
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
  public static VhQuizFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuizFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout itself, then attaches it manually if
    // requested. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.vh_quiz_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuizFlashcardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so the failing one can be named. The cast below sets no id,
      // because it performs no lookup.
      id = R.id.btnCheck;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // The root view itself is the quiz layout.
      ConstraintLayout layoutQuiz = (ConstraintLayout) rootView;

      id = R.id.tvAddQuestion;
      TextViewCustom tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      EditTextCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new VhQuizFlashcardBinding((ConstraintLayout) rootView, btnCheck, layoutQuiz,
          tvAddQuestion, tvQuestion);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
