/*
 * Wraps the toast_follow_playlist layout, whose ConstraintLayout root is exposed both as the root
 * and as toastLayout, with a single TextViewCustom child tvText. With only one child to check,
 * bind does a plain null test instead of a labelled block.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ToastFollowPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final ConstraintLayout toastLayout;

  @NonNull
  public final TextViewCustom tvText;

  @NonNull
  public static ToastFollowPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFollowPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; addView below attaches only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toast_follow_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFollowPlaylistBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a ConstraintLayout, before tvText is
    // searched.
    ConstraintLayout toastLayout = (ConstraintLayout) rootView;

    int id = R.id.tvText;
    TextViewCustom tvText = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the id into its full resource name for the message.
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastFollowPlaylistBinding((ConstraintLayout) rootView, toastLayout, tvText);
  }

  private ToastFollowPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toastLayout, @NonNull TextViewCustom tvText) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
