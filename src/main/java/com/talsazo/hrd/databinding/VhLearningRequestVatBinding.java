/*
 * Binds the vh_learning_request_vat layout, whose root is a LinearLayout, to typed fields for its
 * nineteen required children: containers, two EditTextCustom inputs, two RadioGroups, four radio
 * buttons, titles, percent labels and dividers. Inflation flows through the three-argument inflate
 * into bind, which looks every child up once. The fields are final and set only in the private
 * constructor. Callers then use these references directly, for example to read a RadioGroup's
 * checked button or an EditTextCustom's text, without calling findViewById. A binding is returned
 * only if every child resolves to a view of the declared class.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestVatBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTax;

  @NonNull
  public final ConstraintLayout clVat;

  @NonNull
  public final EditTextCustom etVat;

  @NonNull
  public final EditTextCustom etWithHoldingTax;

  @NonNull
  public final ConstraintLayout layoutVat;

  @NonNull
  public final ConstraintLayout layoutWithHoldingTax;

  @NonNull
  public final AppCompatRadioButton radioNoVat;

  @NonNull
  public final AppCompatRadioButton radioNoWht;

  @NonNull
  public final AppCompatRadioButton radioVat;

  @NonNull
  public final AppCompatRadioButton radioWht;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextView tvVatTitle;

  @NonNull
  public final TextView tvWhtTitle;

  @NonNull
  public final TextViewCustom tvwithHoldingPercent;

  /**
   * RadioGroup and AppCompatRadioButton references are stored separately. Any pairing between a
   * group and its buttons comes from the layout file, not from this class.
   */
  @NonNull
  public final RadioGroup vatRadioGroup;

  /**
   * Typed as plain View, so any view class that carries this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final RadioGroup withHoldingRadioGroup;

  @NonNull
  public final View withHoldingViewDivider;

  /**
   * Private, so every instance comes from bind. Arguments arrive in the same alphabetical order in
   * which bind looks them up.
   */
  private VhLearningRequestVatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTax, @NonNull ConstraintLayout clVat,
      @NonNull EditTextCustom etVat, @NonNull EditTextCustom etWithHoldingTax,
      @NonNull ConstraintLayout layoutVat, @NonNull ConstraintLayout layoutWithHoldingTax,
      @NonNull AppCompatRadioButton radioNoVat, @NonNull AppCompatRadioButton radioNoWht,
      @NonNull AppCompatRadioButton radioVat, @NonNull AppCompatRadioButton radioWht,
      @NonNull TextView tvConclusion, @NonNull TextViewCustom tvPercent,
      @NonNull TextView tvVatTitle, @NonNull TextView tvWhtTitle,
      @NonNull TextViewCustom tvwithHoldingPercent, @NonNull RadioGroup vatRadioGroup,
      @NonNull View viewDivider, @NonNull RadioGroup withHoldingRadioGroup,
      @NonNull View withHoldingViewDivider) {
    this.rootView = rootView;
    this.clTax = clTax;
    this.clVat = clVat;
    this.etVat = etVat;
    this.etWithHoldingTax = etWithHoldingTax;
    this.layoutVat = layoutVat;
    this.layoutWithHoldingTax = layoutWithHoldingTax;
    this.radioNoVat = radioNoVat;
    this.radioNoWht = radioNoWht;
    this.radioVat = radioVat;
    this.radioWht = radioWht;
    this.tvConclusion = tvConclusion;
    this.tvPercent = tvPercent;
    this.tvVatTitle = tvVatTitle;
    this.tvWhtTitle = tvWhtTitle;
    this.tvwithHoldingPercent = tvwithHoldingPercent;
    this.vatRadioGroup = vatRadioGroup;
    this.viewDivider = viewDivider;
    this.withHoldingRadioGroup = withHoldingRadioGroup;
    this.withHoldingViewDivider = withHoldingViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestVatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated view gets default layout params and is left unattached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself and
    // never the parent. That keeps the bind call below working on the layout's own root.
    View root = inflater.inflate(R.layout.vh_learning_request_vat, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException. The view is
    // added with the layout params the inflater built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestVatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Leaving this block through break skips the constructor call and falls through to the throw.
    // id always holds the id of the child whose check failed.
    missingId: {
      id = R.id.clTax;
      // findChildViewById is generic, so a child with the right id but an incompatible class fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      ConstraintLayout clTax = ViewBindings.findChildViewById(rootView, id);
      if (clTax == null) {
        break missingId;
      }

      id = R.id.clVat;
      ConstraintLayout clVat = ViewBindings.findChildViewById(rootView, id);
      if (clVat == null) {
        break missingId;
      }

      id = R.id.etVat;
      EditTextCustom etVat = ViewBindings.findChildViewById(rootView, id);
      if (etVat == null) {
        break missingId;
      }

      id = R.id.etWithHoldingTax;
      EditTextCustom etWithHoldingTax = ViewBindings.findChildViewById(rootView, id);
      if (etWithHoldingTax == null) {
        break missingId;
      }

      id = R.id.layoutVat;
      ConstraintLayout layoutVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVat == null) {
        break missingId;
      }

      id = R.id.layoutWithHoldingTax;
      ConstraintLayout layoutWithHoldingTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithHoldingTax == null) {
        break missingId;
      }

      id = R.id.radioNoVat;
      AppCompatRadioButton radioNoVat = ViewBindings.findChildViewById(rootView, id);
      if (radioNoVat == null) {
        break missingId;
      }

      id = R.id.radioNoWht;
      AppCompatRadioButton radioNoWht = ViewBindings.findChildViewById(rootView, id);
      if (radioNoWht == null) {
        break missingId;
      }

      id = R.id.radioVat;
      AppCompatRadioButton radioVat = ViewBindings.findChildViewById(rootView, id);
      if (radioVat == null) {
        break missingId;
      }

      id = R.id.radioWht;
      AppCompatRadioButton radioWht = ViewBindings.findChildViewById(rootView, id);
      if (radioWht == null) {
        break missingId;
      }

      // tvConclusion, tvVatTitle and tvWhtTitle are plain TextView, while the percent labels are
      // TextViewCustom. Each lookup is checked against its own declared class.
      id = R.id.tvConclusion;
      TextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvVatTitle;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      id = R.id.tvWhtTitle;
      TextView tvWhtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhtTitle == null) {
        break missingId;
      }

      id = R.id.tvwithHoldingPercent;
      TextViewCustom tvwithHoldingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvwithHoldingPercent == null) {
        break missingId;
      }

      id = R.id.vatRadioGroup;
      RadioGroup vatRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vatRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.withHoldingRadioGroup;
      RadioGroup withHoldingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (withHoldingRadioGroup == null) {
        break missingId;
      }

      id = R.id.withHoldingViewDivider;
      View withHoldingViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (withHoldingViewDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new VhLearningRequestVatBinding((LinearLayout) rootView, clTax, clVat, etVat,
          etWithHoldingTax, layoutVat, layoutWithHoldingTax, radioNoVat, radioNoWht, radioVat,
          radioWht, tvConclusion, tvPercent, tvVatTitle, tvWhtTitle, tvwithHoldingPercent,
          vatRadioGroup, viewDivider, withHoldingRadioGroup, withHoldingViewDivider);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing etVat gives
    // a message ending in id/etVat, which identifies the child even though the numeric id alone
    // would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
