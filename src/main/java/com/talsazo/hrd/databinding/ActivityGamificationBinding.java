/*
 * Binds the gamification screen, whose RelativeLayout root has one required child: a
 * FragmentContainerView found under R.id.nav_host_fragment. inflate creates the tree from
 * R.layout.activity_gamification and defers to bind. bind either returns a binding holding that
 * child or throws with its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ActivityGamificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityGamificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the XML root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than the parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_gamification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment rather than breaking out.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Casting here means a root other than RelativeLayout throws ClassCastException, even when
      // the child exists.
      return new ActivityGamificationBinding((RelativeLayout) rootView, navHostFragment);
    }
    // With only one lookup, a missing nav_host_fragment is the sole way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
