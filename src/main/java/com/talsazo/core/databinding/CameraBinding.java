/*
 * Holds the views of the camera layout: a ConstraintLayout root with an image view, a media3
 * player view, a frame container and a CameraX preview view. It is built either by inflating the
 * layout or by binding an existing tree. Both routes end in bind, which looks up the four views in
 * field order and stops at the first one missing.
 */
package com.talsazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.core.R;

/**
 * Views of camera: the camera preview and the captured photo or video.
 */
public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final PreviewView previewView;

  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPreview, @NonNull PlayerView playerView, @NonNull FrameLayout previewContainer, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.playerView = playerView;
    this.previewContainer = previewContainer;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes that parent's layout
    // params and is returned itself rather than the parent. Attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor. id still holds the lookup that
    // failed, so the thrown message names that view's resource, for instance previewView when only
    // it is absent.
    missingId: {
      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. It runs only after all four
      // lookups succeed, so a root of another class fails here with a ClassCastException instead.
      return new CameraBinding((ConstraintLayout) rootView, imgPreview, playerView, previewContainer, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
