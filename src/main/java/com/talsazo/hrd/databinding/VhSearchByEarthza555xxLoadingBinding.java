/*
 * Wraps the vh_search_by_earthza555xx_loading layout and exposes only its ConstraintLayout root.
 * No child views are looked up, so inflating cannot fail on a missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhSearchByEarthza555xxLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VhSearchByEarthza555xxLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchByEarthza555xxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchByEarthza555xxLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to the parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_by_earthza555xx_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchByEarthza555xxLoadingBinding bind(@NonNull View rootView) {
    // The explicit null test and the cast below are the only checks. A root that is not a
    // ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhSearchByEarthza555xxLoadingBinding((ConstraintLayout) rootView);
  }
}
