/*
 * Inflates the dialog_custom_alert_confirm layout and keeps direct references to its two
 * MaterialButtons, the inner content ConstraintLayout and two TextViewCustom views. Both inflate
 * overloads end in bind. bind looks the children up by id in a fixed order and either builds the
 * immutable holder or throws a NullPointerException naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCustomAlertConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogCustomAlertConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ConstraintLayout content, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and the parent only supplies layout params. The add happens below on request,
    // and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_custom_alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertConfirmBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Field names and ids differ here: tvDetail is found through tv_detail and tvTitle through
      // tv_title, so a rename in the layout must follow the ids.
      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new DialogCustomAlertConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          content, tvDetail, tvTitle);
    }
    // Only a break reaches here, with id still holding the failed lookup. For example, if both
    // buttons are found but content is not, the message ends with the package:id/content resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
