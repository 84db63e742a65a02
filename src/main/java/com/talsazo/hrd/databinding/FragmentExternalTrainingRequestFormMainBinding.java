/*
 * Binds the request form main layout, which needs two children under its ConstraintLayout root: an
 * action bar and a fragment container. The inflate overloads create the tree and pass it to bind.
 * bind checks both ids in order and builds the immutable binding only when each was found.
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

public final class FragmentExternalTrainingRequestFormMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final FragmentContainerView navHost;

  private FragmentExternalTrainingRequestFormMainBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExternalTrainingRequestFormMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTrainingRequestFormMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; manual attachment below
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_external_training_request_form_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTrainingRequestFormMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last id searched, so a break reports exactly the missing view.
    missingId: {
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      // The resource is named nav_host while the field is navHost.
      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentExternalTrainingRequestFormMainBinding((ConstraintLayout) rootView,
          actionBarView, navHost);
    }
    // The message carries the full resource name from getResourceName, which throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
