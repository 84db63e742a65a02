/*
 * Binds the dialog_chat_reaction_detail layout, which holds a reaction list, a tab row and a top
 * bar view. inflate creates the tree and passes it to bind. bind looks up the three children in
 * order and either returns a binding holding them or throws a NullPointerException naming the
 * first one not found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogChatReactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReaction;

  @NonNull
  public final TabLayout tlReaction;

  @NonNull
  public final View viewTopBar;

  private DialogChatReactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReaction, @NonNull TabLayout tlReaction, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.rvReaction = rvReaction;
    this.tlReaction = tlReaction;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatReactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_reaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatReactionDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order rvReaction, tlReaction, viewTopBar. A missing view stops the
    // sequence at once, so only the first absent id is reported even if several are gone.
    missingId: {
      id = R.id.rvReaction;
      RecyclerView rvReaction = ViewBindings.findChildViewById(rootView, id);
      if (rvReaction == null) {
        break missingId;
      }

      id = R.id.tlReaction;
      TabLayout tlReaction = ViewBindings.findChildViewById(rootView, id);
      if (tlReaction == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast fails.
      return new DialogChatReactionDetailBinding((ConstraintLayout) rootView, rvReaction, tlReaction,
          viewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
