/*
 * Binds the activity_sync_progress layout, a LinearLayout root with a loading view, a list, a
 * title text view, and two included toolbars that each use their own binding class. bind looks up
 * the five children in order, wraps each include in its nested binding as soon as it is found, and
 * builds the object only when none is missing. Both inflate overloads reach bind with the freshly
 * inflated root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivitySyncProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding for the include_tool_bar child; it and viewToolbarClickSchedule use separate
   * binding classes.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitleName;

  @NonNull
  public final ViewToolbarClickScheduleBinding viewToolbarClickSchedule;

  private ActivitySyncProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvTitleName,
      @NonNull ViewToolbarClickScheduleBinding viewToolbarClickSchedule) {
    this.rootView = rootView;
    this.includeToolBar = includeToolBar;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvTitleName = tvTitleName;
    this.viewToolbarClickSchedule = viewToolbarClickSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root for bind; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_sync_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.include_tool_bar;
      // Includes are found as plain Views and then wrapped. include_tool_bar is bound here, before
      // loadingView is checked, so its bind runs even if a later child turns out to be missing.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextViewCustom tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.viewToolbarClickSchedule;
      View viewToolbarClickSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarClickSchedule == null) {
        break missingId;
      }
      // This is the last lookup. If viewToolbarClickSchedule is absent, the three earlier children
      // have already been found and include_tool_bar already bound, yet the call still ends in the
      // exception below.
      ViewToolbarClickScheduleBinding binding_viewToolbarClickSchedule = ViewToolbarClickScheduleBinding.bind(viewToolbarClickSchedule);

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivitySyncProgressBinding((LinearLayout) rootView, binding_includeToolBar,
          loadingView, rvItem, tvTitleName, binding_viewToolbarClickSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
