/*
 * Inflates dialog_discussion_weblink_custom and holds its ImageView btnExit, the EditTextCustom
 * edtUrl and four TextViewCustom views under a RelativeLayout root. bind resolves each id in turn
 * and leaves the labelled block early on the first miss to throw a NullPointerException that names
 * it. Otherwise it returns a holder whose fields are fixed for its lifetime.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogDiscussionWeblinkCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final EditTextCustom edtUrl;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvUrl;

  private DialogDiscussionWeblinkCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExit, @NonNull EditTextCustom edtUrl, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvSubmit,
      @NonNull TextViewCustom tvUrl) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.edtUrl = edtUrl;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscussionWeblinkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscussionWeblinkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root. The later addView
    // attaches it when requested and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_discussion_weblink_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscussionWeblinkCustomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnExit;
      // Lookups search the views below rootView, so rootView's own id is never matched.
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      EditTextCustom edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tvUrl is bound from the tv_url id, not tvUrl.
      id = R.id.tv_url;
      TextViewCustom tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new DialogDiscussionWeblinkCustomBinding((RelativeLayout) rootView, btnExit, edtUrl,
          tvAlert, tvCancel, tvSubmit, tvUrl);
    }
    // Example: if btnExit, edtUrl and tvAlert are found but tvCancel is missing, id stays at
    // R.id.tvCancel and getResourceName yields its package:id/tvCancel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
