/*
 * Holds typed references to the twelve named child views of the view_competency_detail_header
 * layout, whose root is a LinearLayout. Construction goes through bind, reached either from an
 * inflate overload after it inflates the layout or directly on a view inflated elsewhere. bind
 * resolves each id in field order and stops at the first one with no matching view. Otherwise it
 * passes all twelve views to the private constructor, so every field of a returned binding is set
 * and non-null. Because the fields are final, a binding keeps the same view objects for its whole
 * life.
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

public final class ViewCompetencyDetailHeaderBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts it to LinearLayout, so a
   * layout whose top element is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ConstraintLayout layoutEvaluationResult;

  @NonNull
  public final TextViewCustom tvCode;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvEvaResult;

  @NonNull
  public final TextViewCustom tvEvaResultTitle;

  @NonNull
  public final TextViewCustom tvEvaluationDateTime;

  @NonNull
  public final TextViewCustom tvGroup;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPicking;

  @NonNull
  public final TextViewCustom tvProficiencyLevelTitle;

  @NonNull
  public final TextViewCustom tvTarget;

  /**
   * Takes every view ready-made; its only caller is bind, after all null checks pass.
   */
  private ViewCompetencyDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icEdit, @NonNull ConstraintLayout layoutEvaluationResult,
      @NonNull TextViewCustom tvCode, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvEvaResult, @NonNull TextViewCustom tvEvaResultTitle,
      @NonNull TextViewCustom tvEvaluationDateTime, @NonNull TextViewCustom tvGroup,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPicking,
      @NonNull TextViewCustom tvProficiencyLevelTitle, @NonNull TextViewCustom tvTarget) {
    this.rootView = rootView;
    this.icEdit = icEdit;
    this.layoutEvaluationResult = layoutEvaluationResult;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvEvaResult = tvEvaResult;
    this.tvEvaResultTitle = tvEvaResultTitle;
    this.tvEvaluationDateTime = tvEvaluationDateTime;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvPicking = tvPicking;
    this.tvProficiencyLevelTitle = tvProficiencyLevelTitle;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params; whoever adds the
    // root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetencyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // leaving the addView below to attach, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_competency_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, while id, declared
    // outside it, keeps the value of that lookup.
    missingId: {
      id = R.id.icEdit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.layoutEvaluationResult;
      // A nested ConstraintLayout; the cast implied by the generic return means a view with this
      // id but another type throws ClassCastException rather than being reported missing.
      ConstraintLayout layoutEvaluationResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationResult == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEvaResult;
      TextViewCustom tvEvaResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaResult == null) {
        break missingId;
      }

      id = R.id.tvEvaResultTitle;
      TextViewCustom tvEvaResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaResultTitle == null) {
        break missingId;
      }

      id = R.id.tvEvaluationDateTime;
      TextViewCustom tvEvaluationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationDateTime == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextViewCustom tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPicking;
      TextViewCustom tvPicking = ViewBindings.findChildViewById(rootView, id);
      if (tvPicking == null) {
        break missingId;
      }

      id = R.id.tvProficiencyLevelTitle;
      TextViewCustom tvProficiencyLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextViewCustom tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have found a view.
      return new ViewCompetencyDetailHeaderBinding((LinearLayout) rootView, icEdit,
          layoutEvaluationResult, tvCode, tvDescription, tvEvaResult, tvEvaResultTitle,
          tvEvaluationDateTime, tvGroup, tvName, tvPicking, tvProficiencyLevelTitle, tvTarget);
    }
    // Example: if tvPicking is the only absent view, the nine lookups before it succeed, id equals
    // R.id.tvPicking here, and the exception message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
