/*
 * Binds the root of the vh_item_my_profile_icon_spinner layout and eight child views, including
 * two Spinner widgets, to typed fields. inflate builds the tree, and bind resolves the eight ids
 * in declaration order, constructing an instance only when every one is found. This class sets no
 * adapters or listeners on the spinners; callers do that through the public fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileIconSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDesc;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutDropdownMonth;

  @NonNull
  public final LinearLayout layoutDropdownYear;

  /**
   * Stored exactly as found; bind sets no adapter, selection or listener on it.
   */
  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextViewCustom tvDesc;

  private VhItemMyProfileIconSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDesc, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutDropdownMonth,
      @NonNull LinearLayout layoutDropdownYear, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerYear, @NonNull TextViewCustom tvDesc) {
    this.rootView = rootView;
    this.iconDesc = iconDesc;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.layoutDropdownMonth = layoutDropdownMonth;
    this.layoutDropdownYear = layoutDropdownYear;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileIconSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is not attached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileIconSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself, which bind needs as its root;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.vh_item_my_profile_icon_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileIconSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup, so the throw below reports exactly that view.
    missingId: {
      // VhItemMyProfileIconBinding looks up the same R.id.icon_desc. The search is scoped to this
      // rootView, so each binding gets the view from its own tree.
      id = R.id.icon_desc;
      ImageView iconDesc = ViewBindings.findChildViewById(rootView, id);
      if (iconDesc == null) {
        break missingId;
      }

      id = R.id.icon_optional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_month;
      LinearLayout layoutDropdownMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownMonth == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_year;
      LinearLayout layoutDropdownYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownYear == null) {
        break missingId;
      }

      // Spinner is the platform widget, so the view under spinner_month must be a Spinner or a
      // subclass; any other class fails this assignment with a ClassCastException.
      id = R.id.spinner_month;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root other than a ConstraintLayout fails
      // the cast here.
      return new VhItemMyProfileIconSpinnerBinding((ConstraintLayout) rootView, iconDesc,
          iconOptional, layoutAnswer, layoutDropdownMonth, layoutDropdownYear, spinnerMonth,
          spinnerYear, tvDesc);
    }
    // The message names the first absent view, e.g. "com.talsazo.hrd:id/spinner_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
