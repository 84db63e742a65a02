/*
 * Binds the activity_identification_photo layout to typed, final fields so callers reach its
 * confirm area, progress bar, cancel and confirm texts, divider and web view without repeated
 * lookups. Both inflate overloads end in bind. bind resolves each child id in turn and either
 * builds the binding or throws, naming the first view it could not find. The layout root must be a
 * ConstraintLayout, because bind casts it before handing it to the constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdentificationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnConfirmProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvConfirmBtn;

  @NonNull
  public final View viewline1;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind once every view has been found; each field is
   * therefore non-null for the binding's life.
   */
  private ActivityIdentificationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnConfirmProgress, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvConfirmBtn,
      @NonNull View viewline1, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnConfirmProgress = btnConfirmProgress;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvConfirmBtn = tvConfirmBtn;
    this.viewline1 = viewline1;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, while attachToRoot stays false
    // so inflate returns the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_identification_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationPhotoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both tv_cancel and webview
      // are absent the error names tv_cancel only.
      id = R.id.btn_confirm_progress;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextViewCustom tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.viewline1;
      View viewline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewline1 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new ActivityIdentificationPhotoBinding((ConstraintLayout) rootView,
          btnConfirmProgress, progressBar, tvCancel, tvConfirmBtn, viewline1, webview);
    }
    // The name has the form package:type/entry, such as com.talsazo.hrd:id/webview when the web
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
