/*
 * Binds the room member layout, with its not-found panel, list and action bar, to final fields.
 * Both inflate methods funnel into bind, which looks up the three children in field order. bind
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNotFound;

  /**
   * Uses the same ID name as the list in the room detail layout, but the lookup runs within this
   * root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView rvRoomDetail;

  @NonNull
  public final ActionBarView toolBar;

  private FragmentRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNotFound, @NonNull RecyclerView rvRoomDetail,
      @NonNull ActionBarView toolBar) {
    this.rootView = rootView;
    this.layoutNotFound = layoutNotFound;
    this.rvRoomDetail = rvRoomDetail;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind receives the layout root; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, a null lookup breaks out with id still holding that view's ID; with
    // layoutNotFound present but rvRoomDetail absent, the thrown message names R.id.rvRoomDetail.
    missingId: {
      id = R.id.layoutNotFound;
      LinearLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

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

      return new FragmentRoomMemberBinding((ConstraintLayout) rootView, layoutNotFound,
          rvRoomDetail, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
