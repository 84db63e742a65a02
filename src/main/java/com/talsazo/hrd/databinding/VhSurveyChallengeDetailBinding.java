/*
 * Binds R.layout.vh_survey_challenge_detail, whose only required child is a
 * ChallengeDetailDashboardView under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which either returns an instance holding both views or throws naming the
 * missing id.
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

public final class VhSurveyChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhSurveyChallengeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VhSurveyChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSurveyChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind needs; attaching with
    // a null parent would throw at addView.
    View root = inflater.inflate(R.layout.vh_survey_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSurveyChallengeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With one lookup, the only failure id can report is R.id.vChallengeDetailDashboardView.
    missingId: {
      id = R.id.vChallengeDetailDashboardView;
      ChallengeDetailDashboardView vChallengeDetailDashboardView =
          ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VhSurveyChallengeDetailBinding((ConstraintLayout) rootView,
          vChallengeDetailDashboardView);
    }
    // An unknown id makes getResourceName throw Resources.NotFoundException instead of this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
