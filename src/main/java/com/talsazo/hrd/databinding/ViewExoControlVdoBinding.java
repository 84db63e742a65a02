/*
 * Binds a video control bar on a ConstraintLayout root. Inflate builds
 * R.layout.view_exo_control_vdo and passes the root to bind. Bind finds nine children:
 * full-screen, picture-in-picture and speed buttons, a single play/pause button, position and
 * duration texts, a DefaultTimeBar, and the two layouts around the play/pause and progress
 * controls. These are stored in final public fields. Bind also accepts a root inflated elsewhere,
 * as long as it is a ConstraintLayout with all nine ids below it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExoControlVdoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPip;

  @NonNull
  public final ImageView btnSetSpeed;

  @NonNull
  public final TextViewCustom exoDuration;

  /**
   * One toggle button covers both play and pause here, unlike bars that bind exo_play and
   * exo_pause separately.
   */
  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextViewCustom exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Container bound apart from exoPlayPause, so callers can act on the whole group or on the
   * single button.
   */
  @NonNull
  public final RelativeLayout layoutPlayPause;

  /**
   * Container bound alongside exoPosition, exoProgress and exoDuration, letting callers act on the
   * group in one call.
   */
  @NonNull
  public final LinearLayout layoutProgressPosition;

  /**
   * Private, so instances come only from bind after all nine lookups returned non-null views; no
   * field can be null.
   */
  private ViewExoControlVdoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFullScreen, @NonNull ImageView btnPip, @NonNull ImageView btnSetSpeed,
      @NonNull TextViewCustom exoDuration, @NonNull ImageButton exoPlayPause,
      @NonNull TextViewCustom exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull RelativeLayout layoutPlayPause, @NonNull LinearLayout layoutProgressPosition) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.btnPip = btnPip;
    this.btnSetSpeed = btnSetSpeed;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.layoutPlayPause = layoutPlayPause;
    this.layoutProgressPosition = layoutProgressPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, narrowed from the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ViewExoControlVdoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated with no parent carries no container layout params until the caller adds it
    // with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoControlVdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root instead of parent; the add is
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_exo_control_vdo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoControlVdoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Nine lookups in fixed order; the first absent id ends the block, and ids after it are not
      // searched at all.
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

      id = R.id.exo_duration;
      TextViewCustom exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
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

      id = R.id.layoutPlayPause;
      RelativeLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayPause == null) {
        break missingId;
      }

      id = R.id.layoutProgressPosition;
      LinearLayout layoutProgressPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all nine
      // children exist.
      return new ViewExoControlVdoBinding((ConstraintLayout) rootView, btnFullScreen, btnPip, btnSetSpeed, exoDuration, exoPlayPause, exoPosition, exoProgress, layoutPlayPause, layoutProgressPosition);
    }
    // If only layoutProgressPosition is absent, eight lookups succeed first and the message ends
    // in a name like ":id/layoutProgressPosition".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
