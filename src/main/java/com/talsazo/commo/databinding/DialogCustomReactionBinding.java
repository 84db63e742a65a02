/*
 * Binds the dialog_custom_reaction layout, which combines a dismiss area, an included reaction
 * sheet bound by DialogChatReactionMoreBinding, and an included reaction view bound by
 * ViewReactionBinding. bind resolves these in order, so a failure inside the sheet's nested bind
 * is thrown before viewReaction is ever looked up. The returned object gives access to the whole
 * nested tree through the two nested bindings.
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

public final class DialogCustomReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutForDismiss;

  @NonNull
  public final DialogChatReactionMoreBinding layoutSheet;

  @NonNull
  public final ViewReactionBinding viewReaction;

  private DialogCustomReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutForDismiss, @NonNull DialogChatReactionMoreBinding layoutSheet,
      @NonNull ViewReactionBinding viewReaction) {
    this.rootView = rootView;
    this.layoutForDismiss = layoutForDismiss;
    this.layoutSheet = layoutSheet;
    this.viewReaction = viewReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReactionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Check order is layoutForDismiss, layoutSheet, then viewReaction. Only the two direct lookups
    // here break to the shared error below; the nested bind calls throw on their own.
    missingId: {
      id = R.id.layoutForDismiss;
      FrameLayout layoutForDismiss = ViewBindings.findChildViewById(rootView, id);
      if (layoutForDismiss == null) {
        break missingId;
      }

      id = R.id.layoutSheet;
      View layoutSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheet == null) {
        break missingId;
      }
      // The included sheet must itself hold fragmentContainer, layoutInvisible, layoutMain and
      // viewTopBar, and have a ConstraintLayout root, or the nested bind throws before
      // viewReaction is checked.
      DialogChatReactionMoreBinding binding___public__final__DialogChatReactionMoreBinding__layoutSheet = DialogChatReactionMoreBinding.bind(layoutSheet);

      id = R.id.viewReaction;
      View viewReaction = ViewBindings.findChildViewById(rootView, id);
      if (viewReaction == null) {
        break missingId;
      }
      ViewReactionBinding binding___public__final__ViewReactionBinding__viewReaction = ViewReactionBinding.bind(viewReaction);

      return new DialogCustomReactionBinding((ConstraintLayout) rootView, layoutForDismiss,
          binding___public__final__DialogChatReactionMoreBinding__layoutSheet,
          binding___public__final__ViewReactionBinding__viewReaction);
    }
    // Only reached after a direct lookup here failed, so id is one of layoutForDismiss,
    // layoutSheet or viewReaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
