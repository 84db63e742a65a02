/*
 * Binds one vh_preview layout to its ConstraintLayout root, an ImageView and a media3 PlayerView,
 * both found by id. inflate builds the tree, and bind checks both ids before the private
 * constructor runs, so neither child field is null.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class VhPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgPreview;

  /**
   * Holds the media3 PlayerView from the layout; this class only stores the reference and never
   * sets a player on it.
   */
  public final PlayerView playerPreview;

  private VhPreviewBinding(ConstraintLayout rootView, ImageView imgPreview,
      PlayerView playerPreview) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.playerPreview = playerPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root that bind casts;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.vh_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhPreviewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If imgPreview is absent, playerPreview is never looked up and the error names imgPreview.
    missingId: {
      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.playerPreview;
      PlayerView playerPreview = ViewBindings.findChildViewById(rootView, id);
      if (playerPreview == null) {
        break missingId;
      }

      return new VhPreviewBinding((ConstraintLayout) rootView, imgPreview, playerPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
