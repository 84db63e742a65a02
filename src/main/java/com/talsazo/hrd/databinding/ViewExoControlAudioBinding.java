/*
 * Binds an audio control bar: inflate builds R.layout.view_exo_control_audio and passes the root
 * to bind. Bind resolves seven children under the ConstraintLayout root and stores them in final
 * public fields: a speed button, separate play and pause buttons, position and duration texts, a
 * DefaultTimeBar and a RelativeLayout. Callers reach the views through these fields and getRoot;
 * nothing is looked up again after bind returns.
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

public final class ViewExoControlAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetSpeed;

  @NonNull
  public final TextViewCustom exoDuration;

  /**
   * Play and pause are two separate buttons here, not one toggle, so each is bound in its own
   * field.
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
   * Private, so an instance only comes from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private ViewExoControlAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetSpeed, @NonNull TextViewCustom exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextViewCustom exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btnSetSpeed = btnSetSpeed;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, narrowed from the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ViewExoControlAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoControlAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the returned view as the layout's root,
    // which bind needs; attaching is done afterwards, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_exo_control_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoControlAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both exo_play and exo_progress are absent, exo_play is
      // the one named in the error.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // every child was found.
      return new ViewExoControlAudioBinding((ConstraintLayout) rootView, btnSetSpeed, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, relativeLayout);
    }
    // getResourceName turns the failed id back into its resource name, so the message ends in a
    // form like ":id/exo_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
