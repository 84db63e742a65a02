/*
 * Wraps the activity_learning_material_list layout, whose only tracked child is the FrameLayout
 * nav_host under a ConstraintLayout root. inflate builds the tree, optionally adds it to a parent
 * and calls bind, which checks for nav_host before building the binding.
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

public final class ActivityLearningMaterialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHost;

  private ActivityLearningMaterialListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLearningMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root. The parent only supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_learning_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningMaterialListBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the missing case throws at once with
    // nav_host's resource name.
    FrameLayout navHost = ViewBindings.findChildViewById(rootView, R.id.nav_host);
    if (navHost == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_host);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than looked up, so a root of another type fails with
    // ClassCastException.
    return new ActivityLearningMaterialListBinding((ConstraintLayout) rootView, navHost);
  }
}
