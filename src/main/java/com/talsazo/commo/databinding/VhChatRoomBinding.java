/*
 * Wraps the vh_chat_room layout: a ConstraintLayout root holding one required custom text view for
 * the message. inflate builds the tree, and bind finds the text view by id or throws, naming that
 * id.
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

public final class VhChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvMessage;

  /**
   * Private; only bind constructs it, once the text view is found.
   */
  private VhChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens below only on request,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // A break leaves id naming the view that was not found.
    missingId: {
      id = R.id.tvMessage;
      // The cast throws ClassCastException if this id belongs to a view that is not a
      // TextViewCustom.
      TextViewCustom tvMessage = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VhChatRoomBinding((ConstraintLayout) rootView, tvMessage);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
