/*
 * Holds direct references to the QR-code screen's views. inflate builds the view tree from
 * R.layout.fragment_my_qr_code and passes it to bind. bind finds the two buttons, the image and
 * the two text views by id and keeps them in final fields next to the ConstraintLayout root.
 * Whether the caller inflates here or binds a view it already has, the result is one instance
 * whose fields never change. If any of the five ids is missing, bind throws instead of returning.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  private FragmentMyQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnReload,
      @NonNull ImageView imgQrcode, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnReload = btnReload;
    this.imgQrcode = imgQrcode;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below lets the parent supply layout params
    // while attachToParent alone decides attachment. Passing true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_download;
      // findChildViewById searches the views under rootView. Its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new FragmentMyQrCodeBinding((ConstraintLayout) rootView, btnDownload, btnReload,
          imgQrcode, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
