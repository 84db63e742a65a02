/*
 * Gives typed access to a list-item layout holding a check box and a name label. Both inflate
 * overloads end in bind. A caller that already holds the view can call bind directly. bind returns
 * a binding only when every required child is found, and otherwise throws.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogCheckInSessionlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the same object as the private root, because bind passes the cast root view for both
   * arguments, so rootview and getRoot() always return one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvName;

  private DialogCheckInSessionlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout rootview, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rootview = rootview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSessionlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSessionlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params for it, and attaching is
    // done by hand below. Because of that, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_in_sessionlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSessionlistItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    // Lookups run in a fixed order and the first null exits the block. For example, with both
    // children absent, the message names checkBox and never tvName.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // This cast runs before tvName is looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even when tvName is also missing.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogCheckInSessionlistItemBinding((LinearLayout) rootView, checkBox, rootview,
          tvName);
    }
    // getResourceName turns the int id still held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
