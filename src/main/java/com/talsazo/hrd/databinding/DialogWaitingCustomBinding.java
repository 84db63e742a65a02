/*
 * Inflates the dialog_waiting_custom layout, or wraps an existing tree, and keeps its root
 * RelativeLayout and four child views as final typed fields. inflate always ends in bind, which
 * checks the four ids in order and either calls the private constructor or throws with the first
 * id it could not find.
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

public final class DialogWaitingCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout container rather than a button widget, so a click listener set on this
   * field applies to the whole container.
   */
  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvOk;

  /**
   * Private; bind is the only caller, and it passes each view only after confirming it exists.
   */
  private DialogWaitingCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnOk, @NonNull ImageView imgAlert, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgAlert = imgAlert;
    this.tvAlert = tvAlert;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's layout_ attributes are ignored because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; a supplied parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_waiting_custom, parent, false);
    // When this is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null among btn_ok, img_alert, tv_alert and tv_ok, in that order, ends the block
      // and is the only id reported.
      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.tv_ok;
      TextViewCustom tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new DialogWaitingCustomBinding((RelativeLayout) rootView, btnOk, imgAlert, tvAlert,
          tvOk);
    }
    // getResourceName turns the failing id into a package:type/entry string, such as one ending in
    // id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
