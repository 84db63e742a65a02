/*
 * Wraps the vh_chat_loading layout: a ConstraintLayout root holding one required ImageView.
 * inflate builds the view tree and bind looks up that image by id. bind throws, naming the id,
 * when the image is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class VhChatLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  private VhChatLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; it is attached below only on request, and
    // a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // A break leaves id set to the view that was not found.
    missingId: {
      id = R.id.imgLoading;
      // The cast fails with ClassCastException if this id belongs to a view that is not an
      // ImageView.
      ImageView imgLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VhChatLoadingBinding((ConstraintLayout) rootView, imgLoading);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
