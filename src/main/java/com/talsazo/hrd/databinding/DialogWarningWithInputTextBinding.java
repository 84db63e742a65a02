/*
 * Turns the dialog_warning_with_input_text layout into a holder of fourteen typed child views: two
 * buttons, an edit field, two images, three layouts, five text views and one plain View. Both
 * inflate overloads end in bind. bind looks up every required id under the root in a fixed order.
 * It then either builds the holder through the private constructor or throws a
 * NullPointerException naming the first id it could not find. After construction nothing changes:
 * every field is final and getRoot hands back the root the views were found under.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWarningWithInputTextBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, and getRoot returns this same
   * object every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are never null, because bind refuses to construct the holder unless
   * each lookup returned a view.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditTextCustom edtInputText;

  @NonNull
  public final ImageView imgWarningDecs;

  @NonNull
  public final ImageView imgWarningTitle;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInputText;

  @NonNull
  public final LinearLayout layoutTopTitle;

  @NonNull
  public final TextViewCustom tvCharLimit;

  @NonNull
  public final TextViewCustom tvEditTextError;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleEdt;

  @NonNull
  public final TextViewCustom tvWarning;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all fourteen
   * lookups passed. The references are stored as given, with no further checks.
   */
  private DialogWarningWithInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull EditTextCustom edtInputText, @NonNull ImageView imgWarningDecs,
      @NonNull ImageView imgWarningTitle, @NonNull ConstraintLayout layoutButton,
      @NonNull LinearLayout layoutInputText, @NonNull LinearLayout layoutTopTitle,
      @NonNull TextViewCustom tvCharLimit, @NonNull TextViewCustom tvEditTextError,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTitleEdt,
      @NonNull TextViewCustom tvWarning, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtInputText = edtInputText;
    this.imgWarningDecs = imgWarningDecs;
    this.imgWarningTitle = imgWarningTitle;
    this.layoutButton = layoutButton;
    this.layoutInputText = layoutInputText;
    this.layoutTopTitle = layoutTopTitle;
    this.tvCharLimit = tvCharLimit;
    this.tvEditTextError = tvEditTextError;
    this.tvTitle = tvTitle;
    this.tvTitleEdt = tvTitleEdt;
    this.tvWarning = tvWarning;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container; the caller must add it
   * to one.
   */
  @NonNull
  public static DialogWarningWithInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the view it returns is the inflated root rather
   * than the parent. A given parent then only supplies layout params. Attaching happens here
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogWarningWithInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_with_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be a ConstraintLayout, or the cast before
   * construction throws ClassCastException, though only after all lookups have succeeded.
   */
  @NonNull
  public static DialogWarningWithInputTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest gap is reported.
    // For example, if both btnCancel and view are missing, the message names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      // If a view with this id exists but is of another class, the typed assignment throws
      // ClassCastException instead of taking the missing-view path.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtInputText;
      EditTextCustom edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
        break missingId;
      }

      id = R.id.imgWarningDecs;
      ImageView imgWarningDecs = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningDecs == null) {
        break missingId;
      }

      id = R.id.imgWarningTitle;
      ImageView imgWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTitle == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutInputText;
      LinearLayout layoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputText == null) {
        break missingId;
      }

      id = R.id.layoutTopTitle;
      LinearLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.tvCharLimit;
      TextViewCustom tvCharLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCharLimit == null) {
        break missingId;
      }

      id = R.id.tvEditTextError;
      TextViewCustom tvEditTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTextError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleEdt;
      TextViewCustom tvTitleEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEdt == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Typed only as View, so any widget carrying this id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every local above is non-null.
      return new DialogWarningWithInputTextBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, edtInputText, imgWarningDecs, imgWarningTitle, layoutButton, layoutInputText,
          layoutTopTitle, tvCharLimit, tvEditTextError, tvTitle, tvTitleEdt, tvWarning, view);
    }
    // The int id still holds the value that failed its check. getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
