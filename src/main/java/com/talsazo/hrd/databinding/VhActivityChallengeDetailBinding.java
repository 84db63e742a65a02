/*
 * Binds the vh_activity_challenge_detail layout: a ConstraintLayout root with one required
 * ChallengeDetailDashboardView child. inflate creates the view tree detached and passes it to
 * bind, which throws a NullPointerException naming the child's resource if the lookup finds
 * nothing.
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

public final class VhActivityChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  private VhActivityChallengeDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static VhActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own view; it is added to
    // parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_activity_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vChallengeDetailDashboardView;
      // The lookup searches the root's descendants, so the root cannot stand in for this view even
      // if it carries the same id.
      ChallengeDetailDashboardView vChallengeDetailDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new VhActivityChallengeDetailBinding((ConstraintLayout) rootView, vChallengeDetailDashboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
