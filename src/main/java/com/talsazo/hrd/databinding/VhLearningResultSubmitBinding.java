/*
 * Binds the vh_learning_result_submit layout, a LinearLayoutCompat root with a button container
 * and two ButtonCustom buttons. inflate creates the view and delegates to bind. bind checks
 * btn_clear, btn_submit and layout_btn in that order and throws on the first that is absent. Click
 * handling is left to the caller; the binding only holds references.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonCustom btnClear;

  @NonNull
  public final ButtonCustom btnSubmit;

  @NonNull
  public final LinearLayoutCompat layoutBtn;

  private VhLearningResultSubmitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonCustom btnClear, @NonNull ButtonCustom btnSubmit,
      @NonNull LinearLayoutCompat layoutBtn) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.layoutBtn = layoutBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningResultSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is still handed to LayoutInflater even when attachToParent is false, so the
   * root gets layout params generated from that parent.
   */
  @NonNull
  public static VhLearningResultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_learning_result_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below, with id still
    // naming that view.
    missingId: {
      id = R.id.btn_clear;
      ButtonCustom btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ButtonCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayoutCompat layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // Reached only with both buttons and the container found.
      return new VhLearningResultSubmitBinding((LinearLayoutCompat) rootView, btnClear, btnSubmit,
          layoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
