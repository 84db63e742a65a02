/*
 * Holds typed references to the views of a toolbar layout with a LinearLayoutCompat root: back,
 * calendar, chat, filter and notification buttons, two badge views, an inner ConstraintLayout and
 * a title. Both inflate methods inflate the layout and hand its root to bind. bind looks up each
 * of the nine child views by id and builds the binding only when all of them are found. If any
 * lookup returns null, bind stops at that view and throws an exception naming its resource, so a
 * layout missing a listed id fails when it is bound rather than later, on field access.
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
 * Instances are made only by bind, through the private constructor, so every public field is
 * non-null once the binding exists.
 */
public final class ViewToolbarHome5Binding implements ViewBinding {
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
   * The chat badge is typed as a plain View, unlike the ImageView notification badge, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View imgBadgeChat;

  @NonNull
  public final ImageView imgBadgeNotification;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvTitle;

  private ViewToolbarHome5Binding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCalendar, @NonNull ImageView btnChat, @NonNull ImageView btnFilter,
      @NonNull ImageView btnNotification, @NonNull View imgBadgeChat,
      @NonNull ImageView imgBadgeNotification, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TextViewCustom tvTitle) {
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
  public static ViewToolbarHome5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarHome5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it, while passing false keeps the
    // inflater from attaching it; the attach happens just below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_toolbar_home_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarHome5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // In this labeled block, each break skips the return and jumps to the throw, with id still
    // holding the lookup that failed. For example, if btn_chat is absent, btn_back and
    // btn_calendar are found, id is left at R.id.btn_chat, and the error message names that
    // resource.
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

      // The root is cast to LinearLayoutCompat, so binding a root of any other type throws
      // ClassCastException here.
      return new ViewToolbarHome5Binding((LinearLayoutCompat) rootView, btnBack, btnCalendar,
          btnChat, btnFilter, btnNotification, imgBadgeChat, imgBadgeNotification, layoutToolbar,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
