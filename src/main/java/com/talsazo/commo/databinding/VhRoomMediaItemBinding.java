/*
 * Binds the vh_room_media_item layout, whose root is a CardView, to fields for a preview frame, an
 * image, a play frame and a Media3 PlayerView. inflate loads the layout and defers to bind. bind
 * resolves the four children in a fixed order and either returns the filled holder or throws,
 * naming the first absent id. The holder keeps no other state, so each instance stays tied to the
 * one view tree it was built from.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhRoomMediaItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout btnPreview;

  @NonNull
  public final ShapeableImageView imgMedia;

  @NonNull
  public final FrameLayout layoutPlay;

  /**
   * Only the view is referenced; no player is set on it by this class.
   */
  @NonNull
  public final PlayerView player;

  private VhRoomMediaItemBinding(@NonNull CardView rootView, @NonNull FrameLayout btnPreview,
      @NonNull ShapeableImageView imgMedia, @NonNull FrameLayout layoutPlay,
      @NonNull PlayerView player) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.imgMedia = imgMedia;
    this.layoutPlay = layoutPlay;
    this.player = player;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_room_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomMediaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Example: if btnPreview and imgMedia are found but layoutPlay is not, id equals
    // R.id.layoutPlay when the break lands after the block, and player is never looked up.
    missingId: {
      id = R.id.btnPreview;
      FrameLayout btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      ShapeableImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new VhRoomMediaItemBinding((CardView) rootView, btnPreview, imgMedia, layoutPlay,
          player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
