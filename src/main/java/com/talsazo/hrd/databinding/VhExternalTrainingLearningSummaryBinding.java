/*
 * Binds the vh_external_training_learning_summary layout, whose root must be a ConstraintLayout
 * holding two required custom text views. Both inflate overloads inflate the layout and delegate
 * to bind. bind returns a filled binding or throws an exception naming the missing id.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingLearningSummaryBinding implements ViewBinding {
  /**
   * Kept private and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvSummary;

  @NonNull
  public final TextViewCustom tvSummaryTitle;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private VhExternalTrainingLearningSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvSummary, @NonNull TextViewCustom tvSummaryTitle) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingLearningSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attaching happens later through addView, so bind sees the
   * inflated root and not the parent.
   */
  @NonNull
  public static VhExternalTrainingLearningSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_learning_summary, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // If tv_summary is found but tv_summary_title is not, id holds R.id.tv_summary_title when the
    // block is left.
    missingId: {
      id = R.id.tv_summary;
      TextViewCustom tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      TextViewCustom tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // Reached only if both text views exist; the root must be a ConstraintLayout for the cast.
      return new VhExternalTrainingLearningSummaryBinding((ConstraintLayout) rootView, tvSummary,
          tvSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
