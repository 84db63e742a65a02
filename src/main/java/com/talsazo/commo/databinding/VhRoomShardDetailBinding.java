/*
 * Binds the vh_room_shard_detail layout: a RecyclerView for data, and a no-data group of an image
 * and a label inside a LinearLayout. inflate loads the layout and passes its root to bind, which
 * finds the four children and returns the holder or throws with the first missing id's name.
 * Nothing here sets an adapter or switches between the list and the no-data group; the holder only
 * exposes the views.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhRoomShardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * No adapter or layout manager is set here; a RecyclerView shows nothing until both are
   * provided.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextViewCustom tvNoData;

  private VhRoomShardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNoData, @NonNull LinearLayout layoutNoData,
      @NonNull RecyclerView rvData, @NonNull TextViewCustom tvNoData) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.layoutNoData = layoutNoData;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomShardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomShardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the next lines attach by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vh_room_shard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomShardDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If layoutNoData is missing, the break leaves id at R.id.layoutNoData, and rvData and
    // tvNoData are not looked up.
    missingId: {
      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextViewCustom tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new VhRoomShardDetailBinding((ConstraintLayout) rootView, imgNoData, layoutNoData,
          rvData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
