/*
 * Holds typed references to the root LinearLayout of the vh_question_type_price_field layout and
 * to ten views inside it, each found by its ID. Both inflate overloads inflate the layout and pass
 * it to bind, which alone calls the private constructor, so each stored reference is non-null.
 * bind throws a NullPointerException naming the first ID it cannot find rather than returning a
 * partial object. Every field is final, so an instance does not change after bind returns it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypePriceFieldBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtPrice;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final TextViewCustom tvAnswerPrice;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.viewLine is accepted and only its absence
   * can fail.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all ten lookups succeed, which keeps every field non-null.
   */
  private VhQuestionTypePriceFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtPrice, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutPrice,
      @NonNull Spinner spinnerItem, @NonNull TextViewCustom tvAnswerPrice,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.layoutPrice = layoutPrice;
    this.spinnerItem = spinnerItem;
    this.tvAnswerPrice = tvAnswerPrice;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is inflated without parent layout params and left detached.
   */
  @NonNull
  public static VhQuestionTypePriceFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypePriceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, since attaching there would make it return the parent
    // rather than the layout's root, which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.vh_question_type_price_field, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static VhQuestionTypePriceFieldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break missingId skips the return and lands on the throw with id still set to the ID just
    // tried. For example, if edtPrice and spinnerItem are both absent, only edtPrice is reported,
    // because lookups stop at the first failure.
    missingId: {
      id = R.id.edtPrice;
      EditTextCustom edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.spinnerItem;
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.tvAnswerPrice;
      TextViewCustom tvAnswerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPrice == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The last lookup; because it checks for any View, it fails only when no view with this ID
      // exists.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so a swap
      // would compile but store the wrong view.
      return new VhQuestionTypePriceFieldBinding((LinearLayout) rootView, edtPrice, iconOptional,
          layoutAnswer, layoutPrice, spinnerItem, tvAnswerPrice, tvQuestionNumber, tvSubTitle,
          tvTitle, viewLine);
    }
    // Gives the ID as a name such as <package>:id/viewLine for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
