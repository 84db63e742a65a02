/*
 * Inflates the dialog_warning_2_button_custom layout, or wraps an existing tree, and exposes its
 * root RelativeLayout with six child views as final typed fields. Both inflate overloads delegate
 * to bind, which resolves the six ids in a fixed order and builds the binding only when all are
 * present. Otherwise it throws with the first id it could not find.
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

public final class DialogWarning2ButtonCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so the layout's btn_exit element must be an ImageView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertDes;

  /**
   * tvCancel and tvSubmit are both TextViewCustom; callers attach any click handling to these text
   * views directly.
   */
  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvSubmit;

  /**
   * Only bind constructs instances, so each field is already checked non-null when the binding is
   * handed out.
   */
  private DialogWarning2ButtonCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExit, @NonNull ImageView imgAlert, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvAlertDes, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvSubmit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.imgAlert = imgAlert;
    this.tvAlert = tvAlert;
    this.tvAlertDes = tvAlertDes;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarning2ButtonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are dropped and the caller
    // must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarning2ButtonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the new root is returned so it can be added below or left
    // detached.
    View root = inflater.inflate(R.layout.dialog_warning_2_button_custom, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assignment to each typed local checks the view's class, so a mismatched element throws
   * ClassCastException before the missing-view check.
   */
  @NonNull
  public static DialogWarning2ButtonCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both btn_exit and tv_submit reports btn_exit.
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_des;
      TextViewCustom tvAlertDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new DialogWarning2ButtonCustomBinding((RelativeLayout) rootView, btnExit, imgAlert,
          tvAlert, tvAlertDes, tvCancel, tvSubmit);
    }
    // Only reached by a break, with id holding the lookup that returned null, turned into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
