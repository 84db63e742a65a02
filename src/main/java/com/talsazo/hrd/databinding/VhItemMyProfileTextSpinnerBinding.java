/*
 * Inflates or wraps a row layout and keeps typed references to a Spinner, a LinearLayout and four
 * text views inside it. Both inflate overloads reach bind, which looks up each child by id in
 * order and constructs the object only when all six are present. The first absent id ends the
 * lookups and is reported by name in a NullPointerException, so callers never receive an instance
 * with a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextSpinnerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom icOptional;

  public final LinearLayout layoutDropdown;

  public final Spinner spinner;

  public final TextViewCustom tvDetail;

  public final TextViewCustom tvErrorField;

  public final TextViewCustom tvTitle;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private VhItemMyProfileTextSpinnerBinding(ConstraintLayout rootView,
      TextViewCustom icOptional, LinearLayout layoutDropdown, Spinner spinner,
      TextViewCustom tvDetail, TextViewCustom tvErrorField, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icOptional = icOptional;
    this.layoutDropdown = layoutDropdown;
    this.spinner = spinner;
    this.tvDetail = tvDetail;
    this.tvErrorField = tvErrorField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor sized with parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs. The parent
    // only contributes layout params until addView attaches it; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: with icOptional, layoutDropdown and spinner present but tvDetail missing, id is
      // R.id.tvDetail at the break, so the error names tvDetail and tvErrorField and tvTitle are
      // not searched.
      id = R.id.icOptional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.layoutDropdown;
      LinearLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdown == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvErrorField;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new VhItemMyProfileTextSpinnerBinding((ConstraintLayout) rootView, icOptional,
          layoutDropdown, spinner, tvDetail, tvErrorField, tvTitle);
    }
    // id still holds the failing lookup's id, which is rendered as its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
