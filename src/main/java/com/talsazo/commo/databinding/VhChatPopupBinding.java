/*
 * Wraps the vh_chat_popup layout: a ConstraintLayout root with an action icon, an action label and
 * a separator view. inflate builds the view tree and bind finds the three children in a fixed
 * order. bind returns the holder only if all three exist; otherwise it throws, naming the first
 * missing id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhChatPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAction;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvAction;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private VhChatPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAction,
      @NonNull View line, @NonNull TextViewCustom tvAction) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.line = line;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.vh_chat_popup, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatPopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Each step records the id before searching, so a break carries the id that was not found;
    // with several missing, the first in this order is reported.
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, unlike the other lookups, so only a missing view can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextViewCustom tvAction = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VhChatPopupBinding((ConstraintLayout) rootView, imgAction, line, tvAction);
    }
    // getResourceName gives the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
