/*
 * Binds the view_tag layout, a LinearLayout root with six required children: a close ImageView, a
 * nested LinearLayout and four TextViewCustom labels. inflate builds the tree and passes the root
 * to bind, which looks up the children in declaration order and only then constructs the binding.
 * Each field is final and points into that one tree. A missing child stops bind with
 * NullPointerException naming the first one not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only by bind, so every field has passed a null check.
 */
public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutTagNameClose;

  @NonNull
  public final TextViewCustom tvSeeMore;

  @NonNull
  public final TextViewCustom tvSlash;

  @NonNull
  public final TextViewCustom tvTagName;

  @NonNull
  public final TextViewCustom tvTagNameClose;

  private ViewTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutTagNameClose, @NonNull TextViewCustom tvSeeMore,
      @NonNull TextViewCustom tvSlash, @NonNull TextViewCustom tvTagName,
      @NonNull TextViewCustom tvTagNameClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTagNameClose = layoutTagNameClose;
    this.tvSeeMore = tvSeeMore;
    this.tvSlash = tvSlash;
    this.tvTagName = tvTagName;
    this.tvTagNameClose = tvTagNameClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent contributes only layout params; adding the view is handled by the flag below.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Each lookup assigns id first, so a failed check leaves the id of the view that was not
      // found.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: with btnClose present and layoutTagNameClose absent, the loop breaks with id set
      // to R.id.layoutTagNameClose.
      id = R.id.layoutTagNameClose;
      LinearLayout layoutTagNameClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagNameClose == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextViewCustom tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSlash;
      TextViewCustom tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextViewCustom tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTagNameClose;
      TextViewCustom tvTagNameClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNameClose == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even though all
      // six children were found.
      return new ViewTagBinding((LinearLayout) rootView, btnClose, layoutTagNameClose, tvSeeMore,
          tvSlash, tvTagName, tvTagNameClose);
    }
    // Converts the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
