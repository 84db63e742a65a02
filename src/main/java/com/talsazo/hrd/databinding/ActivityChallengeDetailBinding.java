/*
 * Gives typed access to the activity_challenge_detail layout: an action bar, a start button, a
 * divider container and a widget list, all under a ConstraintLayout root. inflate creates the root
 * without attaching it, optionally adds it to the parent, then calls bind. bind checks the four
 * ids in order and builds the object only when every one resolves; otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final MaterialButton btStartLearningButton;

  @NonNull
  public final ConstraintLayout clDividerContainer;

  @NonNull
  public final RecyclerView rvChallengeDetailWidgets;

  private ActivityChallengeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull MaterialButton btStartLearningButton,
      @NonNull ConstraintLayout clDividerContainer,
      @NonNull RecyclerView rvChallengeDetailWidgets) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.btStartLearningButton = btStartLearningButton;
    this.clDividerContainer = clDividerContainer;
    this.rvChallengeDetailWidgets = rvChallengeDetailWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens on the next line, so bind still receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.btStartLearningButton;
      MaterialButton btStartLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (btStartLearningButton == null) {
        break missingId;
      }

      id = R.id.clDividerContainer;
      // clDividerContainer is a second ConstraintLayout found under the root, kept apart from
      // rootView.
      ConstraintLayout clDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDividerContainer == null) {
        break missingId;
      }

      id = R.id.rvChallengeDetailWidgets;
      RecyclerView rvChallengeDetailWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeDetailWidgets == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout; a different root raises
      // ClassCastException.
      return new ActivityChallengeDetailBinding((ConstraintLayout) rootView, actionBarView,
          btStartLearningButton, clDividerContainer, rvChallengeDetailWidgets);
    }
    // id holds whichever lookup broke out of the block. For example, if actionBarView resolves but
    // btStartLearningButton does not, the message names btStartLearningButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
