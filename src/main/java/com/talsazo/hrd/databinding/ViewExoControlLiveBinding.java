/*
 * Binds a live-playback control overlay whose root is a RelativeLayout. Inflate builds
 * R.layout.view_exo_control_live and passes the root to bind. Bind finds eleven required children:
 * exit and full-screen buttons, separate play and pause buttons, position and duration texts, a
 * DefaultTimeBar, a live label and three grouping layouts. All are stored in final public fields
 * that callers use after bind returns. Bind can also wrap a view inflated elsewhere, as long as
 * its root and every id match.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExoControlLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final TextViewCustom exoDuration;

  /**
   * Pause and play are separate buttons; their container is also bound as layoutPlayPause, so
   * callers can act on the pair or on either button.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextViewCustom exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Container bound alongside tvLive, so a caller can act on the whole live-status group at once
   * instead of the label alone.
   */
  @NonNull
  public final LinearLayout layoutLiveStatus;

  @NonNull
  public final RelativeLayout layoutPlayPause;

  /**
   * Bound as a container apart from exoPosition and exoProgress, which lets callers act on the
   * group at once instead of on each view.
   */
  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final TextViewCustom tvLive;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all eleven
   * lookups returned non-null views.
   */
  private ViewExoControlLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull ImageView btnFullScreen, @NonNull TextViewCustom exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextViewCustom exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull LinearLayout layoutLiveStatus, @NonNull RelativeLayout layoutPlayPause,
      @NonNull LinearLayout layoutPosition, @NonNull TextViewCustom tvLive) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.layoutLiveStatus = layoutLiveStatus;
    this.layoutPlayPause = layoutPlayPause;
    this.layoutPosition = layoutPosition;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, narrowed from the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ViewExoControlLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params until added somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoControlLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, not parent; the
    // manual add follows, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_exo_control_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoControlLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Eleven lookups in fixed order; the first absent id stops the block, so later ones are
      // never searched.
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextViewCustom exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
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

      id = R.id.layoutLiveStatus;
      LinearLayout layoutLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatus == null) {
        break missingId;
      }

      id = R.id.layoutPlayPause;
      RelativeLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayPause == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextViewCustom tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which is checked only after
      // all eleven children are found.
      return new ViewExoControlLiveBinding((RelativeLayout) rootView, btnExit, btnFullScreen,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, layoutLiveStatus,
          layoutPlayPause, layoutPosition, tvLive);
    }
    // With only tvLive absent, id is R.id.tvLive here and the message ends in a name like
    // ":id/tvLive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
