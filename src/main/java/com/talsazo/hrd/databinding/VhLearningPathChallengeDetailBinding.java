/*
 * Wraps the vh_learning_path_challenge_detail layout around one ChallengeDetailDashboardView
 * inside a ConstraintLayout root; inflate creates the views, bind locates the dashboard view by
 * id, and the instance carries it plus the root.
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

public final class VhLearningPathChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from bind's lookup, so callers can use it without null checks.
   */
  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhLearningPathChallengeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VhLearningPathChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPathChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root that bind expects; when attachToParent
    // is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_learning_path_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPathChallengeDetailBinding bind(@NonNull View rootView) {
    ChallengeDetailDashboardView vChallengeDetailDashboardView = ViewBindings.findChildViewById(rootView, R.id.vChallengeDetailDashboardView);
    if (vChallengeDetailDashboardView == null) {
      // Resolves the id to its resource name so the exception message identifies the missing view
      // readably.
      String missingId =
          rootView.getResources().getResourceName(R.id.vChallengeDetailDashboardView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VhLearningPathChallengeDetailBinding((ConstraintLayout) rootView,
        vChallengeDetailDashboardView);
  }
}
