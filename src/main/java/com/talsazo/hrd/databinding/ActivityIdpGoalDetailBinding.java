/*
 * Binds the activity_idp_goal_detail layout: two text buttons, a navigation bar, a RecyclerView
 * and two included layouts, which are exposed as their own binding objects rather than raw views.
 * Inflation always goes through bind. bind resolves the ids in order, stops at the first absent
 * one and throws with its resource name. Otherwise it returns a binding whose root is cast to
 * ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdpGoalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnBack;

  @NonNull
  public final TextViewCustom btnNext;

  /**
   * Holds the included toolbar's binding instead of its root view, so callers reach the toolbar's
   * children through this field's own fields.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolBar;

  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final RecyclerView rvItemAction;

  /**
   * Wraps the included goal detail view in the same way as the toolbar field above.
   */
  @NonNull
  public final ViewIdpGoalDetailBinding viewGoalDetail;

  /**
   * Private, so a binding exists only after bind has found every view and wrapped both includes.
   */
  private ActivityIdpGoalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnBack, @NonNull TextViewCustom btnNext,
      @NonNull ToolbarCloseLayoutBinding includeToolBar, @NonNull ConstraintLayout navigationBar,
      @NonNull RecyclerView rvItemAction, @NonNull ViewIdpGoalDetailBinding viewGoalDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.includeToolBar = includeToolBar;
    this.navigationBar = navigationBar;
    this.rvItemAction = rvItemAction;
    this.viewGoalDetail = viewGoalDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdpGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdpGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so inflate returns the layout
    // root itself, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_idp_goal_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdpGoalDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      // Fetched as a plain View because only the include's root is needed here; it is handed to
      // the nested binding's bind just below.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null, and it happens
      // before navigation_bar is looked up.
      ToolbarCloseLayoutBinding binding_includeToolBar = ToolbarCloseLayoutBinding.bind(includeToolBar);

      id = R.id.navigation_bar;
      ConstraintLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rv_item_action;
      RecyclerView rvItemAction = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAction == null) {
        break missingId;
      }

      id = R.id.view_goal_detail;
      // If this include is the only absent view, every earlier lookup succeeds and the error names
      // view_goal_detail.
      View viewGoalDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewGoalDetail == null) {
        break missingId;
      }
      ViewIdpGoalDetailBinding binding_viewGoalDetail = ViewIdpGoalDetailBinding.bind(viewGoalDetail);

      // Stores the two nested bindings, not the raw include views, and casts the root, which
      // throws ClassCastException for any other root type.
      return new ActivityIdpGoalDetailBinding((ConstraintLayout) rootView, btnBack, btnNext,
          binding_includeToolBar, navigationBar, rvItemAction, binding_viewGoalDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
