/*
 * Binds the exam variant of the audio control bar: inflate builds
 * R.layout.view_exo_control_audio_for_exam and passes the root to bind. Bind resolves eight
 * children under a ConstraintLayout root. These are the same seven views as the plain audio bar
 * plus a tvSlash text, and all are kept in final public fields. A layout missing tvSlash cannot be
 * bound here even if it has every other view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExoControlAudioForExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetSpeed;

  @NonNull
  public final TextViewCustom exoDuration;

  /**
   * Play and pause are bound as two separate buttons rather than a single toggle.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextViewCustom exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The one extra required view over the plain audio bar; bind fails without it.
   */
  @NonNull
  public final TextViewCustom tvSlash;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views; every field is therefore set.
   */
  private ViewExoControlAudioForExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetSpeed, @NonNull TextViewCustom exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextViewCustom exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull RelativeLayout relativeLayout, @NonNull TextViewCustom tvSlash) {
    this.rootView = rootView;
    this.btnSetSpeed = btnSetSpeed;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.relativeLayout = relativeLayout;
    this.tvSlash = tvSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, narrowed from the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ViewExoControlAudioForExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no layout params from a container until someone
    // adds it with their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoControlAudioForExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout's root rather than parent, which
    // bind needs as its root; attaching is then done by hand, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_exo_control_audio_for_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoControlAudioForExamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Order matters only for the message: with btnSetSpeed and tvSlash both absent, the first
      // lookup fails and btnSetSpeed is named.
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Checked last, so a layout lacking only tvSlash runs all seven earlier lookups before
      // failing here.
      id = R.id.tvSlash;
      TextViewCustom tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ViewExoControlAudioForExamBinding((ConstraintLayout) rootView, btnSetSpeed,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, relativeLayout, tvSlash);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a name such as one
    // ending in ":id/tvSlash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
