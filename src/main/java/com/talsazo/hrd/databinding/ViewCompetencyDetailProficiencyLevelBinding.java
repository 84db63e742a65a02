/*
 * Holds typed references to the six named child views of the
 * view_competency_detail_proficiency_level layout, an ImageView and five text views under a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind resolves
 * each id in field order and calls the private constructor only when all six are found, so a
 * returned binding never holds a null field. The first id with no matching view ends bind with a
 * NullPointerException that names it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCompetencyDetailProficiencyLevelBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind's cast needs the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvLevel;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTitleMain;

  private ViewCompetencyDetailProficiencyLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIconNoResult, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvLevel, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTitleMain) {
    this.rootView = rootView;
    this.icIconNoResult = icIconNoResult;
    this.tvDetail = tvDetail;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNoContent = tvNoContent;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailProficiencyLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root carries no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetencyDetailProficiencyLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, so parent only shapes layout params; addView does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_competency_detail_proficiency_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailProficiencyLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is declared before the labeled block, after a break it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.icIconNoResult;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextViewCustom tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      return new ViewCompetencyDetailProficiencyLevelBinding((ConstraintLayout) rootView,
          icIconNoResult, tvDetail, tvLevel, tvName, tvNoContent, tvTitleMain);
    }
    // Example: if icIconNoResult is missing, the very first lookup breaks, no other child is
    // checked, and the message names icIconNoResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
