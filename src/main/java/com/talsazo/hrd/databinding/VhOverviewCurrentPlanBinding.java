/*
 * Binds the views of the vh_overview_current_plan layout, including a nested header that has its
 * own binding class. inflate builds the tree and passes its root to bind. bind resolves eight
 * direct views and then the viewHeader container in a fixed order, throwing a NullPointerException
 * that names the first missing id. The header is found as a plain View and handed to
 * ViewOverviewCardHeaderBinding.bind. The object that returns is stored instead of the raw view,
 * so callers reach header children through viewHeader's own fields.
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

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public final class VhOverviewCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SemiCircleArcProgressBar from the semicirclearcprogressbar package; a view of another
   * class at this id fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SemiCircleArcProgressBar progressBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionNumber;

  @NonNull
  public final TextView tvCompetency;

  @NonNull
  public final TextView tvCompetencyNumber;

  @NonNull
  public final TextView tvCurrentPlanTitle;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalNumber;

  /**
   * Holds a binding object, not a View: the header's root view is viewHeader.getRoot(), and its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final ViewOverviewCardHeaderBinding viewHeader;

  /**
   * Called only from bind, once every lookup has produced a value, including the nested header
   * binding.
   */
  private VhOverviewCurrentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull SemiCircleArcProgressBar progressBar, @NonNull TextView tvAction,
      @NonNull TextView tvActionNumber, @NonNull TextView tvCompetency,
      @NonNull TextView tvCompetencyNumber, @NonNull TextView tvCurrentPlanTitle,
      @NonNull TextView tvGoal, @NonNull TextView tvGoalNumber,
      @NonNull ViewOverviewCardHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAction = tvAction;
    this.tvActionNumber = tvActionNumber;
    this.tvCompetency = tvCompetency;
    this.tvCompetencyNumber = tvCompetencyNumber;
    this.tvCurrentPlanTitle = tvCurrentPlanTitle;
    this.tvGoal = tvGoal;
    this.tvGoalNumber = tvGoalNumber;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOverviewCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout parameters and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters of the parent's
    // type; addView below attaches it when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_overview_current_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOverviewCurrentPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order matters for the error message: with both progressBar and tvGoal absent, the break at
    // progressBar fires first and only that id is reported.
    missingId: {
      id = R.id.progressBar;
      SemiCircleArcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionNumber;
      TextView tvActionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNumber == null) {
        break missingId;
      }

      id = R.id.tvCompetency;
      TextView tvCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetency == null) {
        break missingId;
      }

      id = R.id.tvCompetencyNumber;
      TextView tvCompetencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyNumber == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlanTitle;
      TextView tvCurrentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvGoalNumber;
      TextView tvGoalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNumber == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      // Looked up as a plain View because only the nested binding needs its concrete type; this
      // null check covers the header container itself, not the views inside it.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The nested bind receives the header view as its own root, so its lookups search inside the
      // header rather than the whole card; it runs only after all eight direct lookups have
      // succeeded.
      ViewOverviewCardHeaderBinding binding_viewHeader = ViewOverviewCardHeaderBinding.bind(viewHeader);

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even though every child was found.
      return new VhOverviewCurrentPlanBinding((ConstraintLayout) rootView, progressBar, tvAction,
          tvActionNumber, tvCompetency, tvCompetencyNumber, tvCurrentPlanTitle, tvGoal,
          tvGoalNumber, binding_viewHeader);
    }
    // A missing progressBar gives "Missing required view with ID: com.talsazo.hrd:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
