/*
 * Holds typed references to the ten named child views of the
 * view_competency_detail_assessment_result layout, whose root is a ConstraintLayout. An inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called on a view
 * inflated from that layout elsewhere. bind looks the children up in the order the fields are
 * declared and builds the instance only when none is missing, so no public field of a returned
 * binding is null. The first absent child ends the process with a NullPointerException naming its
 * id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCompetencyDetailAssessmentResultBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnEvaluate;

  @NonNull
  public final TextViewCustom btnViewResult;

  @NonNull
  public final ImageView icDone;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final TextViewCustom tvAssessName;

  @NonNull
  public final TextViewCustom tvDateTime;

  @NonNull
  public final TextViewCustom tvDisableInfo;

  @NonNull
  public final TextViewCustom tvDone;

  @NonNull
  public final TextViewCustom tvResultTitle;

  private ViewCompetencyDetailAssessmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnEvaluate, @NonNull TextViewCustom btnViewResult,
      @NonNull ImageView icDone, @NonNull LinearLayout layoutDone,
      @NonNull ConstraintLayout layoutName, @NonNull TextViewCustom tvAssessName,
      @NonNull TextViewCustom tvDateTime, @NonNull TextViewCustom tvDisableInfo,
      @NonNull TextViewCustom tvDone, @NonNull TextViewCustom tvResultTitle) {
    this.rootView = rootView;
    this.btnEvaluate = btnEvaluate;
    this.btnViewResult = btnViewResult;
    this.icDone = icDone;
    this.layoutDone = layoutDone;
    this.layoutName = layoutName;
    this.tvAssessName = tvAssessName;
    this.tvDateTime = tvDateTime;
    this.tvDisableInfo = tvDisableInfo;
    this.tvDone = tvDone;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailAssessmentResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the root without layout params
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetencyDetailAssessmentResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, with parent used only for generating layout
    // params; the optional addView that follows is where attaching happens, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_competency_detail_assessment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailAssessmentResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.btnEvaluate;
      TextViewCustom btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.btnViewResult;
      TextViewCustom btnViewResult = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResult == null) {
        break missingId;
      }

      id = R.id.icDone;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.layoutDone;
      LinearLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layoutName;
      // A nested ConstraintLayout; the generic result is checked by the cast on assignment, so a
      // view with this id but a different type throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvAssessName;
      TextViewCustom tvAssessName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextViewCustom tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDisableInfo;
      TextViewCustom tvDisableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableInfo == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewCustom tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextViewCustom tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed, in field order.
      return new ViewCompetencyDetailAssessmentResultBinding((ConstraintLayout) rootView,
          btnEvaluate, btnViewResult, icDone, layoutDone, layoutName, tvAssessName, tvDateTime,
          tvDisableInfo, tvDone, tvResultTitle);
    }
    // Example: if both btnViewResult and tvDone are absent, the search stops at btnViewResult
    // because it comes first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
