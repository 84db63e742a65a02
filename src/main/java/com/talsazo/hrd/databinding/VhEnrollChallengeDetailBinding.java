/*
 * Binds the vh_enroll_challenge_detail layout, whose LinearLayout root must contain one
 * ChallengeDetailDashboardView. inflate builds the tree and calls bind, which looks that view up
 * by id and either returns a binding holding both views or throws a NullPointerException naming
 * the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailDashboardView;

public final class VhEnrollChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhEnrollChallengeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ChallengeDetailDashboardView vChallengeDetailDashboardView) {
    this.rootView = rootView;
    this.vChallengeDetailDashboardView = vChallengeDetailDashboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEnrollChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEnrollChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the parent here only supplies layout params;
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_enroll_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEnrollChallengeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only leave id as R.id.vChallengeDetailDashboardView, so
    // that is the only name the error message can carry.
    missingId: {
      id = R.id.vChallengeDetailDashboardView;
      ChallengeDetailDashboardView vChallengeDetailDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new VhEnrollChallengeDetailBinding((LinearLayout) rootView,
          vChallengeDetailDashboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
