/*
 * Binds the vh_item_form_detail layout, giving typed access to an info image and three custom text
 * views under a ConstraintLayout root. inflate creates the layout and forwards its root to bind.
 * bind checks the four ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemFormDetailBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so a binding exists only when the layout's root is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextViewCustom tvTarget;

  @NonNull
  public final TextViewCustom tvTargetTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhItemFormDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInfo,
      @NonNull TextViewCustom tvTarget, @NonNull TextViewCustom tvTargetTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the new root. The optional add
    // is done next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_item_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemFormDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view for the
    // message.
    int id;
    missingId: {
      // These ids use camelCase names (ivInfo, tvTarget, tvTargetTitle, tvTitle), so the layout
      // must declare them exactly as written. If ivInfo is missing, the three later lookups are
      // skipped and the error names ivInfo.
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextViewCustom tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextViewCustom tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new VhItemFormDetailBinding((ConstraintLayout) rootView, ivInfo, tvTarget,
          tvTargetTitle, tvTitle);
    }
    // Converts the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
