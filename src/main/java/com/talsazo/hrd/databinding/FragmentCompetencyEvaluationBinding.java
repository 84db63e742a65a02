/*
 * Binds the fragment_competency_evaluation layout, which has a RelativeLayout root, to its single
 * RecyclerView. inflate creates the tree and delegates to bind, and bind returns an instance only
 * when that list view is found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class FragmentCompetencyEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemCompetencyEvaluation;

  private FragmentCompetencyEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemCompetencyEvaluation) {
    this.rootView = rootView;
    this.rvItemCompetencyEvaluation = rvItemCompetencyEvaluation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetencyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetencyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards if requested, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competency_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetencyEvaluationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the failure message can name it.
    int id;
    missingId: {
      // This is the only required child, so a failed lookup always reports this id.
      id = R.id.rv_itemCompetencyEvaluation;
      RecyclerView rvItemCompetencyEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCompetencyEvaluation == null) {
        break missingId;
      }

      return new FragmentCompetencyEvaluationBinding((RelativeLayout) rootView,
          rvItemCompetencyEvaluation);
    }
    // Execution reaches here only when the RecyclerView lookup above returned null, and the
    // resource name of that id is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
