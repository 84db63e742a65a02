/*
 * Wraps the dialog_session_warning_custom layout in a holder whose eight public fields give direct
 * access to its required child views, with the RelativeLayout root behind getRoot. Inflation flows
 * from the one-argument inflate to the three-argument one and then to bind, the single place
 * instances are made. bind checks each child in a fixed order and calls the constructor only after
 * all eight lookups return non-null, so callers can use every field without null checks.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogSessionWarningCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutAlert;

  /**
   * Typed as plain View, so callers get only base View methods on it without casting.
   */
  @NonNull
  public final View lineBtnSubmit;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertDes;

  @NonNull
  public final TextViewCustom tvAlertSessionList;

  @NonNull
  public final TextViewCustom tvOk;

  private DialogSessionWarningCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnOk, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutAlert, @NonNull View lineBtnSubmit,
      @NonNull TextViewCustom tvAlert, @NonNull TextViewCustom tvAlertDes,
      @NonNull TextViewCustom tvAlertSessionList, @NonNull TextViewCustom tvOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgAlert = imgAlert;
    this.layoutAlert = layoutAlert;
    this.lineBtnSubmit = lineBtnSubmit;
    this.tvAlert = tvAlert;
    this.tvAlertDes = tvAlertDes;
    this.tvAlertSessionList = tvAlertSessionList;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionWarningCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionWarningCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, even though
    // attaching is deferred to the addView call below.
    View root = inflater.inflate(R.layout.dialog_session_warning_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionWarningCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup goes through ViewBindings.findChildViewById, which searches the root's
    // descendants. id always holds the ID of the lookup in progress, so a break leaves it pointing
    // at the absent view.
    missingId: {
      id = R.id.btn_ok;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.tv_alert_session_list;
      TextViewCustom tvAlertSessionList = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSessionList == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextViewCustom tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails with ClassCastException
      // if bind was handed a view that is not a RelativeLayout.
      return new DialogSessionWarningCustomBinding((RelativeLayout) rootView, btnOk, imgAlert,
          layoutAlert, lineBtnSubmit, tvAlert, tvAlertDes, tvAlertSessionList, tvOk);
    }
    // The message carries the resource name of that ID, e.g. for a missing tv_ok it ends with the
    // package-qualified id/tv_ok name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
