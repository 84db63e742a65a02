/*
 * Holds the capture controls of the camera_overlay layout: four image views, two linear layouts, a
 * plain recording indicator view and seven custom text views under a ConstraintLayout root.
 * Inflating the layout and binding an existing tree both end in bind, which looks up each view in
 * declaration order and throws as soon as one is missing. Callers reach every control through its
 * public field, and nothing here sets listeners or state on them.
 */
package com.talsazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.core.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of camera_overlay: the capture controls drawn over the camera.
 */
public final class CameraOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final LinearLayout layoutCaptureControls;

  @NonNull
  public final LinearLayout layoutMode;

  /**
   * Typed as plain View, so any view class under this id binds, and callers get no subtype methods
   * through this field.
   */
  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvPhoto;

  @NonNull
  public final TextViewCustom tvRetake;

  @NonNull
  public final TextViewCustom tvSendPhoto;

  @NonNull
  public final TextViewCustom tvSendVideo;

  @NonNull
  public final TextViewCustom tvTimer;

  @NonNull
  public final TextViewCustom tvVideo;

  private CameraOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCapture, @NonNull ImageView btnSwitchCamera, @NonNull ImageView imgFlash, @NonNull ImageView imgPlayPause, @NonNull LinearLayout layoutCaptureControls, @NonNull LinearLayout layoutMode, @NonNull View recordingIndicator, @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvPhoto, @NonNull TextViewCustom tvRetake, @NonNull TextViewCustom tvSendPhoto, @NonNull TextViewCustom tvSendVideo, @NonNull TextViewCustom tvTimer, @NonNull TextViewCustom tvVideo) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnSwitchCamera = btnSwitchCamera;
    this.imgFlash = imgFlash;
    this.imgPlayPause = imgPlayPause;
    this.layoutCaptureControls = layoutCaptureControls;
    this.layoutMode = layoutMode;
    this.recordingIndicator = recordingIndicator;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
    this.tvRetake = tvRetake;
    this.tvSendPhoto = tvSendPhoto;
    this.tvSendVideo = tvSendVideo;
    this.tvTimer = tvTimer;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while returning the root itself for bind. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this labelled block, and each writes id first, so a break leaves
    // id on the first missing view and skips the later lookups. If tvCancel and tvVideo were both
    // absent, the message would name tvCancel only.
    missingId: {
      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.layoutCaptureControls;
      LinearLayout layoutCaptureControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptureControls == null) {
        break missingId;
      }

      id = R.id.layoutMode;
      LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.recordingIndicator;
      // The lookup's generic type follows the local variable, so here the match comes back as a
      // View with no narrower cast.
      View recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextViewCustom tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextViewCustom tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvSendPhoto;
      TextViewCustom tvSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhoto == null) {
        break missingId;
      }

      id = R.id.tvSendVideo;
      TextViewCustom tvSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVideo == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextViewCustom tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextViewCustom tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found. A root of another class fails here
      // with a ClassCastException rather than the missing-view message.
      return new CameraOverlayBinding((ConstraintLayout) rootView, btnCapture, btnSwitchCamera, imgFlash, imgPlayPause, layoutCaptureControls, layoutMode, recordingIndicator, tvCancel, tvPhoto, tvRetake, tvSendPhoto, tvSendVideo, tvTimer, tvVideo);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
