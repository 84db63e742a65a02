/*
 * Binds a user row under a LinearLayout root with a name text and a remove image. Both inflate
 * overloads end in bind, which fills the two fields or throws a NullPointerException naming the
 * first missing ID. Content and click handling are left to whoever holds the returned binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView removeAccountButton;

  @NonNull
  public final TextViewCustom tvName;

  private ViewItemUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView removeAccountButton, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.removeAccountButton = removeAccountButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching. The explicit
    // addView is what attaches, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_account_button;
      ImageView removeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ViewItemUserBinding((LinearLayout) rootView, removeAccountButton, tvName);
    }
    // id still holds whichever lookup broke out, remove_account_button or tv_name, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
