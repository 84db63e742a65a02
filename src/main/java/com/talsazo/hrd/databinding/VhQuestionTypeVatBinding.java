/*
 * Gives typed access to the views of the vh_question_type_vat layout: a LinearLayout root with
 * thirteen children. Those children are an EditTextCustom, two LinearLayouts, two RadioButtons and
 * eight TextViewCustoms. Both inflate overloads inflate the layout and call bind, and bind can
 * also run on a root created elsewhere. bind finds the children in a fixed order and calls the
 * private constructor only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id that was absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeVatBinding implements ViewBinding {
  /**
   * Root of the layout. The cast in bind requires it to be a LinearLayout, or a ClassCastException
   * is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtVat;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutVat;

  /**
   * radioVatNo and radioVatYes are looked up separately by their own ids; this binding does not
   * link their checked states.
   */
  @NonNull
  public final RadioButton radioVatNo;

  @NonNull
  public final RadioButton radioVatYes;

  @NonNull
  public final TextViewCustom tvAnswerVat;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvVatNo;

  /**
   * tvVatYes1 and tvVatYes2 have distinct ids and fields, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextViewCustom tvVatYes1;

  @NonNull
  public final TextViewCustom tvVatYes2;

  /**
   * Private, so instances exist only via bind. Argument order must match bind's call, since
   * several parameters share a type and a swap would still compile.
   */
  private VhQuestionTypeVatBinding(@NonNull LinearLayout rootView, @NonNull EditTextCustom edtVat,
      @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutVat, @NonNull RadioButton radioVatNo,
      @NonNull RadioButton radioVatYes, @NonNull TextViewCustom tvAnswerVat,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvVatNo,
      @NonNull TextViewCustom tvVatYes1, @NonNull TextViewCustom tvVatYes2) {
    this.rootView = rootView;
    this.edtVat = edtVat;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.layoutVat = layoutVat;
    this.radioVatNo = radioVatNo;
    this.radioVatYes = radioVatYes;
    this.tvAnswerVat = tvAnswerVat;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVatNo = tvVatNo;
    this.tvVatYes1 = tvVatYes1;
    this.tvVatYes2 = tvVatYes2;
  }

  /**
   * Gives the root as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeVatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching would return parent; passing false keeps root as the layout itself,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.vh_question_type_vat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeVatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the missing child. With
      // radioVatNo and tvVatYes2 both absent, radioVatNo is reported because it is checked fifth
      // and tvVatYes2 thirteenth.
      id = R.id.edtVat;
      EditTextCustom edtVat = ViewBindings.findChildViewById(rootView, id);
      if (edtVat == null) {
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

      id = R.id.layoutVat;
      LinearLayout layoutVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVat == null) {
        break missingId;
      }

      id = R.id.radioVatNo;
      RadioButton radioVatNo = ViewBindings.findChildViewById(rootView, id);
      if (radioVatNo == null) {
        break missingId;
      }

      id = R.id.radioVatYes;
      RadioButton radioVatYes = ViewBindings.findChildViewById(rootView, id);
      if (radioVatYes == null) {
        break missingId;
      }

      id = R.id.tvAnswerVat;
      TextViewCustom tvAnswerVat = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerVat == null) {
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

      id = R.id.tvVatNo;
      TextViewCustom tvVatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVatNo == null) {
        break missingId;
      }

      id = R.id.tvVatYes1;
      TextViewCustom tvVatYes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVatYes1 == null) {
        break missingId;
      }

      id = R.id.tvVatYes2;
      TextViewCustom tvVatYes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVatYes2 == null) {
        break missingId;
      }

      return new VhQuestionTypeVatBinding((LinearLayout) rootView, edtVat, iconOptional,
          layoutAnswer, layoutVat, radioVatNo, radioVatYes, tvAnswerVat, tvQuestionNumber, tvSubTitle,
          tvTitle, tvVatNo, tvVatYes1, tvVatYes2);
    }
    // Maps the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
