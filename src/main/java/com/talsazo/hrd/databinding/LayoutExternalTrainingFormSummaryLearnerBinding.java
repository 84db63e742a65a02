/*
 * Wraps the learner section of the external training form summary: a header text view and a
 * RecyclerView for the learner list, under a ConstraintLayout root. The binding only holds these
 * references, so the caller must set an adapter on rvLearner before the list can show rows. bind
 * resolves the list first and then the header, and stops at the first one missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutExternalTrainingFormSummaryLearnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLearner;

  @NonNull
  public final TextViewCustom tvHeaderLearner;

  private LayoutExternalTrainingFormSummaryLearnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLearner, @NonNull TextViewCustom tvHeaderLearner) {
    this.rootView = rootView;
    this.rvLearner = rvLearner;
    this.tvHeaderLearner = tvHeaderLearner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching happens afterwards when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_external_training_form_summary_learner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rv_learner and then tv_header_learner, so if both views are absent the
    // error names rv_learner.
    missingId: {
      id = R.id.rv_learner;
      RecyclerView rvLearner = ViewBindings.findChildViewById(rootView, id);
      if (rvLearner == null) {
        break missingId;
      }

      id = R.id.tv_header_learner;
      TextViewCustom tvHeaderLearner = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLearner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new LayoutExternalTrainingFormSummaryLearnerBinding((ConstraintLayout) rootView,
          rvLearner, tvHeaderLearner);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
