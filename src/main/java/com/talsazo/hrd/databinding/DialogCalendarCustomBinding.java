/*
 * Binds the dialog_calendar_custom layout to typed, final fields so callers reach its six child
 * views without their own lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each child by ID and passes them, with the root cast to RelativeLayout, to the
 * private constructor. An instance therefore exists only when every view was found; otherwise bind
 * throws and nothing is returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogCalendarCustomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final MaterialCalendarView calendarViewManyDays;

  @NonNull
  public final MaterialCalendarView calendarViewOneDay;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvSubmit;

  private DialogCalendarCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnSubmit,
      @NonNull MaterialCalendarView calendarViewManyDays,
      @NonNull MaterialCalendarView calendarViewOneDay, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvSubmit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.calendarViewManyDays = calendarViewManyDays;
    this.calendarViewOneDay = calendarViewOneDay;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater returning the layout's root instead of the parent, which bind
    // needs. The parent only supplies layout params, and attaching is done by hand below, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each search, so after a break it holds the ID that was not found. For
    // example, with btn_submit absent, the second check breaks with id equal to R.id.btn_submit.
    missingId: {
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.calendarViewManyDays;
      MaterialCalendarView calendarViewManyDays = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewManyDays == null) {
        break missingId;
      }

      id = R.id.calendarViewOneDay;
      MaterialCalendarView calendarViewOneDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewOneDay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view itself is a RelativeLayout.
      return new DialogCalendarCustomBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          calendarViewManyDays, calendarViewOneDay, tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
