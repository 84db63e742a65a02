/*
 * Gives typed references to the three children of the vh_chat_unread layout: two plain views and
 * one text view, with no nested bindings. The inflate overloads build the tree and call bind,
 * which finds each child by ID and passes them to the private constructor. A missing child makes
 * bind throw, naming the first absent ID in lookup order.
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

public final class VhChatUnreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under that ID satisfies the lookup.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextViewCustom tvUnread;

  /**
   * Private so instances exist only after bind has found every child.
   */
  private VhChatUnreadBinding(@NonNull ConstraintLayout rootView, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull TextViewCustom tvUnread) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToRoot false keeps the root detached until the
   * optional addView below, which needs a non-null parent.
   */
  @NonNull
  public static VhChatUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_chat_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatUnreadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is declared outside this block so it still names the failing lookup after a break; if
    // both lines are missing, R.id.lineLeft is reported.
    missingId: {
      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextViewCustom tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new VhChatUnreadBinding((ConstraintLayout) rootView, lineLeft, lineRight, tvUnread);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
