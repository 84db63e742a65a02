/*
 * Binds the dialog_file_confirm layout: accept and cancel controls that are custom text views
 * rather than buttons, a FlexboxLayout message area, three text views and a divider view. Either
 * inflate overload produces the tree and passes it to bind. bind looks up all seven children in
 * order and returns a holder, or throws a NullPointerException naming the first absent id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogFileConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnAccept;

  @NonNull
  public final TextViewCustom btnCancel;

  @NonNull
  public final FlexboxLayout layoutMessage;

  @NonNull
  public final TextViewCustom tvFileSize;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotalFile;

  @NonNull
  public final View viewLine;

  private DialogFileConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnAccept, @NonNull TextViewCustom btnCancel,
      @NonNull FlexboxLayout layoutMessage, @NonNull TextViewCustom tvFileSize,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTotalFile,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.layoutMessage = layoutMessage;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
    this.tvTotalFile = tvTotalFile;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type without the view being attached; a caller asking
    // for attachment must pass a real parent.
    View root = inflater.inflate(R.layout.dialog_file_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each of the seven lookups, so the error below always reports the
    // lookup that failed. Example: with btnAccept, btnCancel and layoutMessage present but
    // tvFileSize missing, id is R.id.tvFileSize and no later view is checked.
    missingId: {
      id = R.id.btnAccept;
      TextViewCustom btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      FlexboxLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextViewCustom tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFile;
      TextViewCustom tvTotalFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFile == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must also be a ConstraintLayout for
      // this cast.
      return new DialogFileConfirmBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          layoutMessage, tvFileSize, tvTitle, tvTotalFile, viewLine);
    }
    // The numeric id becomes a readable name such as one ending in id/tvFileSize, and that name is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
