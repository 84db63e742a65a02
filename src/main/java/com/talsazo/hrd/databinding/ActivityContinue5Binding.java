/*
 * Holds the ConstraintLayout root of the activity_continue5 layout together with its single
 * FragmentContainerView, creating both through inflate or bind and failing in bind if the
 * container id is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContinue5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container for the navigation host; it is the only child this binding checks for.
   */
  @NonNull
  public final FragmentContainerView navHost;

  private ActivityContinue5Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinue5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and no container layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinue5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached manually, so bind always receives the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_continue5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinue5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always reports R.id.navHost.
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if bind is given a
      // view of another type.
      return new ActivityContinue5Binding((ConstraintLayout) rootView, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
