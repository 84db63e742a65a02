/*
 * Wraps R.layout.view_chat_jump, a FrameLayout root with one required ImageView, imgJump. The
 * inflate overloads inflate the layout and hand the root to bind, which throws a
 * NullPointerException naming the id if imgJump is not found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatJumpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgJump;

  private ViewChatJumpBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgJump) {
    this.rootView = rootView;
    this.imgJump = imgJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so root is the FrameLayout itself. addView attaches it afterwards
   * when asked and needs a non-null parent.
   */
  @NonNull
  public static ViewChatJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatJumpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgJump;
      ImageView imgJump = ViewBindings.findChildViewById(rootView, id);
      if (imgJump == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ViewChatJumpBinding((FrameLayout) rootView, imgJump);
    }
    // With a single lookup, a failure here always concerns imgJump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
