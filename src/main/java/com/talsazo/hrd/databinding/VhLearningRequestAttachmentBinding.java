/*
 * Gives typed access to the vh_learning_request_attachment layout: an upload button, a nested
 * preview ConstraintLayout holding delete and image icons, an error text and a file-name text. The
 * inflate methods create the root and pass it to bind. bind resolves the six children by id, in
 * field order, and hands them to the private constructor. A layout missing any of them makes bind
 * throw a NullPointerException that names the first absent id.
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

public final class VhLearningRequestAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnUpload;

  /**
   * A separate nested ConstraintLayout found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clPreviewFile;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvFileName;

  private VhLearningRequestAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnUpload, @NonNull ConstraintLayout clPreviewFile,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivImage,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvFileName) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.clPreviewFile = clPreviewFile;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvError = tvError;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_learning_request_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks stop at the first null. With ivDelete and tvFileName both absent, the exception
      // reports ivDelete.
      id = R.id.btnUpload;
      TextViewCustom btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.clPreviewFile;
      // Because the lookup is generic, a view with this id of another type fails with
      // ClassCastException at this assignment.
      ConstraintLayout clPreviewFile = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewFile == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextViewCustom tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextViewCustom tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout, or this
      // cast throws.
      return new VhLearningRequestAttachmentBinding((ConstraintLayout) rootView, btnUpload,
          clPreviewFile, ivDelete, ivImage, tvError, tvFileName);
    }
    // id still holds the failed lookup's value, which is turned into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
