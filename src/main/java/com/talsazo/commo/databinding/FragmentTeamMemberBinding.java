/*
 * Gives typed access to the views of the fragment_team_member layout; three of them are included
 * layouts and are exposed as their own bindings rather than as views. The inflate overloads
 * inflate the layout and then hand its root to bind. bind checks eight ids in order and throws a
 * NullPointerException naming the first one that is absent. Only a fully resolved set of views
 * reaches the private constructor, so every public field of an instance is non-null.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The layoutBar, layoutSearchNotFound and searchBox fields are nested bindings, each built in
   * bind from the view found under its id.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final CardView layoutBottomBar;

  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final ViewSearchBoxBinding searchBox;

  private FragmentTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LayoutBarBinding layoutBar, @NonNull CardView layoutBottomBar,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView rvPeople, @NonNull ViewSearchBoxBinding searchBox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutBar = layoutBar;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.layoutToolbar = layoutToolbar;
    this.rvPeople = rvPeople;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below so that bind
    // receives the inflated root, and an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in declaration order; for example, with btnCancel and btnConfirm present but
   * layoutBar absent, the search stops there and layoutBottomBar is never looked up.
   */
  @NonNull
  public static FragmentTeamMemberBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layoutBottomBar;
      CardView layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its root is found, so a failure further down
      // discards it along with the views already found.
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
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      // The root is cast to ConstraintLayout, so calling bind on a root of another type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new FragmentTeamMemberBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          binding_layoutBar, layoutBottomBar, binding_layoutSearchNotFound, layoutToolbar, rvPeople,
          binding_searchBox);
    }
    // The message names the id held at the moment of the break, which is always the first one that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
