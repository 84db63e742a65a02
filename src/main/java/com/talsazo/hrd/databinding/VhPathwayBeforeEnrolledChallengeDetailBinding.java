/*
 * Binds the vh_pathway_before_enrolled_challenge_detail layout, a ConstraintLayout root containing
 * one ChallengeDetailDashboardView. Both inflate methods hand the inflated root to bind. bind
 * finds that view by id and either builds the binding or throws an exception naming the missing
 * id.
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

public final class VhPathwayBeforeEnrolledChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null, because bind throws rather than construct the binding when this view
   * cannot be found.
   */
  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhPathwayBeforeEnrolledChallengeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VhPathwayBeforeEnrolledChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayBeforeEnrolledChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is this layout's own root, and then attaches it by
    // hand. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_pathway_before_enrolled_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPathwayBeforeEnrolledChallengeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vChallengeDetailDashboardView;
      // The generic lookup takes its type from this assignment, so a view with this id but a
      // different type fails with a ClassCastException rather than a null.
      ChallengeDetailDashboardView vChallengeDetailDashboardView =
          ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      return new VhPathwayBeforeEnrolledChallengeDetailBinding((ConstraintLayout) rootView,
          vChallengeDetailDashboardView);
    }
    // Reached only from the break above, so id here is always R.id.vChallengeDetailDashboardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
