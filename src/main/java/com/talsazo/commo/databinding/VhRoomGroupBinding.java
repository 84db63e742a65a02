/*
 * Binds the views of the vh_room_group layout to typed fields, so callers reach its group-member
 * button and label without doing their own lookups. Either inflate overload loads the layout and
 * hands the root to bind. bind finds each child by id, casts the root to ConstraintLayout and
 * builds an immutable holder. bind can also be called directly on a view inflated elsewhere.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhRoomGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGroupMember;

  @NonNull
  public final TextViewCustom tvGroupMember;

  private VhRoomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGroupMember, @NonNull TextViewCustom tvGroupMember) {
    this.rootView = rootView;
    this.btnGroupMember = btnGroupMember;
    this.tvGroupMember = tvGroupMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only supplies layout params; attaching is done by
    // hand on the next line, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the return and falls to the throw with id still set to the lookup that failed;
    // for example, a missing tvGroupMember reports that id's name.
    missingId: {
      id = R.id.btnGroupMember;
      LinearLayout btnGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupMember == null) {
        break missingId;
      }

      id = R.id.tvGroupMember;
      TextViewCustom tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      return new VhRoomGroupBinding((ConstraintLayout) rootView, btnGroupMember, tvGroupMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
