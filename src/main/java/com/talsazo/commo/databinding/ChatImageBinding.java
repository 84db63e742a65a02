/*
 * Binds chat_image: a FrameLayout root with a single required ShapeableImageView, imgImage.
 * inflate creates the tree and passes it to bind, which finds the image by id, casts the root and
 * builds the binding. Without the image it throws instead.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.talsazo.commo.R;

/**
 * Views of chat_image, one image of an image message.
 */
public final class ChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ShapeableImageView is the Material components image view; this binding only holds it, found
   * inside the root by R.id.imgImage.
   */
  @NonNull
  public final ShapeableImageView imgImage;

  private ChatImageBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imgImage) {
    this.rootView = rootView;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // lines, so the root is added at most once.
    View root = inflater.inflate(R.layout.chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgImage;
      ShapeableImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      return new ChatImageBinding((FrameLayout) rootView, imgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
