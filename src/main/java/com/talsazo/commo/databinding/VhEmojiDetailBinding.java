/*
 * Binds the vh_emoji_detail layout to typed fields for its background container and emoji text
 * view. inflate builds the layout and hands the root to bind. bind checks both children and throws
 * if either is missing, so a returned instance always has both fields set.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhEmojiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final TextViewCustom tvEmoji;

  private VhEmojiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutBackground, @NonNull TextViewCustom tvEmoji) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done below so that the layout's own
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.vh_emoji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEmojiDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a missing child, break leaves the block with id naming that child. The return inside runs
    // only when both children are found.
    missingId: {
      id = R.id.layoutBackground;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextViewCustom tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      return new VhEmojiDetailBinding((ConstraintLayout) rootView, layoutBackground, tvEmoji);
    }
    // Example: if layoutBackground exists but tvEmoji does not, id is R.id.tvEmoji and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
