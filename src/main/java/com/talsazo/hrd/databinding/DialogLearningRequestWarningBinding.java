/*
 * Binds the dialog_learning_request_warning layout, a LinearLayout with a guideline, a warning
 * image and four text views, to final typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up six children in a fixed order and builds the object only after each
 * one is found. A missing child ends the lookup with a NullPointerException that names its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogLearningRequestWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline counts as a required view like the others, so a layout without this id fails in
   * bind, even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvLeftButton;

  @NonNull
  public final TextViewCustom tvRightButton;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * The constructor is private, so bind is the sole creator, and every field it receives has
   * already been checked for null.
   */
  private DialogLearningRequestWarningBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivWarning,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvLeftButton,
      @NonNull TextViewCustom tvRightButton, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivWarning = ivWarning;
    this.tvDescription = tvDescription;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearningRequestWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearningRequestWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps only to build layout params for the root during inflation; the attaching is
    // done below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_learning_request_warning, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearningRequestWarningBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go guideline, ivWarning, tvDescription, tvLeftButton, tvRightButton, tvTitle. For
    // example, if only tvRightButton were absent, the first four succeed, and the message ends in
    // id/tvRightButton.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLeftButton;
      TextViewCustom tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      TextViewCustom tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new DialogLearningRequestWarningBinding((LinearLayout) rootView, guideline, ivWarning,
          tvDescription, tvLeftButton, tvRightButton, tvTitle);
    }
    // getResourceName gives the failing id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
