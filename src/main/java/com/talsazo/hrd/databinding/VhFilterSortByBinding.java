/*
 * Binds the vh_filter_sort_by layout to typed public fields: a ConstraintLayout root carrying a
 * RadioGroup, five MaterialRadioButtons, an image view and three text views. bind looks up the ten
 * children in a fixed order and builds the holder only when all exist; otherwise it throws naming
 * the first missing id. Both inflate overloads create the view tree and delegate to bind. getRoot
 * hands back the same root bind received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * FILTER
 *
 */
public final class VhFilterSortByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RadioButton1 to RadioButton5 are each found by the id of the same name, R.id.RadioButton1 to
   * R.id.RadioButton5.
   */
  @NonNull
  public final MaterialRadioButton RadioButton1;

  @NonNull
  public final MaterialRadioButton RadioButton2;

  @NonNull
  public final MaterialRadioButton RadioButton3;

  @NonNull
  public final MaterialRadioButton RadioButton4;

  @NonNull
  public final MaterialRadioButton RadioButton5;

  @NonNull
  public final AppCompatImageView ivHideIcon;

  /**
   * This is looked up by its own id, separately from the buttons; bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupSortBy;

  @NonNull
  public final TextViewCustom tvClear;

  @NonNull
  public final TextViewCustom tvSelectedChioce;

  @NonNull
  public final TextViewCustom tvSortBy;

  @NonNull
  public static VhFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vh_filter_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterSortByBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order, each assigning id first. If RadioButton3 is absent,
    // the block breaks with id equal to R.id.RadioButton3, and RadioButton4 onward are never
    // searched.
    missingId: {
      id = R.id.RadioButton1;
      MaterialRadioButton RadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton1 == null) {
        break missingId;
      }

      id = R.id.RadioButton2;
      MaterialRadioButton RadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton2 == null) {
        break missingId;
      }

      id = R.id.RadioButton3;
      MaterialRadioButton RadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton3 == null) {
        break missingId;
      }

      id = R.id.RadioButton4;
      MaterialRadioButton RadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton4 == null) {
        break missingId;
      }

      id = R.id.RadioButton5;
      MaterialRadioButton RadioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton5 == null) {
        break missingId;
      }

      // The image and text views are checked only after all five buttons, so a layout lacking both
      // a button and tv_clear reports the button.
      id = R.id.iv_hide_icon;
      AppCompatImageView ivHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHideIcon == null) {
        break missingId;
      }

      id = R.id.radio_group_sort_by;
      RadioGroup radioGroupSortBy = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSortBy == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextViewCustom tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_selected_chioce;
      TextViewCustom tvSelectedChioce = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedChioce == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextViewCustom tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new VhFilterSortByBinding((ConstraintLayout) rootView, RadioButton1, RadioButton2,
          RadioButton3, RadioButton4, RadioButton5, ivHideIcon, radioGroupSortBy, tvClear,
          tvSelectedChioce, tvSortBy);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterSortByBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton RadioButton1, @NonNull MaterialRadioButton RadioButton2,
      @NonNull MaterialRadioButton RadioButton3, @NonNull MaterialRadioButton RadioButton4,
      @NonNull MaterialRadioButton RadioButton5, @NonNull AppCompatImageView ivHideIcon,
      @NonNull RadioGroup radioGroupSortBy, @NonNull TextViewCustom tvClear,
      @NonNull TextViewCustom tvSelectedChioce, @NonNull TextViewCustom tvSortBy) {
    this.rootView = rootView;
    this.RadioButton1 = RadioButton1;
    this.RadioButton2 = RadioButton2;
    this.RadioButton3 = RadioButton3;
    this.RadioButton4 = RadioButton4;
    this.RadioButton5 = RadioButton5;
    this.ivHideIcon = ivHideIcon;
    this.radioGroupSortBy = radioGroupSortBy;
    this.tvClear = tvClear;
    this.tvSelectedChioce = tvSelectedChioce;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
