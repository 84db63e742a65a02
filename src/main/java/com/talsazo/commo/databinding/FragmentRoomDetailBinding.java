/*
 * Binds the room detail layout's list and action bar to final fields, working the same way as the
 * other bindings here. inflate creates the layout without attaching, optionally adds it to the
 * parent, and then bind looks up each child by ID and throws if one is missing.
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
import com.talsazo.core.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoomDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoomDetail;

  @NonNull
  public final ActionBarView toolBar;

  private FragmentRoomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoomDetail, @NonNull ActionBarView toolBar) {
    this.rootView = rootView;
    this.rvRoomDetail = rvRoomDetail;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root itself; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID: if
    // rvRoomDetail is found but toolBar is not, the message names R.id.toolBar.
    missingId: {
      id = R.id.rvRoomDetail;
      RecyclerView rvRoomDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomDetail == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ActionBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast here, so it must be a ConstraintLayout.
      return new FragmentRoomDetailBinding((ConstraintLayout) rootView, rvRoomDetail, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
