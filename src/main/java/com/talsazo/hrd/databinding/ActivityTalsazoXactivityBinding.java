/*
 * Binds the activity_talsazo_xactivity layout, exposing its root as a ConstraintLayout and one
 * FrameLayout child. Inflation always runs unattached and then goes through bind. bind returns a
 * binding only if that child exists, and otherwise throws a NullPointerException with its resource
 * name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

/**
 * Binding for activity_talsazo_xactivity with a single required child, navHost.
 */
public final class ActivityTalsazoXactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast to ConstraintLayout in bind once the child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHost;

  /**
   * Private, so only bind creates instances and navHost is always non-null.
   */
  private ActivityTalsazoXactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalsazoXactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalsazoXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_talsazo_xactivity, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalsazoXactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.navHost;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // The cast runs only after navHost is found; a different root type throws
      // ClassCastException.
      return new ActivityTalsazoXactivityBinding((ConstraintLayout) rootView, navHost);
    }
    // Turns the id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
