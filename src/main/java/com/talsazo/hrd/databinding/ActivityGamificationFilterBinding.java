/*
 * Binds the gamification filter screen's view tree: text views, ConstraintLayouts, image views,
 * LinearLayoutCompats, two radio buttons, two spinners, a toolbar and an EmptyView. inflate builds
 * R.layout.activity_gamification_filter and hands the root to bind. bind looks up all twenty-five
 * children by id in a fixed order and throws, naming the first one absent. The root is stored
 * twice: once in the private root that getRoot returns and once in the public rootView field, both
 * pointing at the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Unlike a plain layout binding, the field named rootView here is public and holds the root
 * itself, while getRoot reads the private root; code may use either and gets the same view.
 */
public final class ActivityGamificationFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root into both this field and rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextViewCustom btnApply;

  /**
   * Held as a ConstraintLayout, so only ConstraintLayout and View members are reachable on it
   * without a further cast.
   */
  @NonNull
  public final ConstraintLayout btnEndDate;

  @NonNull
  public final TextViewCustom btnReset;

  @NonNull
  public final ConstraintLayout btnStartDate;

  @NonNull
  public final ImageView imgDateArrow;

  @NonNull
  public final ImageView imgDepartmentArrow;

  @NonNull
  public final LinearLayoutCompat layoutCustomPeriod;

  @NonNull
  public final LinearLayoutCompat layoutDatePeriod;

  @NonNull
  public final ConstraintLayout layoutDateSpinner;

  @NonNull
  public final LinearLayoutCompat layoutDepartment;

  @NonNull
  public final ConstraintLayout layoutDepartmentSpinner;

  /**
   * bind checks only that a view of this class exists under R.id.loading_view; it sets no state on
   * it.
   */
  @NonNull
  public final EmptyView loadingView;

  /**
   * Stored separately from radioBtnDatePeriod; bind checks that each one is present but links them
   * in no way, so any grouping between them comes from the layout.
   */
  @NonNull
  public final RadioButton radioBtnCustomPeriod;

  @NonNull
  public final RadioButton radioBtnDatePeriod;

  /**
   * A public alias of the root, produced by a cast rather than a lookup, so no id is checked for
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both spinners are returned exactly as inflated, with no adapter or selection set here, so
   * filling them falls to the caller.
   */
  @NonNull
  public final Spinner spinnerDateFilter;

  @NonNull
  public final Spinner spinnerDepartmentFilter;

  /**
   * Found under R.id.toolBar, with a capital B, an id separate from the R.id.toolbar that
   * ActivityFormBinding uses; it is the androidx.appcompat Toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvEndDate;

  @NonNull
  public final TextViewCustom tvEndDateTitle;

  @NonNull
  public final TextViewCustom tvFilterBy;

  @NonNull
  public final TextViewCustom tvStartDate;

  @NonNull
  public final TextViewCustom tvStartDateTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Takes the root twice, first as root and later as rootView; bind passes the same object for
   * both, so the two fields never differ.
   */
  private ActivityGamificationFilterBinding(@NonNull ConstraintLayout root,
      @NonNull TextViewCustom btnApply, @NonNull ConstraintLayout btnEndDate,
      @NonNull TextViewCustom btnReset, @NonNull ConstraintLayout btnStartDate,
      @NonNull ImageView imgDateArrow, @NonNull ImageView imgDepartmentArrow,
      @NonNull LinearLayoutCompat layoutCustomPeriod, @NonNull LinearLayoutCompat layoutDatePeriod,
      @NonNull ConstraintLayout layoutDateSpinner, @NonNull LinearLayoutCompat layoutDepartment,
      @NonNull ConstraintLayout layoutDepartmentSpinner, @NonNull EmptyView loadingView,
      @NonNull RadioButton radioBtnCustomPeriod, @NonNull RadioButton radioBtnDatePeriod,
      @NonNull ConstraintLayout rootView, @NonNull Spinner spinnerDateFilter,
      @NonNull Spinner spinnerDepartmentFilter, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDepartment,
      @NonNull TextViewCustom tvEndDate, @NonNull TextViewCustom tvEndDateTitle,
      @NonNull TextViewCustom tvFilterBy, @NonNull TextViewCustom tvStartDate,
      @NonNull TextViewCustom tvStartDateTitle, @NonNull TextViewCustom tvTitle) {
    this.root = root;
    this.btnApply = btnApply;
    this.btnEndDate = btnEndDate;
    this.btnReset = btnReset;
    this.btnStartDate = btnStartDate;
    this.imgDateArrow = imgDateArrow;
    this.imgDepartmentArrow = imgDepartmentArrow;
    this.layoutCustomPeriod = layoutCustomPeriod;
    this.layoutDatePeriod = layoutDatePeriod;
    this.layoutDateSpinner = layoutDateSpinner;
    this.layoutDepartment = layoutDepartment;
    this.layoutDepartmentSpinner = layoutDepartmentSpinner;
    this.loadingView = loadingView;
    this.radioBtnCustomPeriod = radioBtnCustomPeriod;
    this.radioBtnDatePeriod = radioBtnDatePeriod;
    this.rootView = rootView;
    this.spinnerDateFilter = spinnerDateFilter;
    this.spinnerDepartmentFilter = spinnerDepartmentFilter;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvFilterBy = tvFilterBy;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns root, not rootView, although the two refer to the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGamificationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamificationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the new root, which bind needs;
    // parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.activity_gamification_filter, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all twenty-five children before constructing, so a binding is never created with some
   * views present and others null.
   */
  @NonNull
  public static ActivityGamificationFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // The assignment casts the found view to TextViewCustom, so a view with this id but another
      // class throws ClassCastException instead of taking the missing-id path.
      TextViewCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_end_date;
      ConstraintLayout btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextViewCustom btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      ConstraintLayout btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.img_date_arrow;
      ImageView imgDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDateArrow == null) {
        break missingId;
      }

      id = R.id.img_department_arrow;
      ImageView imgDepartmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDepartmentArrow == null) {
        break missingId;
      }

      id = R.id.layout_custom_period;
      LinearLayoutCompat layoutCustomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPeriod == null) {
        break missingId;
      }

      id = R.id.layout_date_period;
      LinearLayoutCompat layoutDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePeriod == null) {
        break missingId;
      }

      id = R.id.layout_date_spinner;
      ConstraintLayout layoutDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSpinner == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayoutCompat layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_department_spinner;
      ConstraintLayout layoutDepartmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartmentSpinner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.radio_btn_custom_period;
      RadioButton radioBtnCustomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnCustomPeriod == null) {
        break missingId;
      }

      id = R.id.radio_btn_date_period;
      RadioButton radioBtnDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDatePeriod == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. If all fourteen earlier views are found
      // but the root is not a ConstraintLayout, ClassCastException is thrown here before the
      // spinners are checked. If an earlier view is missing, the NullPointerException path is
      // taken first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spinner_date_filter;
      Spinner spinnerDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateFilter == null) {
        break missingId;
      }

      id = R.id.spinner_department_filter;
      Spinner spinnerDepartmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartmentFilter == null) {
        break missingId;
      }

      // The lookup uses the capital-B id, matching the field name toolBar.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextViewCustom tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_title;
      TextViewCustom tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_filterBy;
      TextViewCustom tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextViewCustom tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_title;
      TextViewCustom tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument casts rootView again while rootView_ supplies the public alias, so root
      // and rootView end up as the same object.
      return new ActivityGamificationFilterBinding((ConstraintLayout) rootView, btnApply, btnEndDate,
          btnReset, btnStartDate, imgDateArrow, imgDepartmentArrow, layoutCustomPeriod,
          layoutDatePeriod, layoutDateSpinner, layoutDepartment, layoutDepartmentSpinner,
          loadingView, radioBtnCustomPeriod, radioBtnDatePeriod, rootView_, spinnerDateFilter,
          spinnerDepartmentFilter, toolBar, tvDate, tvDepartment, tvEndDate, tvEndDateTitle,
          tvFilterBy, tvStartDate, tvStartDateTitle, tvTitle);
    }
    // For example, a layout that lacks spinner_department_filter but has every earlier view fails
    // with that id's resource name, and toolBar and the later text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the failing id can be matched directly
    // against the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
