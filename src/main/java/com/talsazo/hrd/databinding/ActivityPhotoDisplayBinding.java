package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GENERATED CLASS, DO NOT EDIT
 *
 * Generated from activity_photo_display.xml
 */
@SuppressWarnings("unused")
public final class ActivityPhotoDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView imgGifDisplay;

  @NonNull
  public final SubsamplingScaleImageView imgPhotoDisplay;

  @NonNull
  public static ActivityPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull final View root = inflater.inflate(R.layout.activity_photo_display, parent, false);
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

  private ActivityPhotoDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnExit, @NonNull ImageView imgGifDisplay,
      @NonNull SubsamplingScaleImageView imgPhotoDisplay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.imgGifDisplay = imgGifDisplay;
    this.imgPhotoDisplay = imgPhotoDisplay;
  }

  @NonNull
  public static ActivityPhotoDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.imgGifDisplay;
      ImageView imgGifDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgGifDisplay == null) {
        break missingId;
      }

      id = R.id.imgPhotoDisplay;
      SubsamplingScaleImageView imgPhotoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoDisplay == null) {
        break missingId;
      }

      return new ActivityPhotoDisplayBinding((ConstraintLayout) rootView, btnBack, btnExit,
          imgGifDisplay, imgPhotoDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
