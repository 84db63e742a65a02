/*
 * Binds the vh_dashboard_content_duration layout: two icon ImageViews and four TextViewCustom
 * views under a LinearLayout root. The inflate overloads produce the view and pass it to bind,
 * which looks up each child by id in a fixed order, casts the root, and throws with the resource
 * name of the first child it cannot find. If every child is found, the private constructor stores
 * them all in final fields, and getRoot returns the root.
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

public final class VhDashboardContentDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLearningHours;

  @NonNull
  public final ImageView icTimeSpending;

  /**
   * Assigned from the same cast root as the private rootView, so both fields and getRoot() refer
   * to one view.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvLearningHours;

  @NonNull
  public final TextViewCustom tvLearningHoursTitle;

  @NonNull
  public final TextViewCustom tvTimeSpending;

  @NonNull
  public final TextViewCustom tvTimeSpendingTitle;

  private VhDashboardContentDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLearningHours, @NonNull ImageView icTimeSpending,
      @NonNull LinearLayout rootview, @NonNull TextViewCustom tvLearningHours,
      @NonNull TextViewCustom tvLearningHoursTitle, @NonNull TextViewCustom tvTimeSpending,
      @NonNull TextViewCustom tvTimeSpendingTitle) {
    this.rootView = rootView;
    this.icLearningHours = icLearningHours;
    this.icTimeSpending = icTimeSpending;
    this.rootview = rootview;
    this.tvLearningHours = tvLearningHours;
    this.tvLearningHoursTitle = tvLearningHoursTitle;
    this.tvTimeSpending = tvTimeSpending;
    this.tvTimeSpendingTitle = tvTimeSpendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardContentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardContentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout root; attaching, which
    // requires a non-null parent, happens afterwards.
    View root = inflater.inflate(R.layout.vh_dashboard_content_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardContentDurationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The two icon lookups come before the root cast, so if ic_learning_hours is absent the
      // missing-view exception is thrown even when the root is not a LinearLayout.
      id = R.id.ic_learning_hours;
      // A view found with this id but of another class fails with ClassCastException at this
      // assignment rather than counting as missing.
      ImageView icLearningHours = ViewBindings.findChildViewById(rootView, id);
      if (icLearningHours == null) {
        break missingId;
      }

      id = R.id.ic_time_spending;
      ImageView icTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (icTimeSpending == null) {
        break missingId;
      }

      // Only reached after both icons are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_learning_hours;
      TextViewCustom tvLearningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningHours == null) {
        break missingId;
      }

      id = R.id.tv_learning_hours_title;
      TextViewCustom tvLearningHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningHoursTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_spending;
      TextViewCustom tvTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpending == null) {
        break missingId;
      }

      // The last of six lookups; the return below runs only when each of them found its view.
      id = R.id.tv_time_spending_title;
      TextViewCustom tvTimeSpendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpendingTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object already held in rootview.
      return new VhDashboardContentDurationBinding((LinearLayout) rootView, icLearningHours,
          icTimeSpending, rootview, tvLearningHours, tvLearningHoursTitle, tvTimeSpending,
          tvTimeSpendingTitle);
    }
    // id holds the lookup that failed, which getResourceName turns into the package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
