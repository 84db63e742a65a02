/*
 * Binds a layout holding a ChipGroup and a ViewPager2 under a ConstraintLayout root to typed
 * fields. inflate builds the tree from its resource and passes it to bind. bind looks up chipGroup
 * and then vp, and throws if either is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMaterial5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so only bind creates an instance, once both views have been found.
   */
  private FragmentMaterial5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterial5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterial5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A true attachToParent adds the view with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * chipGroup is checked before vp, so when both are missing the message names chipGroup.
   */
  @NonNull
  public static FragmentMaterial5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with both children
      // present.
      return new FragmentMaterial5Binding((ConstraintLayout) rootView, chipGroup, vp);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
