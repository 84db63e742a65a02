/*
 * Holds typed references to the views of the view_exo_player layout: a RelativeLayout root with
 * two ConstraintLayouts and two PlayerViews. Both inflate overloads create the layout and hand its
 * root to bind, and callers may also call bind on a root they inflated another way. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, naming it in the
 * error. Once built, the binding's fields never change.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewExoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAudio;

  @NonNull
  public final ConstraintLayout constraintVdo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerViewAudio;

  /**
   * Private, so every instance comes from bind after it has checked that each reference is
   * non-null.
   */
  private ViewExoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintAudio, @NonNull ConstraintLayout constraintVdo,
      @NonNull PlayerView playerView, @NonNull PlayerView playerViewAudio) {
    this.rootView = rootView;
    this.constraintAudio = constraintAudio;
    this.constraintVdo = constraintVdo;
    this.playerView = playerView;
    this.playerViewAudio = playerViewAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching,
    // and the layout's own root is returned rather than the parent; attaching is then done by
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was missing.
    missingId: {
      id = R.id.constraintAudio;
      ConstraintLayout constraintAudio = ViewBindings.findChildViewById(rootView, id);
      if (constraintAudio == null) {
        break missingId;
      }

      id = R.id.constraintVdo;
      ConstraintLayout constraintVdo = ViewBindings.findChildViewById(rootView, id);
      if (constraintVdo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewAudio;
      PlayerView playerViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerViewAudio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all four lookups pass.
      return new ViewExoPlayerBinding((RelativeLayout) rootView, constraintAudio, constraintVdo,
          playerView, playerViewAudio);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // playerViewAudio is reported by its package:id/playerViewAudio name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
