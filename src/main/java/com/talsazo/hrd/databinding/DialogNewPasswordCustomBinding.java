/*
 * Binds the views of the dialog_new_password_custom layout to typed fields, so callers reach them
 * without looking them up by id. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or hands an already inflated root straight to bind. bind looks up seven
 * views in a fixed order. It builds the object only when every one of them is found, and otherwise
 * throws an exception naming the first id that is missing.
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

public final class DialogNewPasswordCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnReturnToLogin;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTextAlert;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertSuggest;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvSubmit;

  /**
   * Private, so bind is the only way to build an instance. Every public field therefore holds a
   * view that was actually found and is never null.
   */
  private DialogNewPasswordCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnReturnToLogin, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutTextAlert, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvAlertSuggest, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvSubmit) {
    this.rootView = rootView;
    this.btnReturnToLogin = btnReturnToLogin;
    this.imgAlert = imgAlert;
    this.layoutTextAlert = layoutTextAlert;
    this.tvAlert = tvAlert;
    this.tvAlertSuggest = tvAlertSuggest;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPasswordCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPasswordCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false makes
    // inflate return the layout root itself rather than parent, which is the view bind expects. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_password_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPasswordCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so after a break id names the first view not found.
    // For example, if tvAlert and tvSubmit are both absent, the message names tvAlert, because the
    // checks stop there.
    missingId: {
      id = R.id.btnReturnToLogin;
      // The lookup searches below rootView, not rootView itself. The generic result is cast to the
      // variable's type, so a view of another class with this id throws ClassCastException.
      RelativeLayout btnReturnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToLogin == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // The resource entry is layout_textAlert, so an error message shows that name and not the
      // field name layoutTextAlert.
      id = R.id.layout_textAlert;
      LinearLayout layoutTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAlert == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertSuggest;
      TextViewCustom tvAlertSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSuggest == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new DialogNewPasswordCustomBinding((RelativeLayout) rootView, btnReturnToLogin,
          imgAlert, layoutTextAlert, tvAlert, tvAlertSuggest, tvStatus, tvSubmit);
    }
    // The name has the form package:type/entry, for example "com.talsazo.hrd:id/tvAlert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
