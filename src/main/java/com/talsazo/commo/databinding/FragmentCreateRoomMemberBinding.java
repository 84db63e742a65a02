/*
 * Binds the fragment_create_room_member layout: a toolbar with btnBack and tvTitle, the rvPeople
 * list, a bottom bar with btnAddMember and btnCancel, and two included layouts, searchBox and
 * layoutSearchNotFound. bind checks the ten ids in field order, and each include's root is wrapped
 * in that layout's own binding. The first id not found aborts the bind with an exception naming
 * it, so callers get either every view or none.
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

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateRoomMemberBinding implements ViewBinding {
  /**
   * Layout root. bind casts the given view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddMember;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout layoutBottomBar;

  /**
   * Nested binding built by LayoutSearchNotFoundBinding.bind from the include's root view.
   */
  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvPeople;

  /**
   * Nested binding built by ViewSearchBoxBinding.bind from the searchBox include's root.
   */
  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private and called only from bind, once all ten lookups have succeeded.
   */
  private FragmentCreateRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddMember, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull LinearLayout layoutBottomBar,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView rvPeople,
      @NonNull ViewSearchBoxBinding searchBox, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.layoutToolbar = layoutToolbar;
    this.rvPeople = rvPeople;
    this.searchBox = searchBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false takes layout parameters from parent without attaching.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_create_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. For example, if btnCancel and rvPeople are
    // both missing, the bind breaks at btnCancel, so the message names btnCancel.
    missingId: {
      id = R.id.btnAddMember;
      MaterialButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      // The include is found only as a plain View. Its own children are resolved by the nested
      // bind on the next line, not here.
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // This runs before layoutToolbar, rvPeople, searchBox and tvTitle are checked, so this
      // nested binding is built even when one of those later causes a throw.
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // A missing searchBox breaks out before ViewSearchBoxBinding.bind is called.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentCreateRoomMemberBinding((ConstraintLayout) rootView, btnAddMember, btnBack,
          btnCancel, layoutBottomBar, binding_layoutSearchNotFound, layoutToolbar, rvPeople,
          binding_searchBox, tvTitle);
    }
    // Names the missing view through its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
