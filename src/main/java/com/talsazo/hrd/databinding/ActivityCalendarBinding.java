/*
 * Gives typed access to the views of the activity_calendar layout, including a month calendar, a
 * list, a loading view and a nested toolbar binding. Both inflate overloads create the root
 * unattached, add it to the parent only on request, and hand it to bind. bind resolves ten ids in
 * a fixed order beneath the root and stops at the first one not found. An object is built only
 * once every view is present and the toolbar view has been wrapped in its own binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.santalu.emptyview.EmptyView;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnAllCalendar;

  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final ButtonCustom btnMyCalendar;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvMonthYear;

  /**
   * Not a raw view: the view found under view_toolbar is wrapped by ViewToolbarBinding.bind, so
   * its children are reached through this field.
   */
  @NonNull
  public final ViewToolbarBinding viewToolbar;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnAllCalendar, @NonNull LinearLayout btnExpand,
      @NonNull ButtonCustom btnMyCalendar, @NonNull MaterialCalendarView calendarView,
      @NonNull ImageView imgArrow, @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvMonthYear,
      @NonNull ViewToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnAllCalendar = btnAllCalendar;
    this.btnExpand = btnExpand;
    this.btnMyCalendar = btnMyCalendar;
    this.calendarView = calendarView;
    this.imgArrow = imgArrow;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvDate = tvDate;
    this.tvMonthYear = tvMonthYear;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the root to it. With a null parent, attachToParent must be false or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in sequence is
      // reported. For example, a layout lacking both btn_expand and tv_date fails naming
      // btn_expand.
      id = R.id.btn_all_calendar;
      ButtonCustom btnAllCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCalendar == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      LinearLayout btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_my_calendar;
      ButtonCustom btnMyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCalendar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextViewCustom tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so the nested binding is never given
      // null.
      ViewToolbarBinding binding_viewToolbar = ViewToolbarBinding.bind(viewToolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new ActivityCalendarBinding((LinearLayout) rootView, btnAllCalendar, btnExpand,
          btnMyCalendar, calendarView, imgArrow, loadingView, rvItem, tvDate, tvMonthYear,
          binding_viewToolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
