/*
 * Binds layout_bar, whose root is an AppBarLayout holding a ConstraintLayout, five ImageViews and
 * a TextViewCustom title. Every child is required. bind searches for all seven in declaration
 * order and builds the binding only when none is missing, throwing for the first one that is. The
 * inflate overloads only create and optionally attach the tree before handing it to bind.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of layout_bar, the toolbar included by the chat and article screens.
 */
public final class LayoutBarBinding implements ViewBinding {
  /**
   * Typed as AppBarLayout, the Material app bar container, so getRoot hands callers that type with
   * no cast.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Five image views are bound side by side: btnLeft, btnRight, imgBack, ivBack and ivLeft. Each
   * is found by its own id, and all must exist for bind to succeed.
   */
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvTitle;

  private LayoutBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnLeft, @NonNull ImageView btnRight, @NonNull ImageView imgBack, @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ConstraintLayout layoutToolbar, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgBack = imgBack;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Example of the order rule: if ivBack and tvTitle are both absent, id is R.id.ivBack when
      // the block breaks, so only ivBack appears in the exception.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The match can be anywhere inside the root, so layoutToolbar need not be a direct child of
      // the AppBarLayout.
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBarBinding((AppBarLayout) rootView, btnLeft, btnRight, imgBack, ivBack, ivLeft, layoutToolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
