/*
 * Wraps the inflated vh_location_item layout, a LinearLayout root with a location icon, a room
 * image and three text views for the location and its addresses. Both inflate overloads pass the
 * inflated root to bind, which looks up the five children by id in the order they are declared. It
 * builds the binding once all five are found; otherwise it throws an exception naming the first
 * view it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvLocationAddress;

  @NonNull
  public final TextViewCustom tvRoomAddress;

  private VhLocationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconLocation,
      @NonNull ImageView imgRoom, @NonNull TextViewCustom tvLocation,
      @NonNull TextViewCustom tvLocationAddress, @NonNull TextViewCustom tvRoomAddress) {
    this.rootView = rootView;
    this.iconLocation = iconLocation;
    this.imgRoom = imgRoom;
    this.tvLocation = tvLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvRoomAddress = tvRoomAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this item's own root, so bind searches it and not
    // the parent. The parent only supplies layout parameters until addView attaches the root, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLocationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and falls to the throw, skipping the
    // remaining lookups. id then names the earliest missing view.
    missingId: {
      id = R.id.iconLocation;
      // findChildViewById looks for the id inside the root and returns null when no such view
      // exists, which ends the block.
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.imgRoom;
      ImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewCustom tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextViewCustom tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvRoomAddress;
      TextViewCustom tvRoomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of another type
      // then fails with ClassCastException rather than the missing-view error.
      return new VhLocationItemBinding((LinearLayout) rootView, iconLocation, imgRoom, tvLocation,
          tvLocationAddress, tvRoomAddress);
    }
    // For example, an item lacking both tvLocationAddress and tvRoomAddress stops at the first of
    // these, giving a message ending in id/tvLocationAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
