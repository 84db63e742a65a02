/*
 * Holds typed, final references to the views of the dialog_qrcode layout. Either inflate method
 * builds that layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and throws at the first absent one. Only when all six are found does it call the
 * private constructor. The fields are set once there, so one binding always refers to one view
 * tree.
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

public final class DialogQrcodeBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind, so a root that is not a RelativeLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout btnSaveQrCode;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvSaveQrCode;

  private DialogQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull LinearLayout btnSaveQrCode, @NonNull ImageView imgQrcode,
      @NonNull RelativeLayout layoutTitle, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvSaveQrCode) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSaveQrCode = btnSaveQrCode;
    this.imgQrcode = imgQrcode;
    this.layoutTitle = layoutTitle;
    this.tvAlert = tvAlert;
    this.tvSaveQrCode = tvSaveQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // not the layout's root; the parent still supplies layout params. A true attachToParent
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnSaveQrCode;
      LinearLayout btnSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrCode == null) {
        break missingId;
      }

      id = R.id.imgQrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvSaveQrCode;
      TextViewCustom tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
        break missingId;
      }

      return new DialogQrcodeBinding((RelativeLayout) rootView, btnExit, btnSaveQrCode, imgQrcode,
          layoutTitle, tvAlert, tvSaveQrCode);
    }
    // Reached only by a break, with id naming the first lookup that failed: if btnExit is found
    // but btnSaveQrCode is not, id is R.id.btnSaveQrCode and the message shows that entry as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
