/*
 * Holds typed references to the root LinearLayout of the vh_question_type_location layout and to
 * thirteen views inside it, each found by its ID. Both inflate overloads inflate the layout and
 * pass the result to bind, which alone calls the private constructor, so each stored reference is
 * non-null. bind checks the IDs one at a time and throws a NullPointerException naming the first
 * one absent. Every field is final and assigned once, so an instance does not change after
 * creation.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeLocationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutSpinnerDomestic;

  @NonNull
  public final LinearLayout layoutSpinnerOverseas;

  @NonNull
  public final RadioButton radioDomestic;

  @NonNull
  public final RadioButton radioOverseas;

  /**
   * Both Spinner fields get their type from the assignment in bind, so a view under these IDs that
   * is not a Spinner fails there with ClassCastException.
   */
  @NonNull
  public final Spinner spinnerDomestic;

  @NonNull
  public final Spinner spinnerOverseas;

  @NonNull
  public final TextViewCustom tvAnswerLocation;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutSpinnerDomestic,
      @NonNull LinearLayout layoutSpinnerOverseas, @NonNull RadioButton radioDomestic,
      @NonNull RadioButton radioOverseas, @NonNull Spinner spinnerDomestic,
      @NonNull Spinner spinnerOverseas, @NonNull TextViewCustom tvAnswerLocation,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.layoutLocation = layoutLocation;
    this.layoutSpinnerDomestic = layoutSpinnerDomestic;
    this.layoutSpinnerOverseas = layoutSpinnerOverseas;
    this.radioDomestic = radioDomestic;
    this.radioOverseas = radioOverseas;
    this.spinnerDomestic = spinnerDomestic;
    this.spinnerOverseas = spinnerOverseas;
    this.tvAnswerLocation = tvAnswerLocation;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and is
   * not attached to anything.
   */
  @NonNull
  public static VhQuestionTypeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the layout's root, and bind must receive the root; parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.vh_question_type_location, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast at the return throws ClassCastException,
   * but only after all lookups succeed.
   */
  @NonNull
  public static VhQuestionTypeLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break missingId jumps past the return straight to the throw, and id is left holding the ID
    // whose lookup failed. Lookups run in the order written, so if both radioDomestic and
    // spinnerOverseas are absent, only radioDomestic is reported.
    missingId: {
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

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerDomestic;
      LinearLayout layoutSpinnerDomestic = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerDomestic == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerOverseas;
      LinearLayout layoutSpinnerOverseas = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerOverseas == null) {
        break missingId;
      }

      id = R.id.radioDomestic;
      // The generic result is cast to RadioButton at this assignment; a view of another class
      // under this ID throws ClassCastException instead of breaking to the throw.
      RadioButton radioDomestic = ViewBindings.findChildViewById(rootView, id);
      if (radioDomestic == null) {
        break missingId;
      }

      id = R.id.radioOverseas;
      RadioButton radioOverseas = ViewBindings.findChildViewById(rootView, id);
      if (radioOverseas == null) {
        break missingId;
      }

      id = R.id.spinnerDomestic;
      Spinner spinnerDomestic = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDomestic == null) {
        break missingId;
      }

      id = R.id.spinnerOverseas;
      Spinner spinnerOverseas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverseas == null) {
        break missingId;
      }

      id = R.id.tvAnswerLocation;
      TextViewCustom tvAnswerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLocation == null) {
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

      // The arguments must follow the constructor's parameter order exactly; several share a type,
      // such as the two RadioButtons or the two Spinners, so a swapped pair would compile and bind
      // the wrong view.
      return new VhQuestionTypeLocationBinding((LinearLayout) rootView, iconOptional, layoutAnswer,
          layoutLocation, layoutSpinnerDomestic, layoutSpinnerOverseas, radioDomestic, radioOverseas,
          spinnerDomestic, spinnerOverseas, tvAnswerLocation, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name, for example
    // <package>:id/radioOverseas, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
