/*
 * Wraps the inflated vh_live_chat_me layout, a LinearLayout root with a message text view and a
 * time text view. Either inflate overload passes the root to bind, which finds tvMessage and then
 * tvTime by id. It returns a binding holding both views, or it throws an exception naming the
 * first one it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLiveChatMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvTime;

  private VhLiveChatMeBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of the parent, which is
    // what bind must receive. The manual addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_live_chat_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveChatMeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A miss breaks out of this block and lands on the throw; the return inside is reached only
    // when both views exist.
    missingId: {
      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both views are found, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new VhLiveChatMeBinding((LinearLayout) rootView, tvMessage, tvTime);
    }
    // For example, a layout with tvMessage but no tvTime passes the first check, fails the second,
    // and yields a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
