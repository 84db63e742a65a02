package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GENERATED CLASS, DO NOT EDIT
 *
 * Generated from activity_qr_code_validation.xml
 */
@SuppressWarnings("unused")
public final class ActivityQrCodeValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlViewError;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvSubmitButton;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static ActivityQrCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull final View root = inflater.inflate(R.layout.activity_qr_code_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityQrCodeValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlert, @NonNull LinearLayout layoutTitle,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlViewError,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvSubmitButton,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.rlViewError = rlViewError;
    this.tvDetail = tvDetail;
    this.tvSubmitButton = tvSubmitButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityQrCodeValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlViewError;
      RelativeLayout rlViewError = ViewBindings.findChildViewById(rootView, id);
      if (rlViewError == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubmitButton;
      TextViewCustom tvSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQrCodeValidationBinding((ConstraintLayout) rootView, imgAlert, layoutTitle,
          main, rlViewError, tvDetail, tvSubmitButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
