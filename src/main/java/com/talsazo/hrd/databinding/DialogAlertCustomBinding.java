/*
 * Binds the dialog_alert_custom layout, which has a RelativeLayout root holding a header, a
 * description, an icon, a dialog container, a progress bar and two button areas. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind. Both
 * paths end in bind, which resolves all eight children by ID in a fixed order and builds the
 * object only when every one is found. If a child is absent, the first failing ID's resource name
 * is reported in a NullPointerException, and no partial binding is returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogAlertCustomBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view that was given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnConfirmProgress;

  @NonNull
  public final TextViewCustom btnNormalText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvConfirmBtn;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvHeader;

  /**
   * Private, so instances are created only by bind, after every child has been confirmed non-null.
   */
  private DialogAlertCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnConfirmProgress, @NonNull TextViewCustom btnNormalText,
      @NonNull ImageView icon, @NonNull LinearLayout layoutDialog, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvConfirmBtn, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvHeader) {
    this.rootView = rootView;
    this.btnConfirmProgress = btnConfirmProgress;
    this.btnNormalText = btnNormalText;
    this.icon = icon;
    this.layoutDialog = layoutDialog;
    this.progressBar = progressBar;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached, and layout params are not generated for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately, so the return
    // value is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_alert_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // Each lookup assigns id first, so when a lookup returns null and breaks out, id names the
    // view that was missing; for example, if progressBar is absent, the lookups for
    // btnConfirmProgress through layoutDialog have succeeded and id equals R.id.progressBar.
    missingId: {
      id = R.id.btnConfirmProgress;
      ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProgress == null) {
        break missingId;
      }

      id = R.id.btnNormalText;
      TextViewCustom btnNormalText = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvConfirmBtn;
      TextViewCustom tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewCustom tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout is only reached after all eight lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new DialogAlertCustomBinding((RelativeLayout) rootView, btnConfirmProgress,
          btnNormalText, icon, layoutDialog, progressBar, tvConfirmBtn, tvDescription, tvHeader);
    }
    // Only reached through a break from the block above, never from the success path, which always
    // returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
