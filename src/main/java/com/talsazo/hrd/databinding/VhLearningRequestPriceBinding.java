/*
 * Holds typed references to the vh_learning_request_price layout: a ConstraintLayout root with a
 * price EditTextCustom, a constraint Group, an arrow image, a spinner and two TextViewCustom
 * views. The inflate overloads build the tree and pass it to bind, which resolves all six children
 * by id in field order. bind returns the holder only if every child is present. A missing child
 * ends in a NullPointerException naming its resource, and a root of another type ends in a
 * ClassCastException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustom etPrice;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to the views its XML lists, so
   * visibility set on it applies to all of them together.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustom etPrice, @NonNull Group groupAnswer,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatSpinner spinner,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.groupAnswer = groupAnswer;
    this.ivArrow = ivArrow;
    this.spinner = spinner;
    this.tvDescription = tvDescription;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that the returned view is the layout's own root;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.vh_learning_request_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id always holds the id last searched. A layout lacking
    // both ivArrow and spinner therefore reports only ivArrow, since spinner is never reached.
    missingId: {
      id = R.id.etPrice;
      EditTextCustom etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.groupAnswer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null views. The cast assumes
      // rootView is the ConstraintLayout the layout declares as its root.
      return new VhLearningRequestPriceBinding((ConstraintLayout) rootView, etPrice, groupAnswer,
          ivArrow, spinner, tvDescription, tvViewAnswer);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
