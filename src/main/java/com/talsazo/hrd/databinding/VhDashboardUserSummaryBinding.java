/*
 * Binds the vh_dashboard_user_summary layout, rooted in a LinearLayout, to typed fields: a
 * PieChart, a RecyclerView, two labels and the layouts that hold them. The inflate overloads
 * create the tree and pass the root to bind. bind fetches each child by id in order and throws at
 * the first one missing, so a returned instance is always fully populated.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.github.mikephil.charting.charts.PieChart;

public final class VhDashboardUserSummaryBinding implements ViewBinding {
  /**
   * The root behind getRoot, and the same object that rootview exposes publicly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PieChart, so a view with the chart id of any other class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The root LinearLayout itself, taken by casting in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCompleted;

  @NonNull
  public final TextViewCustom tvShowPercent;

  private VhDashboardUserSummaryBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull ConstraintLayout layoutConstraint, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rootview, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvCompleted, @NonNull TextViewCustom tvShowPercent) {
    this.rootView = rootView;
    this.chart = chart;
    this.layoutConstraint = layoutConstraint;
    this.linearLayout = linearLayout;
    this.rootview = rootview;
    this.rvItem = rvItem;
    this.tvCompleted = tvCompleted;
    this.tvShowPercent = tvShowPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardUserSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the root. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_dashboard_user_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardUserSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here, and the code after the block turns the id last assigned into
    // the error message.
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This step does not set id, so a missing-view error can never name the root.
      LinearLayout rootview = (LinearLayout) rootView;

      // rv_item comes after the root cast, so it is reported only when chart, layout_constraint
      // and linearLayout are all present.
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextViewCustom tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_show_percent;
      TextViewCustom tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      return new VhDashboardUserSummaryBinding((LinearLayout) rootView, chart, layoutConstraint,
          linearLayout, rootview, rvItem, tvCompleted, tvShowPercent);
    }
    // If rv_item were missing, the message would name rv_item. tv_completed and tv_show_percent
    // would not be checked at all, because the break skips them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
