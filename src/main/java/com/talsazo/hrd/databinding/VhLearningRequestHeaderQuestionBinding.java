/*
 * Binds the question header layout, whose root is a single TextViewCustom, so tvQuestion and
 * getRoot return the same view. inflate creates the view, and bind only null-checks and casts it,
 * with no child lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhLearningRequestHeaderQuestionBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom tvQuestion;

  private VhLearningRequestHeaderQuestionBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestHeaderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestHeaderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching waits for the check below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_learning_request_header_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestHeaderQuestionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a TextViewCustom.
    TextViewCustom tvQuestion = (TextViewCustom) rootView;

    return new VhLearningRequestHeaderQuestionBinding((TextViewCustom) rootView, tvQuestion);
  }
}
