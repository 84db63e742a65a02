/*
 * Binds the views of the dialog_password_custom layout to typed final fields, so callers reach the
 * return-to-login button, alert icon, alert text block and its three text views without searching
 * by id. A caller can inflate the layout through either inflate overload, which passes the new
 * root to bind. Or it can hand an already inflated root straight to bind. bind looks up six
 * children in a fixed order and either builds the holder or throws, naming the first absent id.
 * After that the instance only holds references and exposes its RelativeLayout root through
 * getRoot.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the private constructor, so a binding always points
 * into one inflated tree; a new inflation needs a new binding.
 */
public final class DialogPasswordCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnReturnToLogin;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTextAlert;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertSuggest;

  @NonNull
  public final TextViewCustom tvReturnToLogin;

  private DialogPasswordCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnReturnToLogin, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutTextAlert, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvAlertSuggest, @NonNull TextViewCustom tvReturnToLogin) {
    this.rootView = rootView;
    this.btnReturnToLogin = btnReturnToLogin;
    this.imgAlert = imgAlert;
    this.layoutTextAlert = layoutTextAlert;
    this.tvAlert = tvAlert;
    this.tvAlertSuggest = tvAlertSuggest;
    this.tvReturnToLogin = tvReturnToLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind must receive and cast; parent, if given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_password_custom, parent, false);
    // Passing attachToParent as true requires a non-null parent, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both imgAlert and tvAlert were absent, the
      // exception would name imgAlert only.
      id = R.id.btnReturnToLogin;
      LinearLayout btnReturnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToLogin == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layoutTextAlert;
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

      id = R.id.tvReturnToLogin;
      TextViewCustom tvReturnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToLogin == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root really is a RelativeLayout; any other root
      // type would throw ClassCastException here instead of the missing-view error.
      return new DialogPasswordCustomBinding((RelativeLayout) rootView, btnReturnToLogin, imgAlert,
          layoutTextAlert, tvAlert, tvAlertSuggest, tvReturnToLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
