/*
 * Binds the dialog_alert_home_5 layout to typed fields: inflate builds the view tree and passes it
 * to bind, which looks up five required children by id. Once all five are found, bind stores them
 * with the RelativeLayout root in a new instance. The first child not found ends the lookups with
 * a NullPointerException naming its id, so an instance never holds a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogAlertHome5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom btnCancel;

  /**
   * Filled from the id btnOK, so the field name and the id name differ in case.
   */
  @NonNull
  public final TextViewCustom btnOk;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvDescription;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private DialogAlertHome5Binding(@NonNull RelativeLayout rootView, @NonNull TextViewCustom btnCancel,
      @NonNull TextViewCustom btnOk, @NonNull ImageView imgWarning, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgWarning = imgWarning;
    this.tvAlert = tvAlert;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertHome5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertHome5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. The explicit addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_alert_home_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertHome5Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextViewCustom btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after all five children were found.
      return new DialogAlertHome5Binding((RelativeLayout) rootView, btnCancel, btnOk, imgWarning,
          tvAlert, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
