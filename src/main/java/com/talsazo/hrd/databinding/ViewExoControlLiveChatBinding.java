/*
 * Binds the control overlay used with live chat playback. Inflate builds
 * R.layout.view_exo_control_live_chat and passes the root to bind. Bind finds fourteen children
 * under a ConstraintLayout root: exit, full-screen, picture-in-picture and speed controls, a
 * single play/pause button, position texts, a time bar, live and rerun layouts, flag, cover and
 * red-circle images, and a plain view. It also exposes the root a second time as layoutExoControl.
 * The references go into final public fields that callers use in place of findViewById.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExoControlLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other control bars, btnExit is a ConstraintLayout rather than an image, so click
   * handling attaches to a container.
   */
  @NonNull
  public final ConstraintLayout btnExit;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPip;

  @NonNull
  public final ImageView btnSetSpeed;

  @NonNull
  public final ImageView exoIcCircleRed;

  /**
   * exoLayoutLive and exoLayoutRerun are two separate containers; callers can show or hide each
   * one apart from the other.
   */
  @NonNull
  public final LinearLayout exoLayoutLive;

  @NonNull
  public final LinearLayout exoLayoutRerun;

  @NonNull
  public final TextViewCustom exoLivePosition;

  /**
   * A single toggle button, unlike the bars that bind exo_play and exo_pause separately.
   */
  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextViewCustom exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView icFlag;

  @NonNull
  public final ImageView imgCover;

  /**
   * Holds the same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutExoControl;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewExoControlLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnExit, @NonNull ImageView btnFullScreen,
      @NonNull ImageView btnPip, @NonNull ImageView btnSetSpeed, @NonNull ImageView exoIcCircleRed,
      @NonNull LinearLayout exoLayoutLive, @NonNull LinearLayout exoLayoutRerun,
      @NonNull TextViewCustom exoLivePosition, @NonNull ImageButton exoPlayPause,
      @NonNull TextViewCustom exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView icFlag, @NonNull ImageView imgCover,
      @NonNull ConstraintLayout layoutExoControl, @NonNull View view) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnPip = btnPip;
    this.btnSetSpeed = btnSetSpeed;
    this.exoIcCircleRed = exoIcCircleRed;
    this.exoLayoutLive = exoLayoutLive;
    this.exoLayoutRerun = exoLayoutRerun;
    this.exoLivePosition = exoLivePosition;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.icFlag = icFlag;
    this.imgCover = imgCover;
    this.layoutExoControl = layoutExoControl;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, narrowed from the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ViewExoControlLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until a caller adds it with
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoControlLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout's root, which bind must receive;
    // the later addView means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_exo_control_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoControlLiveChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Fourteen lookups run in this order; if imgCover and view are both absent, imgCover is
      // named because it is checked first.
      id = R.id.btnExit;
      ConstraintLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnPip;
      ImageView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btnSetSpeed;
      ImageView btnSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSpeed == null) {
        break missingId;
      }

      id = R.id.exo_ic_circle_red;
      ImageView exoIcCircleRed = ViewBindings.findChildViewById(rootView, id);
      if (exoIcCircleRed == null) {
        break missingId;
      }

      id = R.id.exo_layout_live;
      LinearLayout exoLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (exoLayoutLive == null) {
        break missingId;
      }

      id = R.id.exo_layout_rerun;
      LinearLayout exoLayoutRerun = ViewBindings.findChildViewById(rootView, id);
      if (exoLayoutRerun == null) {
        break missingId;
      }

      id = R.id.exo_live_position;
      TextViewCustom exoLivePosition = ViewBindings.findChildViewById(rootView, id);
      if (exoLivePosition == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextViewCustom exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ic_flag;
      ImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is called on, so the root is taken
      // directly by cast; a non-ConstraintLayout root throws ClassCastException here, before the
      // view lookup.
      ConstraintLayout layoutExoControl = (ConstraintLayout) rootView;

      // The last lookup; a layout lacking only this view runs thirteen successful lookups and the
      // cast before failing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The first argument and layoutExoControl are the same object, so rootView and
      // layoutExoControl hold one reference.
      return new ViewExoControlLiveChatBinding((ConstraintLayout) rootView, btnExit, btnFullScreen,
          btnPip, btnSetSpeed, exoIcCircleRed, exoLayoutLive, exoLayoutRerun, exoLivePosition,
          exoPlayPause, exoPosition, exoProgress, icFlag, imgCover, layoutExoControl, view);
    }
    // id holds the last id tried, the failed one; getResourceName gives a name such as one ending
    // in ":id/ic_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
