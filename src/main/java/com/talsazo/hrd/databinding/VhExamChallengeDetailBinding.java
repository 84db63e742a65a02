/*
 * Wraps the vh_exam_challenge_detail layout, whose ConstraintLayout root holds a single
 * ChallengeDetailDashboardView. bind, reached directly or through inflate, looks that child up and
 * throws naming its id if it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailDashboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhExamChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhExamChallengeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VhExamChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching, when requested, is done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_exam_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamChallengeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the exception below can name it if the view is
      // missing.
      id = R.id.v_challenge_detail_dashboard_view;
      ChallengeDetailDashboardView vChallengeDetailDashboardView =
          (ChallengeDetailDashboardView) ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child was found; another root type
      // throws ClassCastException.
      return new VhExamChallengeDetailBinding((ConstraintLayout) rootView,
          vChallengeDetailDashboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
