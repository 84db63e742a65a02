/*
 * Binds a layout whose root ConstraintLayout is also exposed as clFile, alongside three required
 * descendants: two AppCompatImageView views and one TextViewCustom. inflate builds the layout and
 * passes its root to bind. bind casts the root, then finds iv_delete, iv_file and tv_file by id in
 * that order, and throws NullPointerException naming the first one that is absent.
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

public final class VhExternalTrainingLearningResultAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through clFile apply to the whole layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final TextViewCustom tvFile;

  private VhExternalTrainingLearningResultAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivFile, @NonNull TextViewCustom tvFile) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.ivDelete = ivDelete;
    this.ivFile = ivFile;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningResultAttachmentFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clFile is the root itself, taken by cast rather than by id lookup. The cast runs first, so
      // a root that is not a ConstraintLayout throws ClassCastException before any id is checked,
      // and the error path below can never report cl_file.
      ConstraintLayout clFile = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_file;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextViewCustom tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      return new VhExternalTrainingLearningResultAttachmentFileBinding((ConstraintLayout) rootView,
          clFile, ivDelete, ivFile, tvFile);
    }
    // Every break follows an assignment to id, so on this path id always names the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
