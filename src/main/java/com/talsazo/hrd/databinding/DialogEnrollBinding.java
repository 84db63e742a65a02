/*
 * Inflates dialog_enroll and binds nine children under a ConstraintLayout root: two
 * MaterialButtons, an ImageView, a ConstraintLayout, a ScrollView, a LinearLayout, two
 * TextViewCustom views and one plain View. bind looks the ids up in declaration order, and the
 * first absent id ends the block and is reported by name in a NullPointerException. When all are
 * found, the constructor stores them in public final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ScrollView layoutEquivalent;

  @NonNull
  public final LinearLayout layoutEquivalentItemList;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWarning;

  @NonNull
  public final View view;

  private DialogEnrollBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imgWarning,
      @NonNull ConstraintLayout layoutButton, @NonNull ScrollView layoutEquivalent,
      @NonNull LinearLayout layoutEquivalentItemList, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvWarning, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgWarning = imgWarning;
    this.layoutButton = layoutButton;
    this.layoutEquivalent = layoutEquivalent;
    this.layoutEquivalentItemList = layoutEquivalentItemList;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here in every case so the return is the layout root that bind needs.
    // attachToParent true adds it through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnrollBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // layoutEquivalent and layoutEquivalentItemList are two separate lookups. Each must exist
      // somewhere under rootView, however deeply nested, or bind fails.
      id = R.id.layoutEquivalent;
      ScrollView layoutEquivalent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquivalent == null) {
        break missingId;
      }

      id = R.id.layoutEquivalentItemList;
      LinearLayout layoutEquivalentItemList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquivalentItemList == null) {
        break missingId;
      }

      // The title is bound from tv_title while the neighbouring ids are camel case.
      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view type carrying this id satisfies the lookup; only its
      // absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogEnrollBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, imgWarning,
          layoutButton, layoutEquivalent, layoutEquivalentItemList, tvTitle, tvWarning, view);
    }
    // For example, if every lookup through tvWarning succeeds but nothing has id view, id remains
    // R.id.view and the message ends with its package:id/view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
