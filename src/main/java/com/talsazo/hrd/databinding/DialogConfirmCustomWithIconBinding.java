/*
 * Wraps the dialog_confirm_custom_with_icon layout: two button containers, a warning image, an
 * alert text with a detail text, and two button labels, each exposed as a final field. Both
 * inflate overloads end in bind. bind looks up the seven ids one by one and throws on the first
 * that has no view. Only when all seven are present does it pass them, together with the cast
 * root, to the private constructor, so every field of a returned instance refers to a real view.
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

public final class DialogConfirmCustomWithIconBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires it to be a RelativeLayout and casts it
   * without a check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnOk;

  /**
   * Unlike the plain confirm layout, this one must also contain imgWarning and tvAlertDetail, or
   * bind throws.
   */
  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvAlertDetail;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvOk;

  private DialogConfirmCustomWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnOk,
      @NonNull ImageView imgWarning, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvAlertDetail, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgWarning = imgWarning;
    this.tvAlert = tvAlert;
    this.tvAlertDetail = tvAlertDetail;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCustomWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCustomWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The optional addView below does the attaching, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm_custom_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCustomWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so at a break it names exactly
    // the view that was missing. Example: with tvAlert missing, id equals R.id.tvAlert, while
    // btnCancel, btnOk and imgWarning were already found.
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertDetail;
      TextViewCustom tvAlertDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDetail == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextViewCustom tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogConfirmCustomWithIconBinding((RelativeLayout) rootView, btnCancel, btnOk,
          imgWarning, tvAlert, tvAlertDetail, tvCancel, tvOk);
    }
    // The resource name of the missing id is appended to the message of the NullPointerException
    // that ends the call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
