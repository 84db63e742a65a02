/*
 * Binds the eleven views of the dialog_passcode layout to typed fields under a ConstraintLayout
 * root. These are an EditTextCustom for input, a ButtonCustom, a close ImageView, two divider
 * views, a CardView, a LinearLayout and four TextViewCustom labels. Callers get the views either
 * through inflate, which creates the layout and passes its root to bind, or by calling bind on an
 * existing root. bind looks the views up in a fixed order and returns the binding only if all are
 * present; otherwise it throws an exception naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextViewCustom cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextViewCustom descTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final CardView passcodeDialog;

  @NonNull
  public final EditTextCustom passcodeEditText;

  @NonNull
  public final TextViewCustom passcodeTextView;

  @NonNull
  public final TextViewCustom passcodeTitleTextView;

  @NonNull
  public final ButtonCustom submitButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is guaranteed
   * non-null.
   */
  private DialogPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextViewCustom cancelButton,
      @NonNull ImageView closeButton, @NonNull TextViewCustom descTextView,
      @NonNull View lineView, @NonNull View lineView2, @NonNull CardView passcodeDialog,
      @NonNull EditTextCustom passcodeEditText, @NonNull TextViewCustom passcodeTextView,
      @NonNull TextViewCustom passcodeTitleTextView, @NonNull ButtonCustom submitButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.descTextView = descTextView;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.passcodeDialog = passcodeDialog;
    this.passcodeEditText = passcodeEditText;
    this.passcodeTextView = passcodeTextView;
    this.passcodeTitleTextView = passcodeTitleTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog's root, which bind needs, even
    // when parent is supplied. A true attachToParent then adds it to parent, which must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and left unchanged on break, so it identifies the first
    // view not found. For example, with closeButton and submitButton both absent, buttonLayout and
    // cancelButton pass, the check stops at closeButton, and the message names it.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // Looked up as TextViewCustom, so the layout must declare that class or a subclass under
      // cancelButton, or the assignment throws ClassCastException.
      TextViewCustom cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextViewCustom descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so any view class under line_view is accepted. The error message
      // would show line_view, not lineView.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.passcodeDialog;
      CardView passcodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (passcodeDialog == null) {
        break missingId;
      }

      id = R.id.passcodeEditText;
      EditTextCustom passcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText == null) {
        break missingId;
      }

      id = R.id.passcodeTextView;
      TextViewCustom passcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeTextView == null) {
        break missingId;
      }

      id = R.id.passcodeTitleTextView;
      TextViewCustom passcodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The cast requires a ButtonCustom or a subclass under submitButton.
      ButtonCustom submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot, or this cast throws
      // ClassCastException.
      return new DialogPasscodeBinding((ConstraintLayout) rootView, buttonLayout, cancelButton,
          closeButton, descTextView, lineView, lineView2, passcodeDialog, passcodeEditText,
          passcodeTextView, passcodeTitleTextView, submitButton);
    }
    // For example, a missing passcodeEditText gives "Missing required view with ID:
    // com.talsazo.hrd:id/passcodeEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
