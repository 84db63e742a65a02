/*
 * Gives typed access to a RecyclerView and a nested toolbar binding inside one inflated
 * ConstraintLayout, so callers avoid repeated id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves each required child before the private
 * constructor stores them, and getRoot returns the same root object that bind received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class FragmentProfile5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllProfile;

  @NonNull
  public final ViewToolbarHome5CalendarNotiBinding toolbar;

  private FragmentProfile5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllProfile, @NonNull ViewToolbarHome5CalendarNotiBinding toolbar) {
    this.rootView = rootView;
    this.rvAllProfile = rvAllProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfile5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfile5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal is handed to LayoutInflater as the layout resource; parent is passed only so the
    // root gets layout parameters from it, while attaching happens by hand below.
    View root = inflater.inflate(2131558804, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfile5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvAllProfile;
      RecyclerView rvAllProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvAllProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is kept as its own binding, built by passing the found view to that binding's
      // bind method.
      ViewToolbarHome5CalendarNotiBinding binding_toolbar = ViewToolbarHome5CalendarNotiBinding.bind(toolbar);

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a root of another type raises ClassCastException.
      return new FragmentProfile5Binding((ConstraintLayout) rootView, rvAllProfile,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
