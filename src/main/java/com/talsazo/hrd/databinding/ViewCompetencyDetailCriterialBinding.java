/*
 * Holds typed references to the three named children of the view_competency_detail_criterial
 * layout, one FlexboxLayout and two text views, under a ConstraintLayout root. inflate produces
 * the view tree and passes its root to bind. bind resolves all three ids and only then builds the
 * instance, so its public fields are never null, and a missing child ends in a
 * NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCompetencyDetailCriterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout layoutCriteriaItem;

  @NonNull
  public final TextViewCustom tvCriteriaTitle;

  @NonNull
  public final TextViewCustom tvResultTitle;

  private ViewCompetencyDetailCriterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout layoutCriteriaItem, @NonNull TextViewCustom tvCriteriaTitle,
      @NonNull TextViewCustom tvResultTitle) {
    this.rootView = rootView;
    this.layoutCriteriaItem = layoutCriteriaItem;
    this.tvCriteriaTitle = tvCriteriaTitle;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailCriterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetencyDetailCriterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attach is false; addView
    // attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_competency_detail_criterial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailCriterialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id lives outside the labeled block, so it still names the failed lookup after a break.
    missingId: {
      id = R.id.layoutCriteriaItem;
      FlexboxLayout layoutCriteriaItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCriteriaItem == null) {
        break missingId;
      }

      id = R.id.tvCriteriaTitle;
      TextViewCustom tvCriteriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCriteriaTitle == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextViewCustom tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ViewCompetencyDetailCriterialBinding((ConstraintLayout) rootView,
          layoutCriteriaItem, tvCriteriaTitle, tvResultTitle);
    }
    // Example: a layout lacking tvCriteriaTitle gets past layoutCriteriaItem, breaks at the second
    // lookup, and reports R.id.tvCriteriaTitle by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
