/*
 * Inflates dialog_exam_leave and binds two RelativeLayouts and four TextViewCustom views under a
 * RelativeLayout root. Both inflate overloads finish in bind. bind walks the six ids in order and
 * stops at the first missing one to throw a NullPointerException naming it; otherwise it builds a
 * holder whose public fields never change.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogExamLeaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogExamLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnSubmit,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvSubmit, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the return is this layout's root. When attachToParent is true the root
    // is added afterwards, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_exam_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamLeaveBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Each lookup searches the subtree below rootView, and the local's declared type decides the
      // cast, so a view of the wrong type throws ClassCastException here.
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only the title uses an underscore id, tv_title.
      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new DialogExamLeaveBinding((RelativeLayout) rootView, btnCancel, btnSubmit, tvCancel,
          tvMessage, tvSubmit, tvTitle);
    }
    // For example, if btnCancel and btnSubmit are found but tvCancel is missing, id is
    // R.id.tvCancel and the message names its package:id/tvCancel resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
