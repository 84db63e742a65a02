/*
 * Holds typed references to the five named child views of the view_competency_detail_progress
 * layout, a ProgressBar and four text views under a ConstraintLayout root. inflate builds the tree
 * and passes its root to bind. bind finds each id in field order and builds the instance only if
 * all five are present, so its public fields are never null; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCompetencyDetailProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvProgressTitle;

  @NonNull
  public final TextViewCustom tvTitleCurrent;

  @NonNull
  public final TextViewCustom tvTitleTarget;

  private ViewCompetencyDetailProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvProgressTitle, @NonNull TextViewCustom tvTitleCurrent,
      @NonNull TextViewCustom tvTitleTarget) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitleCurrent = tvTitleCurrent;
    this.tvTitleTarget = tvTitleTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetencyDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_competency_detail_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id outlives the labeled block, so after a break it identifies the lookup that returned null.
    missingId: {
      id = R.id.progressBar;
      // A view with this id that is not a ProgressBar throws ClassCastException at this assignment
      // rather than being reported missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextViewCustom tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCurrent;
      TextViewCustom tvTitleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrent == null) {
        break missingId;
      }

      id = R.id.tvTitleTarget;
      TextViewCustom tvTitleTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTarget == null) {
        break missingId;
      }

      return new ViewCompetencyDetailProgressBinding((ConstraintLayout) rootView, progressBar,
          tvPercent, tvProgressTitle, tvTitleCurrent, tvTitleTarget);
    }
    // Example: a layout without tvTitleTarget passes the first four lookups and reaches here with
    // id equal to R.id.tvTitleTarget, the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
