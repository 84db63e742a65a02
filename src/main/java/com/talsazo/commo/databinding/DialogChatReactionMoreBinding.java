/*
 * Binds the dialog_chat_reaction_more layout: a fragment container, two FrameLayouts and an inner
 * ConstraintLayout. Its bind method is also called by DialogCustomReactionBinding.bind on that
 * layout's layoutSheet view, so the same four children must exist wherever this layout is
 * included. bind checks them in order and throws naming the first missing id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class DialogChatReactionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout layoutInvisible;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final FrameLayout viewTopBar;

  private DialogChatReactionMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout layoutInvisible,
      @NonNull ConstraintLayout layoutMain, @NonNull FrameLayout viewTopBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutInvisible = layoutInvisible;
    this.layoutMain = layoutMain;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatReactionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReactionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params. addView
    // only runs when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_reaction_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatReactionMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // When this method is called from DialogCustomReactionBinding.bind, rootView is the included
    // sheet view rather than a freshly inflated root. Any missing id is then reported from here
    // with this layout's child name.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutInvisible;
      FrameLayout layoutInvisible = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvisible == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      FrameLayout viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast requires the sheet's root to be a ConstraintLayout, both when inflated directly
      // and when included.
      return new DialogChatReactionMoreBinding((ConstraintLayout) rootView, fragmentContainer,
          layoutInvisible, layoutMain, viewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
