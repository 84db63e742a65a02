/*
 * Binds the vh_dashboard_session layout, rooted in a LinearLayout, to typed fields: a
 * MaterialCalendarView and three numbered pairs of icon and label. The inflate overloads build the
 * tree and delegate to bind. bind checks each child in a fixed order and throws on the first one
 * absent, so any instance it returns has every reference set.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class VhDashboardSessionBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same LinearLayout as the public rootview field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView iconSession1;

  @NonNull
  public final ImageView iconSession2;

  @NonNull
  public final ImageView iconSession3;

  /**
   * Filled by casting the root, not by an id lookup, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvSession1;

  @NonNull
  public final TextViewCustom tvSession2;

  @NonNull
  public final TextViewCustom tvSession3;

  /**
   * Reachable only from bind, which passes views that are already non-null.
   */
  private VhDashboardSessionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ImageView iconSession1,
      @NonNull ImageView iconSession2, @NonNull ImageView iconSession3,
      @NonNull LinearLayout rootview, @NonNull TextViewCustom tvSession1,
      @NonNull TextViewCustom tvSession2, @NonNull TextViewCustom tvSession3) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.iconSession1 = iconSession1;
    this.iconSession2 = iconSession2;
    this.iconSession3 = iconSession3;
    this.rootview = rootview;
    this.tvSession1 = tvSession1;
    this.tvSession2 = tvSession2;
    this.tvSession3 = tvSession3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. The parent is used only to work
    // out layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.vh_dashboard_session, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardSessionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. Control then skips the return and reaches
    // the throw, with id still naming the view that failed.
    missingId: {
      id = R.id.calendarView;
      // The calendar is looked up first, so if it is missing its id is the one reported, whatever
      // else is also absent.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.icon_session_1;
      ImageView iconSession1 = ViewBindings.findChildViewById(rootView, id);
      if (iconSession1 == null) {
        break missingId;
      }

      id = R.id.icon_session_2;
      ImageView iconSession2 = ViewBindings.findChildViewById(rootView, id);
      if (iconSession2 == null) {
        break missingId;
      }

      id = R.id.icon_session_3;
      ImageView iconSession3 = ViewBindings.findChildViewById(rootView, id);
      if (iconSession3 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_session_1;
      TextViewCustom tvSession1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession1 == null) {
        break missingId;
      }

      id = R.id.tv_session_2;
      TextViewCustom tvSession2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession2 == null) {
        break missingId;
      }

      id = R.id.tv_session_3;
      TextViewCustom tvSession3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSession3 == null) {
        break missingId;
      }

      return new VhDashboardSessionBinding((LinearLayout) rootView, calendarView, iconSession1,
          iconSession2, iconSession3, rootview, tvSession1, tvSession2, tvSession3);
    }
    // If tv_session_2 and tv_session_3 were both absent, id would still hold R.id.tv_session_2 at
    // the break, so the resource name of tv_session_2 is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
