/*
 * Wraps the vh_chip layout, whose root view is itself a ChipGroup, so bind has no child views to
 * look up by ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

public final class VhChipBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private VhChipBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChipBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming the parameter, because the
    // annotation alone does not stop a null from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chipGroup and the root field refer to the same object. A root that is not a ChipGroup throws
    // ClassCastException here.
    ChipGroup chipGroup = (ChipGroup) rootView;

    return new VhChipBinding((ChipGroup) rootView, chipGroup);
  }
}
