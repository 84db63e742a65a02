/*
 * Binds dialog_result to a holder whose ConstraintLayout root and five children are final fields,
 * one of them a CardView, passScoreDialog. inflate builds the layout and delegates to bind. bind
 * finds the five ids in order and throws at the first missing one, so an instance exists only when
 * every view is present.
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

public final class DialogResultBinding implements ViewBinding {
  /**
   * Cast from the View given to bind; any other root class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View lineViewTitle;

  /**
   * Typed CardView, so the view with id passScoreDialog must be a CardView or subclass.
   */
  @NonNull
  public final CardView passScoreDialog;

  @NonNull
  public final TextViewCustom resultTextView;

  @NonNull
  public final TextViewCustom resultTitleTextView;

  /**
   * Private; bind is its only caller and passes it only non-null views.
   */
  private DialogResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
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
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root; when attachToParent is true the
    // root is added to parent here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lineViewTitle;
      View lineViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTitle == null) {
        break missingId;
      }

      id = R.id.passScoreDialog;
      CardView passScoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (passScoreDialog == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextViewCustom resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.resultTitleTextView;
      TextViewCustom resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      return new DialogResultBinding((ConstraintLayout) rootView, closeButton, lineViewTitle,
          passScoreDialog, resultTextView, resultTitleTextView);
    }
    // Reached only via a break, with id left at the failed lookup: if closeButton is found but
    // lineViewTitle is not, the exception names lineViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
