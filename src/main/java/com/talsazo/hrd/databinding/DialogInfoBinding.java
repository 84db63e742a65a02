/*
 * Binds the dialog_info layout: a CardView, a close icon, a plain View and two text views under
 * result ids, wrapped with the ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks each child in turn and builds the instance
 * only when all five are found, otherwise throwing with the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Held as a bare View, so any widget type under line_view_title is accepted without a cast
   * failure.
   */
  @NonNull
  public final View lineViewTitle;

  @NonNull
  public final CardView passScoreDialog;

  @NonNull
  public final TextViewCustom resultTextView;

  @NonNull
  public final TextViewCustom resultTitleTextView;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull View lineViewTitle, @NonNull CardView passScoreDialog,
      @NonNull TextViewCustom resultTextView, @NonNull TextViewCustom resultTitleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lineViewTitle = lineViewTitle;
    this.passScoreDialog = passScoreDialog;
    this.resultTextView = resultTextView;
    this.resultTitleTextView = resultTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup returning null breaks here, so if close_button and result_text_view are
    // both absent, only close_button is reported.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.line_view_title;
      View lineViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTitle == null) {
        break missingId;
      }

      id = R.id.pass_score_dialog;
      // The assignment casts to CardView, so a different widget under pass_score_dialog throws
      // ClassCastException rather than the missing-view error.
      CardView passScoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (passScoreDialog == null) {
        break missingId;
      }

      id = R.id.result_text_view;
      TextViewCustom resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.result_title_text_view;
      TextViewCustom resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      // This is reached only when all five views were found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogInfoBinding((ConstraintLayout) rootView, closeButton, lineViewTitle,
          passScoreDialog, resultTextView, resultTitleTextView);
    }
    // id still holds the failed lookup, and getResourceName gives its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
