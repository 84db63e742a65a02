/*
 * Gives typed access to the learning-request form screen: an action bar view above a
 * FragmentContainerView that hosts navigation. inflate creates the hierarchy and hands it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;

public final class ActivityLearningRequestFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  /**
   * The fragment container, found under the id nav_host.
   */
  @NonNull
  public final FragmentContainerView navHost;

  private ActivityLearningRequestFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_learning_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningRequestFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.actionBarView;
      // The action bar is checked first, so if both views are missing, the error names
      // actionBarView.
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityLearningRequestFormBinding((ConstraintLayout) rootView, actionBarView,
          navHost);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
