/*
 * Binds the dialog_view_image_item layout, giving typed access to a SubsamplingScaleImageView, two
 * AppCompatImageView children and a TextViewCustom under a ConstraintLayout root. inflate builds
 * the tree, bind checks ivClose, ivImage, ivLink and tvIndex in that order, and the private
 * constructor only ever receives non-null views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class DialogViewImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the SubsamplingScaleImageView library class, so the layout element with this ID must
   * be that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final SubsamplingScaleImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final TextViewCustom tvIndex;

  private DialogViewImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull SubsamplingScaleImageView ivImage,
      @NonNull AppCompatImageView ivLink, @NonNull TextViewCustom tvIndex) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivLink = ivLink;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_view_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLink;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextViewCustom tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a wrong root type shows up only once every
      // child lookup has passed.
      return new DialogViewImageItemBinding((ConstraintLayout) rootView, ivClose, ivImage, ivLink,
          tvIndex);
    }
    // id holds the ID whose lookup returned null, e.g. tvIndex when the three image views were
    // found. Its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
