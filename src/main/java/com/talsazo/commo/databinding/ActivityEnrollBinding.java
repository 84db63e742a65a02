/*
 * Creates the typed holder of activity_enroll: the one-argument inflate delegates to the
 * three-argument one, which inflates, attaches if asked and hands the root to bind for the
 * required lookup.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.commo.R;

/**
 * Views of activity_enroll: the container of the screen's fragments.
 */
public final class ActivityEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  private ActivityEnrollBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here while not attaching lets the root take layout params fitting that
    // parent, and addView below then keeps those params.
    View root = inflater.inflate(R.layout.activity_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, when navHost is absent, the code after the labelled
      // block can report which view was missing.
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityEnrollBinding((ConstraintLayout) rootView, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
