/*
 * Wraps a layout whose root is a ConstraintLayout with no looked-up children, so the binding
 * carries only that root. Both inflate overloads end in bind, which checks the view for null and
 * casts it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VhProfile5SpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VhProfile5SpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfile5SpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the numeric resource id straight to the inflater with attachToRoot false so the
    // returned view is the new root; addView attaches it when asked.
    View root = inflater.inflate(2131559336, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5SpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhProfile5SpaceBinding((ConstraintLayout) rootView);
  }
}
