/*
 * Wraps the team-learning layout, a ConstraintLayout holding a header TextView and a detail
 * TextView. inflate creates the tree from R.layout.fragment_my_team_learning and passes it to
 * bind, which finds both text views by id and stores them with the root. Lookups run detail first,
 * then header, so if both are missing the error names only the detail id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class FragmentMyTeamLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMyTeamLearningDetail;

  @NonNull
  public final TextView tvMyTeamLearningHeader;

  private FragmentMyTeamLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMyTeamLearningDetail, @NonNull TextView tvMyTeamLearningHeader) {
    this.rootView = rootView;
    this.tvMyTeamLearningDetail = tvMyTeamLearningDetail;
    this.tvMyTeamLearningHeader = tvMyTeamLearningHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. The root is added to it only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_team_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamLearningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_my_team_learning_detail;
      TextView tvMyTeamLearningDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamLearningDetail == null) {
        break missingId;
      }

      id = R.id.tv_my_team_learning_header;
      TextView tvMyTeamLearningHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamLearningHeader == null) {
        break missingId;
      }

      return new FragmentMyTeamLearningBinding((ConstraintLayout) rootView,
          tvMyTeamLearningDetail, tvMyTeamLearningHeader);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a readable package:type/entry name, for example one ending in
    // id/tv_my_team_learning_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
