/*
 * Binds the dialog_late_status layout, a ConstraintLayout holding a confirm button, a close icon,
 * an editable late-status field and four text views, to final typed fields. inflate turns the
 * layout into views and delegates to bind, which looks up all seven children by id in a fixed
 * order. bind constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found, so holders can use each field without null
 * checks.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLateStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditTextCustom etLateStatus;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextViewCustom tvComment;

  @NonNull
  public final TextViewCustom tvCommentStart;

  @NonNull
  public final TextViewCustom tvLateStatusLength;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all seven lookups return non-null.
   */
  private DialogLateStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditTextCustom etLateStatus,
      @NonNull AppCompatImageView ivClose, @NonNull TextViewCustom tvComment,
      @NonNull TextViewCustom tvCommentStart, @NonNull TextViewCustom tvLateStatusLength,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etLateStatus = etLateStatus;
    this.ivClose = ivClose;
    this.tvComment = tvComment;
    this.tvCommentStart = tvCommentStart;
    this.tvLateStatusLength = tvLateStatusLength;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, typed narrower than
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_late_status, parent, false);
    // attachToParent set with a null parent fails here with a NullPointerException, so a parent is
    // required whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLateStatusBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which view is named when several are absent. For example, if both
    // ivClose and tvTitle were missing, the block breaks at ivClose with id = R.id.ivClose, and
    // tvTitle is never searched.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etLateStatus;
      EditTextCustom etLateStatus = ViewBindings.findChildViewById(rootView, id);
      if (etLateStatus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextViewCustom tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentStart;
      TextViewCustom tvCommentStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStart == null) {
        break missingId;
      }

      id = R.id.tvLateStatusLength;
      TextViewCustom tvLateStatusLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLateStatusLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogLateStatusBinding((ConstraintLayout) rootView, btnConfirm, etLateStatus,
          ivClose, tvComment, tvCommentStart, tvLateStatusLength, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
