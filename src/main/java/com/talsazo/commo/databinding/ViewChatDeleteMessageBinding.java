/*
 * Holds typed references into the view tree inflated from R.layout.view_chat_delete_message: a
 * LinearLayout root with an ImageView and a TextViewCustom. The inflate overloads inflate the
 * layout and pass the root to bind. bind requires both children to be present before it builds the
 * binding, and otherwise throws a NullPointerException carrying the missing view's resource name.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatDeleteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TextViewCustom tvAction;

  private ViewChatDeleteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAction, @NonNull TextViewCustom tvAction) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation but never as the inflater's attach
   * target. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ViewChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_delete_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDeleteMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // imgAction is looked up first, so it is the one reported when both children are missing.
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextViewCustom tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewChatDeleteMessageBinding((LinearLayout) rootView, imgAction, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
