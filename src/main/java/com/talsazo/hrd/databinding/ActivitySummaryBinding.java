/*
 * Binds the activity_summary layout to typed fields. Its RelativeLayout root holds buttons, icons,
 * row layouts, a loading view, a list, text views, an inner LinearLayout with id root_view, and an
 * included toolbar wrapped in its own ViewToolbarBinding. Both inflate overloads end in bind,
 * which resolves the fourteen children in order and builds the object only when all of them exist.
 * The fields are final, so the binding stays tied to one inflated tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * The outer layout root returned by getRoot; it is kept apart from the public rootView field,
   * which is a LinearLayout child found by the id root_view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ButtonCustom btnBack;

  @NonNull
  public final ButtonCustom btnSubmit;

  @NonNull
  public final ImageView iconExpenses;

  @NonNull
  public final ImageView iconSchedule;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutSchedule;

  /**
   * A nested binding for the included toolbar rather than a plain view; the toolbar's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  /**
   * A child of the root, not the root itself; callers that want the top-level view must use
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvExpenseTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStartEndDate;

  @NonNull
  public final TextViewCustom tvStartEndDateTitle;

  /**
   * Called only from bind with views already checked for null; the first parameter is the outer
   * root, and the tenth is the root_view child.
   */
  private ActivitySummaryBinding(@NonNull RelativeLayout rootView_, @NonNull ButtonCustom btnBack,
      @NonNull ButtonCustom btnSubmit, @NonNull ImageView iconExpenses,
      @NonNull ImageView iconSchedule, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutSchedule, @NonNull ViewToolbarBinding layoutToolBar,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvExpenseTitle,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvStartEndDate,
      @NonNull TextViewCustom tvStartEndDateTitle) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.iconExpenses = iconExpenses;
    this.iconSchedule = iconSchedule;
    this.layoutButton = layoutButton;
    this.layoutSchedule = layoutSchedule;
    this.layoutToolBar = layoutToolBar;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvName = tvName;
    this.tvStartEndDate = tvStartEndDate;
    this.tvStartEndDateTitle = tvStartEndDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root rather than parent, so bind receives
    // the view it has to search, and parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run top to bottom, and a break leaves id at the failing view. For example, if
    // icon_schedule is absent, the exception names icon_schedule, and none of the ten later
    // lookups run.
    missingId: {
      id = R.id.btnBack;
      ButtonCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon_expenses;
      ImageView iconExpenses = ViewBindings.findChildViewById(rootView, id);
      if (iconExpenses == null) {
        break missingId;
      }

      id = R.id.icon_schedule;
      ImageView iconSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconSchedule == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      // The included layout is found as a plain View and handed to ViewToolbarBinding.bind before
      // loadingView is looked up, so anything that bind throws surfaces ahead of later missing-id
      // checks.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Held in a local named rootViewLayout because the parameter already uses the name rootView;
      // this is the root_view child, and it fills the constructor's rootView slot.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_expense_title;
      TextViewCustom tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_end_date;
      TextViewCustom tvStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_end_date_title;
      TextViewCustom tvStartEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDateTitle == null) {
        break missingId;
      }

      // The cast needs the outer root to be a RelativeLayout; another root type throws
      // ClassCastException even when all fourteen children are present.
      return new ActivitySummaryBinding((RelativeLayout) rootView, btnBack, btnSubmit, iconExpenses,
          iconSchedule, layoutButton, layoutSchedule, binding_layoutToolBar, loadingView,
          rootViewLayout, rvItem, tvExpenseTitle, tvName, tvStartEndDate, tvStartEndDateTitle);
    }
    // Reports the full resource name of whichever id was last tried, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
