/*
 * Binds the dialog_room_setting layout, whose root is a LinearLayout, to its rvSelector list and
 * tvName text. inflate builds the views, and bind finds rvSelector first and then tvName, throwing
 * on the first one that is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRoomSettingBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout. bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final TextViewCustom tvName;

  private DialogRoomSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelector,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.rvSelector = rvSelector;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If rvSelector is missing, the bind stops at once and the message names rvSelector, even if
    // tvName is missing too.
    missingId: {
      id = R.id.rvSelector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new DialogRoomSettingBinding((LinearLayout) rootView, rvSelector, tvName);
    }
    // Reached only by a break. Reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
