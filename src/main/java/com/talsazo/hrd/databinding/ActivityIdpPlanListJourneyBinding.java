/*
 * Binds the activity_idp_plan_list_journey layout, exposing an action bar, a list for plan items,
 * a description text and a no-content block with its text. bind resolves the five child ids in a
 * fixed order and throws on the first one missing. Otherwise it wraps them with the root, which
 * must be a ConstraintLayout. Both inflate overloads route through bind, so a layout that loses a
 * view fails at inflation time.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdpPlanListJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final RecyclerView rvItemPlanList;

  @NonNull
  public final TextViewCustom tvDecs;

  @NonNull
  public final TextViewCustom tvNoContent;

  /**
   * Private, so every field is set only from views bind has already checked for null.
   */
  private ActivityIdpPlanListJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull LinearLayout layoutNoContent,
      @NonNull RecyclerView rvItemPlanList, @NonNull TextViewCustom tvDecs,
      @NonNull TextViewCustom tvNoContent) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.layoutNoContent = layoutNoContent;
    this.rvItemPlanList = rvItemPlanList;
    this.tvDecs = tvDecs;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdpPlanListJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdpPlanListJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // params, and inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_idp_plan_list_journey, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdpPlanListJourneyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order matters only for the message: if layout_no_content and tv_no_content are both
      // absent, the error names layout_no_content.
      id = R.id.action_bar_view;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, because the lookup's type comes from the variable.
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.rv_item_plan_list;
      RecyclerView rvItemPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPlanList == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextViewCustom tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, even after
      // every child lookup passed.
      return new ActivityIdpPlanListJourneyBinding((ConstraintLayout) rootView, actionBarView,
          layoutNoContent, rvItemPlanList, tvDecs, tvNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
