/*
 * Binds the vh_emoji_header layout to a typed reference for its title text view. inflate builds
 * the layout and passes its root to bind, which throws unless the title view is present under that
 * root.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhEmojiHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhEmojiHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEmojiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given container LayoutParams nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEmojiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so the inflater returns this layout's root. The
    // explicit addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_emoji_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEmojiHeaderBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhEmojiHeaderBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Reached only when tvTitle was not found, so id is R.id.tvTitle and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
