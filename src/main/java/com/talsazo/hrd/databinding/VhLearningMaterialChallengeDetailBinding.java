/*
 * Wraps the vh_learning_material_challenge_detail layout, whose ConstraintLayout root hosts one
 * ChallengeDetailDashboardView; inflate builds the tree, bind finds that view by id, and the
 * instance exposes it together with getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailDashboardView;

public final class VhLearningMaterialChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null once bind returns, since bind throws instead of building an instance without
   * it.
   */
  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhLearningMaterialChallengeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeDetailDashboardView vChallengeDetailDashboardView) {
    this.rootView = rootView;
    this.vChallengeDetailDashboardView = vChallengeDetailDashboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningMaterialChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningMaterialChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, not the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.vh_learning_material_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningMaterialChallengeDetailBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, and its generic return type lets the result be assigned
    // to ChallengeDetailDashboardView without an explicit cast.
    ChallengeDetailDashboardView vChallengeDetailDashboardView = ViewBindings.findChildViewById(rootView, R.id.vChallengeDetailDashboardView);
    if (vChallengeDetailDashboardView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.vChallengeDetailDashboardView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casts the root to ConstraintLayout, so binding a view tree with a different root type throws
    // ClassCastException.
    return new VhLearningMaterialChallengeDetailBinding((ConstraintLayout) rootView,
        vChallengeDetailDashboardView);
  }
}
