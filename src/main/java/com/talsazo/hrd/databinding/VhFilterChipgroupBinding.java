/*
 * Provides typed fields for vh_filter_chipgroup: a ChipGroup, an AppCompatImageView and three
 * TextViewCustom views inside a ConstraintLayout root. inflate creates the detached tree and
 * passes it to bind. bind searches the five children in order and returns the binding only if
 * every one is found; otherwise it throws naming the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhFilterChipgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as found; bind adds or configures no chips.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView ivHideIcon;

  @NonNull
  public final TextViewCustom tvClear;

  @NonNull
  public final TextViewCustom tvSelectedChioce;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhFilterChipgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatImageView ivHideIcon,
      @NonNull TextViewCustom tvClear, @NonNull TextViewCustom tvSelectedChioce,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.ivHideIcon = ivHideIcon;
    this.tvClear = tvClear;
    this.tvSelectedChioce = tvSelectedChioce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFilterChipgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterChipgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent, so bind
    // receives the ConstraintLayout. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_filter_chipgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterChipgroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and the block is left, id
    // identifies that view. With ivHideIcon absent, chipGroup was already found and tvClear onward
    // are never searched.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.ivHideIcon;
      AppCompatImageView ivHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHideIcon == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextViewCustom tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSelectedChioce;
      TextViewCustom tvSelectedChioce = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedChioce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new VhFilterChipgroupBinding((ConstraintLayout) rootView, chipGroup, ivHideIcon,
          tvClear, tvSelectedChioce, tvTitle);
    }
    // getResourceName supplies the package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
