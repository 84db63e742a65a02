/*
 * Wraps the LinearLayoutCompat root of R.layout.vh_slot_list_skeleton and exposes no child views,
 * so bind performs no id lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class VhSlotListSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private VhSlotListSkeletonBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSlotListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSlotListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_slot_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSlotListSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and a null cast succeeds, so without this check a null
    // root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new VhSlotListSkeletonBinding((LinearLayoutCompat) rootView);
  }
}
