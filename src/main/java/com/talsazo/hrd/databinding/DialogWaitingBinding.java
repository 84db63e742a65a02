/*
 * Inflates the dialog_waiting layout, or wraps an existing tree, and holds its root
 * ConstraintLayout and eleven child views as final typed references. The two inflate overloads
 * funnel into bind, which resolves each id in turn and either calls the private constructor with
 * all eleven views or throws with the first id it could not find. Nothing is configured on the
 * views here; callers set text, listeners and list contents on the returned fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWaitingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, separate from the nested layoutButton container
   * that has the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgWarningTitle;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final View line;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * attach both before any item appears.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvStatusTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWarning;

  /**
   * Reachable only from bind, so every field of a live instance is known to be non-null.
   */
  private DialogWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView imgWarningTitle, @NonNull ConstraintLayout layoutButton,
      @NonNull LinearLayout layoutStatus, @NonNull View line, @NonNull RecyclerView rvProgress,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvStatusTitle,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgWarningTitle = imgWarningTitle;
    this.layoutButton = layoutButton;
    this.layoutStatus = layoutStatus;
    this.line = line;
    this.rvProgress = rvProgress;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while still
    // returning the new root.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose class differs from the field type fails at its typed assignment with
   * ClassCastException instead of reaching the missing-view exception.
   */
  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order fixes which id is reported: with both line and tv_title absent, the message names
      // line.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_warning_title;
      ImageView imgWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTitle == null) {
        break missingId;
      }

      id = R.id.layout_button;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, even though every child lookup
      // has already succeeded.
      return new DialogWaitingBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          imgWarningTitle, layoutButton, layoutStatus, line, rvProgress, tvStatus, tvStatusTitle,
          tvTitle, tvWarning);
    }
    // id is the last value assigned before the break, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
