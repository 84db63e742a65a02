/*
 * Holds typed references to the views of a toolbar layout with a calendar and notification
 * variant. The LinearLayoutCompat root contains the same nine ids, looked up in the same order, as
 * ViewToolbarHome5Binding, but the views are inflated from their own layout resource. Inflation
 * passes the new root to bind. bind finds the back, calendar, chat, filter and notification
 * buttons, the two badges, the inner ConstraintLayout and the title one after another. It returns
 * a binding only if every lookup succeeds; otherwise it throws with the name of the first id it
 * could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it passes in only
 * non-null views.
 */
public final class ViewToolbarHome5CalendarNotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnNotification;

  /**
   * The chat badge is only known to be a View; the notification badge is an ImageView.
   */
  @NonNull
  public final View imgBadgeChat;

  @NonNull
  public final ImageView imgBadgeNotification;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvTitle;

  private ViewToolbarHome5CalendarNotiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCalendar, @NonNull ImageView btnChat,
      @NonNull ImageView btnFilter, @NonNull ImageView btnNotification,
      @NonNull View imgBadgeChat, @NonNull ImageView imgBadgeNotification,
      @NonNull ConstraintLayout layoutToolbar, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.btnChat = btnChat;
    this.btnFilter = btnFilter;
    this.btnNotification = btnNotification;
    this.imgBadgeChat = imgBadgeChat;
    this.imgBadgeNotification = imgBadgeNotification;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarHome5CalendarNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with a null parent and never attaches, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarHome5CalendarNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached by the inflater. The
    // addView call below attaches it when asked, and throws a NullPointerException if parent is
    // null at that point.
    View root = inflater.inflate(R.layout.view_toolbar_home_5_calendar_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarHome5CalendarNotiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out of this block to the throw below. Because id is reassigned before
    // each lookup, it names the failing view. For example, a layout without img_badge_notification
    // passes the first six lookups and reports R.id.img_badge_notification.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.img_badge_chat;
      View imgBadgeChat = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeChat == null) {
        break missingId;
      }

      id = R.id.img_badge_notification;
      ImageView imgBadgeNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeNotification == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat means a root of a different class throws
      // ClassCastException after all nine lookups have succeeded.
      return new ViewToolbarHome5CalendarNotiBinding((LinearLayoutCompat) rootView, btnBack,
          btnCalendar, btnChat, btnFilter, btnNotification, imgBadgeChat, imgBadgeNotification,
          layoutToolbar, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
