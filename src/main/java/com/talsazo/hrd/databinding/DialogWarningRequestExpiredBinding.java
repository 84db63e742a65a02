/*
 * Inflates the dialog_warning_request_expired layout, or wraps an existing tree, and keeps its
 * root ConstraintLayout and ten child views as final typed fields. The inflate overloads feed into
 * bind, which checks the ten ids one by one. When all are present it passes them to the private
 * constructor; otherwise it throws with the first missing id. The binding only holds references,
 * and callers fill in the text, the button listener and the list.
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

public final class DialogWarningRequestExpiredBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, a separate view from the nested layoutBody and
   * layoutButton containers of the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgWarningTitle;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutWarning;

  /**
   * Only the reference is kept; the caller must set an adapter and a layout manager before any
   * item shows.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleStatus;

  @NonNull
  public final TextViewCustom tvWarning;

  /**
   * Callable only from bind, which guarantees all ten views were found.
   */
  private DialogWarningRequestExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull ImageView imgWarningTitle,
      @NonNull ConstraintLayout layoutBody, @NonNull ConstraintLayout layoutButton,
      @NonNull LinearLayout layoutWarning, @NonNull RecyclerView rv,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitleStatus, @NonNull TextViewCustom tvWarning) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgWarningTitle = imgWarningTitle;
    this.layoutBody = layoutBody;
    this.layoutButton = layoutButton;
    this.layoutWarning = layoutWarning;
    this.rv = rv;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleStatus = tvTitleStatus;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningRequestExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached and its root's layout_ attributes are ignored by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningRequestExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the return is the new root; the parent, if any, only decides the layout
    // params it gets.
    View root = inflater.inflate(R.layout.dialog_warning_request_expired, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose class differs from its field type fails at the typed assignment with
   * ClassCastException, before any missing-id check runs.
   */
  @NonNull
  public static DialogWarningRequestExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first miss in this order ends the search; with rv and tv_warning both absent, the
      // message names rv.
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_warning_title;
      ImageView imgWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTitle == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_button;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextViewCustom tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, even after every child lookup has
      // succeeded.
      return new DialogWarningRequestExpiredBinding((ConstraintLayout) rootView, btnOk,
          imgWarningTitle, layoutBody, layoutButton, layoutWarning, rv, tvStatus, tvTitle,
          tvTitleStatus, tvWarning);
    }
    // Only reached by a break, so id names the failing lookup, formatted by getResourceName as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
