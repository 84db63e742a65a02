/*
 * Wraps the inflated vh_likert_survey_result layout, a ConstraintLayout root holding a RadarChart,
 * and exposes that chart as a field. Both inflate overloads end in bind, which finds the chart by
 * id and either builds the binding or throws naming the absent view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.github.mikephil.charting.charts.RadarChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLikertSurveyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadarChart radarChart;

  private VhLikertSurveyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarChart radarChart) {
    this.rootView = rootView;
    this.radarChart = radarChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLikertSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLikertSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the returned
    // view is the layout's own root. Attaching is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_likert_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLikertSurveyResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      // The root is cast only after the chart is found, so a root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new VhLikertSurveyResultBinding((ConstraintLayout) rootView, radarChart);
    }
    // Turns the numeric id into its full resource name, so a layout without the chart gives a
    // message ending in id/radarChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
