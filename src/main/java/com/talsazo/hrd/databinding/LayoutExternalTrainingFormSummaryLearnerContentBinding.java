/*
 * Inflates or wraps the layout_external_training_form_summary_learner_content layout and keeps
 * typed references to its root LinearLayout and five children: one ImageView and four
 * TextViewCustom views. Both inflate overloads end in bind, which looks each child up once by id.
 * It either builds the holder with every reference set or throws, so callers never get a partly
 * filled instance. All fields are final, and the holder keeps no other state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutExternalTrainingFormSummaryLearnerContentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's root LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearner;

  @NonNull
  public final TextViewCustom tvLearnerCode;

  @NonNull
  public final TextViewCustom tvLearnerDepartment;

  @NonNull
  public final TextViewCustom tvLearnerName;

  @NonNull
  public final TextViewCustom tvLearnerNo;

  private LayoutExternalTrainingFormSummaryLearnerContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearner, @NonNull TextViewCustom tvLearnerCode,
      @NonNull TextViewCustom tvLearnerDepartment, @NonNull TextViewCustom tvLearnerName,
      @NonNull TextViewCustom tvLearnerNo) {
    this.rootView = rootView;
    this.ivLearner = ivLearner;
    this.tvLearnerCode = tvLearnerCode;
    this.tvLearnerDepartment = tvLearnerDepartment;
    this.tvLearnerName = tvLearnerName;
    this.tvLearnerNo = tvLearnerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the explicit addView below does the attach; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_external_training_form_summary_learner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the failing view: if
      // ivLearner is found but tvLearnerCode is not, id still holds R.id.tvLearnerCode when the
      // block exits.
      id = R.id.ivLearner;
      ImageView ivLearner = ViewBindings.findChildViewById(rootView, id);
      if (ivLearner == null) {
        break missingId;
      }

      id = R.id.tvLearnerCode;
      TextViewCustom tvLearnerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCode == null) {
        break missingId;
      }

      id = R.id.tvLearnerDepartment;
      TextViewCustom tvLearnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerDepartment == null) {
        break missingId;
      }

      id = R.id.tvLearnerName;
      TextViewCustom tvLearnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerName == null) {
        break missingId;
      }

      id = R.id.tvLearnerNo;
      TextViewCustom tvLearnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerNo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs rootView to be a LinearLayout,
      // or a ClassCastException replaces the missing-view error.
      return new LayoutExternalTrainingFormSummaryLearnerContentBinding((LinearLayout) rootView,
          ivLearner, tvLearnerCode, tvLearnerDepartment, tvLearnerName, tvLearnerNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
