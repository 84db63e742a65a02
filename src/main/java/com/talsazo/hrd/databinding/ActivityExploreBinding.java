/*
 * Gives typed access to the explore layout. inflate creates the tree from activity_explore
 * unattached, optionally adds it to the parent, and passes it to bind. bind requires one child,
 * nav_host, typed here as a FrameLayout, and pairs it with the root. If nav_host is absent, it
 * throws NullPointerException with the id's resource name.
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

public final class ActivityExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityExploreBinding((ConstraintLayout) rootView, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name obtained from the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityExploreBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
