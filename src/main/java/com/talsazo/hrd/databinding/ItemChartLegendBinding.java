/*
 * Inflates or wraps a chart-legend row: a LinearLayout root holding a color ImageView and a
 * TextViewCustom label, exposed as final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so every instance holds views that were actually found. bind
 * throws a NullPointerException naming the first missing child rather than returning a partly
 * filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icColorLegend;

  @NonNull
  public final TextViewCustom tvLegendName;

  private ItemChartLegendBinding(@NonNull LinearLayout rootView, @NonNull ImageView icColorLegend,
      @NonNull TextViewCustom tvLegendName) {
    this.rootView = rootView;
    this.icColorLegend = icColorLegend;
    this.tvLegendName = tvLegendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // detached. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartLegendBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.ic_color_legend;
      ImageView icColorLegend = ViewBindings.findChildViewById(rootView, id);
      if (icColorLegend == null) {
        break missingId;
      }

      id = R.id.tv_legend_name;
      TextViewCustom tvLegendName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendName == null) {
        break missingId;
      }

      return new ItemChartLegendBinding((LinearLayout) rootView, icColorLegend, tvLegendName);
    }
    // id still holds the value set before the failed lookup, so a missing label gives a message
    // ending in id/tv_legend_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
