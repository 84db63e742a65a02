/*
 * Wraps the vh_search_account_skeleton layout. Its binding exposes only the LinearLayoutCompat
 * root and no child views, so inflate and bind do no ID lookups and cannot fail on a missing view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhSearchAccountSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private VhSearchAccountSkeletonBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchAccountSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchAccountSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_account_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchAccountSkeletonBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only checks are this explicit null test and the cast below. The
    // cast throws ClassCastException for a root that is not a LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhSearchAccountSkeletonBinding((LinearLayoutCompat) rootView);
  }
}
