/*
 * Binds the schedule header layout to typed fields: back, previous and next image buttons, a page
 * text, a title text and its Toolbar. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding with all six views or
 * throws, naming the first missing id. The root must be an AppBarLayout; it is kept privately and
 * returned by getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewToolbarClickScheduleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView btnBackSchedule;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final Toolbar layoutTopSchedule;

  @NonNull
  public final TextViewCustom tvPage;

  @NonNull
  public final TextViewCustom tvTitleSchedule;

  private ViewToolbarClickScheduleBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView btnBackSchedule, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull Toolbar layoutTopSchedule,
      @NonNull TextViewCustom tvPage, @NonNull TextViewCustom tvTitleSchedule) {
    this.rootView = rootView;
    this.btnBackSchedule = btnBackSchedule;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.layoutTopSchedule = layoutTopSchedule;
    this.tvPage = tvPage;
    this.tvTitleSchedule = tvTitleSchedule;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarClickScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarClickScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens explicitly below, so root is
    // the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.view_toolbar_click_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not exposed as a public field. It is cast to AppBarLayout only at construction,
   * after all six lookups pass, so a wrong root class surfaces there as ClassCastException.
   */
  @NonNull
  public static ViewToolbarClickScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back_schedule;
      ImageView btnBackSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSchedule == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The Toolbar is found by id as a child, separate from the AppBarLayout root.
      id = R.id.layout_top_schedule;
      Toolbar layoutTopSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSchedule == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextViewCustom tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title_schedule;
      TextViewCustom tvTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSchedule == null) {
        break missingId;
      }

      return new ViewToolbarClickScheduleBinding((AppBarLayout) rootView, btnBackSchedule, btnNext,
          btnPrevious, layoutTopSchedule, tvPage, tvTitleSchedule);
    }
    // id still holds the failing lookup's value. A layout lacking tv_page yields that id's
    // resource name here, and tv_title_schedule is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
