/*
 * Binds the vh_dashboard_content_provider_summary layout: eight TextViewCustom children under a
 * LinearLayout root. The inflate overloads inflate the view and delegate to bind, which looks up
 * all eight children by id, in field order, before touching the root. The root is cast only when
 * the constructor is called, so its type is checked after the child lookups. Unlike the other
 * dashboard bindings here, there is no public alias for the root; it is reachable only through
 * getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDashboardContentProviderSummaryBinding implements ViewBinding {
  /**
   * The only handle on the root view; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvAdded;

  @NonNull
  public final TextViewCustom tvCompleted;

  @NonNull
  public final TextViewCustom tvLearningHours;

  @NonNull
  public final TextViewCustom tvNameContentProvider;

  @NonNull
  public final TextViewCustom tvTimeSpending;

  @NonNull
  public final TextViewCustom tvTitleAdded;

  @NonNull
  public final TextViewCustom tvTitleCompleted;

  @NonNull
  public final TextViewCustom tvTitleTimeSpending;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private VhDashboardContentProviderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvAdded, @NonNull TextViewCustom tvCompleted,
      @NonNull TextViewCustom tvLearningHours, @NonNull TextViewCustom tvNameContentProvider,
      @NonNull TextViewCustom tvTimeSpending, @NonNull TextViewCustom tvTitleAdded,
      @NonNull TextViewCustom tvTitleCompleted, @NonNull TextViewCustom tvTitleTimeSpending) {
    this.rootView = rootView;
    this.tvAdded = tvAdded;
    this.tvCompleted = tvCompleted;
    this.tvLearningHours = tvLearningHours;
    this.tvNameContentProvider = tvNameContentProvider;
    this.tvTimeSpending = tvTimeSpending;
    this.tvTitleAdded = tvTitleAdded;
    this.tvTitleCompleted = tvTitleCompleted;
    this.tvTitleTimeSpending = tvTitleTimeSpending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, with no further lookup.
    return rootView;
  }

  @NonNull
  public static VhDashboardContentProviderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent; call the three-argument form when a container's LayoutParams are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardContentProviderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; with attachToParent true it must be non-null or the
    // addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.vh_dashboard_content_provider_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static VhDashboardContentProviderSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed.
    missingId: {
      // The first missing view in this order ends the lookups; if tv_completed and tv_title_added
      // are both absent, only tv_completed is named.
      id = R.id.tv_added;
      // A view with this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      TextViewCustom tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextViewCustom tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_learning_hours;
      TextViewCustom tvLearningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningHours == null) {
        break missingId;
      }

      id = R.id.tv_name_content_provider;
      TextViewCustom tvNameContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_time_spending;
      TextViewCustom tvTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpending == null) {
        break missingId;
      }

      id = R.id.tv_title_added;
      TextViewCustom tvTitleAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdded == null) {
        break missingId;
      }

      id = R.id.tv_title_completed;
      TextViewCustom tvTitleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompleted == null) {
        break missingId;
      }

      id = R.id.tv_title_time_spending;
      TextViewCustom tvTitleTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeSpending == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root is reported with ClassCastException
      // only after all eight children have been found.
      return new VhDashboardContentProviderSummaryBinding((LinearLayout) rootView, tvAdded,
          tvCompleted, tvLearningHours, tvNameContentProvider, tvTimeSpending, tvTitleAdded,
          tvTitleCompleted, tvTitleTimeSpending);
    }
    // The failing id becomes a readable package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
