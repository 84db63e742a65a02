/*
 * Wraps an inflated chat-button layout whose root is itself the only bound view, so the root and
 * layoutChatBtn fields refer to the same ConstraintLayout. There are no child lookups, so bind
 * cannot fail on a missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutChatBtn;

  private ItemChatButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutChatBtn) {
    this.rootView = rootView;
    this.layoutChatBtn = layoutChatBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a ConstraintLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout layoutChatBtn = (ConstraintLayout) rootView;

    return new ItemChatButtonBinding((ConstraintLayout) rootView, layoutChatBtn);
  }
}
