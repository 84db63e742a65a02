/*
 * Binds a layout with a ConstraintLayout root and five required descendants: a nested
 * ConstraintLayout, an AppCompatImageView and three TextViewCustom views. Callers get an instance
 * from inflate, which creates the layout from vh_external_training_learning_result_attachment and
 * hands the root to bind. They can also call bind directly on a view already inflated from that
 * layout. bind resolves cl_upload, iv_upload, tv_title, tv_upload_1 and tv_upload_2 in that order
 * and fails on the first one absent, so any instance it returns has every field non-null.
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

public final class VhExternalTrainingLearningResultAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root rather than taken from it, so the layout must nest a separate view
   * with id cl_upload.
   */
  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUpload1;

  @NonNull
  public final TextViewCustom tvUpload2;

  private VhExternalTrainingLearningResultAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpload, @NonNull AppCompatImageView ivUpload,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvUpload1,
      @NonNull TextViewCustom tvUpload2) {
    this.rootView = rootView;
    this.clUpload = clUpload;
    this.ivUpload = ivUpload;
    this.tvTitle = tvTitle;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the new root for bind.
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first. If, say, tv_title is absent after cl_upload and iv_upload were
    // found, the block exits with id equal to R.id.tv_title, and the message below names that
    // view.
    missingId: {
      id = R.id.cl_upload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_1;
      TextViewCustom tvUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_2;
      TextViewCustom tvUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload2 == null) {
        break missingId;
      }

      return new VhExternalTrainingLearningResultAttachmentBinding((ConstraintLayout) rootView,
          clUpload, ivUpload, tvTitle, tvUpload1, tvUpload2);
    }
    // Converts the remaining id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
