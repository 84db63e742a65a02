/*
 * Binds the fragment_survey_list layout, a ConstraintLayout root holding a RecyclerView and a
 * TextViewCustom, to final fields. inflate creates the view tree, and bind finds both children,
 * throwing a NullPointerException with the resource name of the first one missing. The private
 * constructor is reached only when both exist.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentSurveyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final TextViewCustom tvTotal;

  private FragmentSurveyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSurvey, @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.rvSurvey = rvSurvey;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSurvey;
      RecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvSurvey == null) {
        break missingId;
      }

      // Searched only after rvSurvey was found; if both are missing, the message names rvSurvey,
      // since the first break ends the search.
      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type could fail the cast.
      return new FragmentSurveyListBinding((ConstraintLayout) rootView, rvSurvey, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
