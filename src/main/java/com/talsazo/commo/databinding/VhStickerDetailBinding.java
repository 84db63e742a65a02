/*
 * Inflates the vh_sticker_detail layout, or wraps an existing view from it, and exposes its root
 * ConstraintLayout and one ImageView, imgSticker. The inflate overloads pass the new view to bind.
 * bind returns the binding once imgSticker is found and throws naming it otherwise.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class VhStickerDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so a view with this id of any ImageView subclass satisfies the
   * lookup.
   */
  public final ImageView imgSticker;

  public static VhStickerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhStickerDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhStickerDetailBinding(ConstraintLayout rootView,
      ImageView imgSticker) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
  }

  public static VhStickerDetailBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A single lookup guards the block; if imgSticker is absent the break goes straight to the
    // exception.
    missingId: {
      id = R.id.imgSticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      return new VhStickerDetailBinding((ConstraintLayout) rootView, imgSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
