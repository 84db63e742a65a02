/*
 * Binds the dialog_name_e_certificate layout to final typed fields. The fields, types and ids
 * match DialogInfoPlaylistRoleBinding, but this class inflates a different layout resource.
 * inflate builds the views and passes the root to bind, which must find all six children in order
 * before it constructs the binding. The first id not found is named in a NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogNameECertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitleHeader;

  /**
   * The constructor is private, so bind, which only calls it once all six views are non-null, is
   * the sole source of instances.
   */
  private DialogNameECertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnClose, @NonNull ImageView icon, @NonNull View layoutLine2,
      @NonNull LinearLayout layoutTop, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvTitleHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icon = icon;
    this.layoutLine2 = layoutLine2;
    this.layoutTop = layoutTop;
    this.tvDetail = tvDetail;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameECertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameECertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here whether or not attachToParent is true; the flag is handled once
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_name_e_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameECertificateBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup failure breaks out with id still set to the view just searched. For example, if
    // icon were missing, btnClose succeeds, the break happens at R.id.icon, and the message ends
    // in id/icon.
    missingId: {
      id = R.id.btnClose;
      TextViewCustom btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextViewCustom tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new DialogNameECertificateBinding((LinearLayout) rootView, btnClose, icon, layoutLine2,
          layoutTop, tvDetail, tvTitleHeader);
    }
    // getResourceName converts the failing id into its readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
