/*
 * Inflates or wraps a row layout and keeps typed references to a ProgressBar and two text views
 * inside it. Both inflate overloads route to bind. bind looks the three children up in order and
 * constructs the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemQuestionListResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final TextViewCustom tvItemQuestion;

  public final TextViewCustom tvPercent;

  /**
   * Private; bind supplies it only with views it has checked are non-null.
   */
  private VhItemQuestionListResultBinding(ConstraintLayout rootView, ProgressBar progressBar,
      TextViewCustom tvItemQuestion, TextViewCustom tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvItemQuestion = tvItemQuestion;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemQuestionListResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemQuestionListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root. addView attaches it on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_item_question_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemQuestionListResultBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: if progressBar is found but tvItemQuestion is missing, id is R.id.tvItemQuestion
      // at the break, and tvPercent is never searched.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvItemQuestion;
      TextViewCustom tvItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuestion == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new VhItemQuestionListResultBinding((ConstraintLayout) rootView, progressBar,
          tvItemQuestion, tvPercent);
    }
    // Reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
