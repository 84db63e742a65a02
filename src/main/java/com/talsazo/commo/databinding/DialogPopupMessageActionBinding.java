/*
 * Binds the dialog_popup_message_action layout, which holds a BlurView, the layoutPopup container,
 * the rvMessage list and two included sub-layouts. bind finds each child by id. For each include,
 * it passes the found view to that layout's own bind, so its inner views are reached through a
 * nested binding field. The first id not found stops the bind with an exception naming it.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPopupMessageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout layoutPopup;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Nested binding for the included chat popup layout. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewChatPopupBinding viewMessagePopup;

  /**
   * Nested binding for the included reaction layout, created by ViewReactionBinding.bind on the
   * include's root.
   */
  @NonNull
  public final ViewReactionBinding viewReaction;

  private DialogPopupMessageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout layoutPopup,
      @NonNull RecyclerView rvMessage, @NonNull ViewChatPopupBinding viewMessagePopup,
      @NonNull ViewReactionBinding viewReaction) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.layoutPopup = layoutPopup;
    this.rvMessage = rvMessage;
    this.viewMessagePopup = viewMessagePopup;
    this.viewReaction = viewReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupMessageActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The addView below attaches the root when
    // asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_message_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupMessageActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so the message after this block names the first
    // view that was missing.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.layoutPopup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.viewMessagePopup;
      // Looked up as a plain View, because the include's root is handed to the nested bind on the
      // next line. A missing include breaks out before its bind is tried.
      View viewMessagePopup = ViewBindings.findChildViewById(rootView, id);
      if (viewMessagePopup == null) {
        break missingId;
      }
      // This runs before viewReaction is checked, so the chat popup binding is built even when
      // viewReaction later turns out to be missing and the bind throws.
      ViewChatPopupBinding binding_viewMessagePopup = ViewChatPopupBinding.bind(viewMessagePopup);

      id = R.id.viewReaction;
      View viewReaction = ViewBindings.findChildViewById(rootView, id);
      if (viewReaction == null) {
        break missingId;
      }
      ViewReactionBinding binding_viewReaction = ViewReactionBinding.bind(viewReaction);

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogPopupMessageActionBinding((ConstraintLayout) rootView, blurView, layoutPopup,
          rvMessage, binding_viewMessagePopup, binding_viewReaction);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
