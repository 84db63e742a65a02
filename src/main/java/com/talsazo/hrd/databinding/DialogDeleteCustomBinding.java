/*
 * Inflates the dialog_delete_custom layout into a RelativeLayout root and binds eight children by
 * id: btnCancel and btnOk as RelativeLayouts, an ImageView, a LinearLayout and four TextViewCustom
 * views. bind walks the ids in declaration order, and the first absent one aborts with a
 * NullPointerException naming it. When all are present, the holder is built and its fields never
 * change.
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

public final class DialogDeleteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvOk;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogDeleteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnOk,
      @NonNull ImageView imgAlert, @NonNull LinearLayout layoutTitle,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvOk, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgAlert = imgAlert;
    this.layoutTitle = layoutTitle;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the view gets no parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects.
    // Attaching is done separately by addView, which throws if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_delete_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCustomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so the declared type of each local sets the cast. If the
      // view with id btnCancel is not a RelativeLayout, the assignment throws ClassCastException
      // rather than breaking out.
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvDetail and tvTitle are looked up through tv_detail and tv_title, unlike the camel-case
      // ids around them.
      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextViewCustom tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteCustomBinding((RelativeLayout) rootView, btnCancel, btnOk, imgAlert,
          layoutTitle, tvCancel, tvDetail, tvOk, tvTitle);
    }
    // id holds whichever lookup failed first. With btnCancel, btnOk and imgAlert found but
    // layoutTitle absent, the message is "Missing required view with ID: " plus the
    // package:id/layoutTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
