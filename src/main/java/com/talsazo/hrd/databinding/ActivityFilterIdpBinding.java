/*
 * Binds the IDP filter layout: a title and filter label, a close icon, apply and reset text views
 * in a bottom bar, a date block with start and end input layouts, and a RecyclerView of filter
 * options. inflate builds the tree and calls bind. bind checks ten children one after another and
 * constructs the instance only when every one is found, so no public field is ever null. Callers
 * wire behaviour onto these fields; the binding itself holds no listeners or state beyond the
 * references.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFilterIdpBinding implements ViewBinding {
  /**
   * The root is not a public field; it is reached through getRoot and must be a ConstraintLayout
   * for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextViewCustom here, although the same btn_apply id is a ButtonCustom in
   * ActivityFilterBinding. Each layout decides the type, and the binding follows its own layout.
   */
  @NonNull
  public final TextViewCustom btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom btnReset;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutDate;

  /**
   * This is the TextInputLayout wrapper, not the text field; the inner EditText is reached through
   * getEditText on it.
   */
  @NonNull
  public final TextInputLayout layoutEdtDateEnd;

  @NonNull
  public final TextInputLayout layoutEdtDateStart;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivityFilterIdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnApply, @NonNull ImageView btnClose,
      @NonNull TextViewCustom btnReset, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutDate, @NonNull TextInputLayout layoutEdtDateEnd,
      @NonNull TextInputLayout layoutEdtDateStart, @NonNull RecyclerView rvFilter,
      @NonNull TextViewCustom tvFilter, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.layoutBottom = layoutBottom;
    this.layoutDate = layoutDate;
    this.layoutEdtDateEnd = layoutEdtDateEnd;
    this.layoutEdtDateStart = layoutEdtDateStart;
    this.rvFilter = rvFilter;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterIdpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterIdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand next, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_idp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterIdpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id holding that view's id. The order matters for
    // reporting: a layout missing both btn_close and tv_title reports only btn_close.
    missingId: {
      id = R.id.btn_apply;
      TextViewCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextViewCustom btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // Resolves the end date input before the start one. Swapping these steps would change only
      // which id is reported when both are absent.
      id = R.id.layout_edtDateEnd;
      TextInputLayout layoutEdtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtDateEnd == null) {
        break missingId;
      }

      id = R.id.layout_edtDateStart;
      TextInputLayout layoutEdtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtDateStart == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all ten lookups succeeded; the cast still needs a ConstraintLayout
      // root.
      return new ActivityFilterIdpBinding((ConstraintLayout) rootView, btnApply, btnClose, btnReset,
          layoutBottom, layoutDate, layoutEdtDateEnd, layoutEdtDateStart, rvFilter, tvFilter,
          tvTitle);
    }
    // getResourceName maps the id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
