/*
 * Wraps the dialog_content_detail_prerequisite layout: a LinearLayout root holding two text views.
 * bind resolves tvNamePrerequisite and then tvType, throwing on the first that is absent. Both
 * inflate overloads finish by calling bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogContentDetailPrerequisiteBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvNamePrerequisite;

  @NonNull
  public final TextViewCustom tvType;

  private DialogContentDetailPrerequisiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvNamePrerequisite, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.tvNamePrerequisite = tvNamePrerequisite;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDetailPrerequisiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDetailPrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_content_detail_prerequisite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDetailPrerequisiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tvNamePrerequisite exists but tvType does not, id equals R.id.tvType at the
    // break, and the message names tvType.
    missingId: {
      id = R.id.tvNamePrerequisite;
      TextViewCustom tvNamePrerequisite = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePrerequisite == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DialogContentDetailPrerequisiteBinding((LinearLayout) rootView, tvNamePrerequisite,
          tvType);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
