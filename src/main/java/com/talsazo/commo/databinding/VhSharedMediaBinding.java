/*
 * Inflates the vh_shared_media layout, or wraps an existing view from it, and exposes its root
 * ConstraintLayout together with a ShapeableImageView imgMedia and a FrameLayout layoutPlay. The
 * inflate overloads create the view and pass it to bind. bind resolves both children and returns
 * the binding only if both are present; otherwise it throws naming the missing one.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSharedMediaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgMedia;

  public final FrameLayout layoutPlay;

  public static VhSharedMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSharedMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the given parent but never attached by the inflater itself;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.vh_shared_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSharedMediaBinding(ConstraintLayout rootView,
      ShapeableImageView imgMedia, FrameLayout layoutPlay) {
    this.rootView = rootView;
    this.imgMedia = imgMedia;
    this.layoutPlay = layoutPlay;
  }

  public static VhSharedMediaBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgMedia;
      ShapeableImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      // layoutPlay is looked up only after imgMedia is found, so when both are missing the message
      // names imgMedia.
      id = R.id.layoutPlay;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      return new VhSharedMediaBinding((ConstraintLayout) rootView, imgMedia, layoutPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
