/*
 * Binds the vh_filter_item_v5 layout, a LinearLayout root holding a ChipGroup and a title text
 * view, to typed fields. Both inflate overloads end in bind, which looks up each child by id and
 * builds the immutable holder. Callers then reach the views through the public fields and getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

/**
 * FILTER5 !! This is v5 Filter ChipGroup !!
 *
 */

public final class VhFilterItemV5Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept as the LinearLayout it was cast to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static VhFilterItemV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterItemV5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below, so the returned root is the inflated view and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_filter_item_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterItemV5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first missing view.
    // chip_group is checked before tv_title, and that order decides which id the error names.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new VhFilterItemV5Binding((LinearLayout) rootView, chipGroup, tvTitle);
    }
    // Converts the numeric id to its resource name, in the form package:id/tv_title, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterItemV5Binding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
