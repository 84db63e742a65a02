/*
 * Binds the dialog_point_history_detail layout to typed final fields: a cancel text, two divider
 * Views, a detail text and a header text. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, then pass the root to bind. bind finds the five children below
 * that root in order. It throws naming the first absent one, otherwise it wraps them with the
 * LinearLayout root that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class DialogPointHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnCancel;

  @NonNull
  public final View layoutLine1;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitleHeader;

  private DialogPointHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnCancel, @NonNull View layoutLine1, @NonNull View layoutLine2,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvTitleHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.tvDetail = tvDetail;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than parent; a true
    // attachToParent with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.dialog_point_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointHistoryDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break jumps past the return to the throw, with id naming the view not found; for
    // example, missing layoutLine2 and tvDetail reports layoutLine2.
    missingId: {
      id = R.id.btnCancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutLine1;
      View layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextViewCustom tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new DialogPointHistoryDetailBinding((LinearLayout) rootView, btnCancel, layoutLine1,
          layoutLine2, tvDetail, tvTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
