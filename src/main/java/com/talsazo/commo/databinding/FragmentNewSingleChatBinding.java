/*
 * Binds the views of the fragment_new_single_chat layout to typed fields. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child in declaration order
 * and wraps the included not-found and search-box layouts in their own bindings as it reaches
 * them. It builds the object only when every lookup succeeds and otherwise throws with the name of
 * the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentNewSingleChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final LinearLayout layoutBottomBar;

  /**
   * Holds the included layout's binding; its views are reached through that binding's fields and
   * its root through getRoot.
   */
  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final ViewSearchBoxBinding searchBox;

  /**
   * Private, so instances only come from bind, with all seven child references already checked.
   */
  private FragmentNewSingleChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnCreate,
      @NonNull LinearLayout layoutBottomBar,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView rvPeople,
      @NonNull ViewSearchBoxBinding searchBox) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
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
  public static FragmentNewSingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so it has no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater, so the parent only supplies layout params; attaching
    // happens below. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_single_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants in field order, and the first missing view ends the
   * search, so it alone is named in the error.
   */
  @NonNull
  public static FragmentNewSingleChatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it throws from the nested
      // bind before layoutToolbar is checked.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNewSingleChatBinding((ConstraintLayout) rootView, btnBack, btnCreate,
          layoutBottomBar, binding_layoutSearchNotFound, layoutToolbar, rvPeople, binding_searchBox);
    }
    // Reached only after a break, with id naming the failed lookup. For example, if rvPeople is
    // missing, id equals R.id.rvPeople, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
