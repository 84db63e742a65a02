/*
 * Inflates the dialog_warning_custom layout, or wraps an existing tree, and holds its root
 * RelativeLayout and nine child views as final typed fields. inflate delegates to bind, which
 * resolves the nine ids in order and either calls the private constructor or throws with the first
 * id it could not find. The submit-related fields mix three view types, LinearLayout, ButtonCustom
 * and TextViewCustom, so callers must use each field's own type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogWarningCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout container, distinct from the three tvSubmit fields below.
   */
  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final View lineBtnSubmit;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertDes;

  /**
   * Typed as ButtonCustom despite its prefix; the layout's tv_submit element must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final ButtonCustom tvSubmit;

  /**
   * Unlike tvSubmit and tvSubmit3, this one is a TextViewCustom; the id it is found under is
   * tv_submit_2.
   */
  @NonNull
  public final TextViewCustom tvSubmit2;

  /**
   * Also a ButtonCustom, found under the id tv_submit_3.
   */
  @NonNull
  public final ButtonCustom tvSubmit3;

  /**
   * Private; bind is the sole caller and passes only views it has confirmed exist.
   */
  private DialogWarningCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSubmit, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutAlert, @NonNull View lineBtnSubmit,
      @NonNull TextViewCustom tvAlert, @NonNull TextViewCustom tvAlertDes,
      @NonNull ButtonCustom tvSubmit, @NonNull TextViewCustom tvSubmit2,
      @NonNull ButtonCustom tvSubmit3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgAlert = imgAlert;
    this.layoutAlert = layoutAlert;
    this.lineBtnSubmit = lineBtnSubmit;
    this.tvAlert = tvAlert;
    this.tvAlertDes = tvAlertDes;
    this.tvSubmit = tvSubmit;
    this.tvSubmit2 = tvSubmit2;
    this.tvSubmit3 = tvSubmit3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with its layout_ attributes ignored, since there is no parent to
    // resolve them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value, while a non-null parent supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_warning_custom, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment checks the found view's class, so, for example, a TextView placed at
   * tv_submit throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static DialogWarningCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; if btn_submit and tv_submit_3 are both absent, only btn_submit is
      // reported.
      id = R.id.btn_submit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layout_alert;
      LinearLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.line_btn_submit;
      View lineBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSubmit == null) {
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

      id = R.id.tv_submit;
      ButtonCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_2;
      TextViewCustom tvSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv_submit_3;
      ButtonCustom tvSubmit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit3 == null) {
        break missingId;
      }

      // Requires the tree's root to be a RelativeLayout; any other root throws ClassCastException.
      return new DialogWarningCustomBinding((RelativeLayout) rootView, btnSubmit, imgAlert,
          layoutAlert, lineBtnSubmit, tvAlert, tvAlertDes, tvSubmit, tvSubmit2, tvSubmit3);
    }
    // id keeps the value of the failing lookup, and getResourceName renders it as a
    // package:type/entry string such as one ending in id/tv_submit_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
