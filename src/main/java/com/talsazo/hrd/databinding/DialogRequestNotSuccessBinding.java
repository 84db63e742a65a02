/*
 * Holds typed references to the views of dialog_request_not_success: a RelativeLayout root and
 * seven children, among them btnSubmit, which is itself a RelativeLayout, and a plain View,
 * lineBtnSubmit. inflate produces the root and passes it to bind. bind resolves the seven ids in
 * declaration order, throws on the first one absent, and only then constructs the binding. All
 * fields are final, so the binding stays tied to the tree it was built from.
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

public final class DialogRequestNotSuccessBinding implements ViewBinding {
  /**
   * Separate from btnSubmit even though both are RelativeLayout; getRoot returns this one,
   * obtained by casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, so the view under btnSubmit must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View lineBtnSubmit;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Reached only through bind once every one of the seven lookups is non-null.
   */
  private DialogRequestNotSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutTitle, @NonNull View lineBtnSubmit,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvSubmit,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgAlert = imgAlert;
    this.layoutTitle = layoutTitle;
    this.lineBtnSubmit = lineBtnSubmit;
    this.tvDetail = tvDetail;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestNotSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestNotSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_request_not_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestNotSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lineBtnSubmit;
      View lineBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRequestNotSuccessBinding((RelativeLayout) rootView, btnSubmit, imgAlert,
          layoutTitle, lineBtnSubmit, tvDetail, tvSubmit, tvTitle);
    }
    // id holds the lookup that broke out; for example, with everything found up to lineBtnSubmit
    // but tvDetail missing, the message names tvDetail's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
