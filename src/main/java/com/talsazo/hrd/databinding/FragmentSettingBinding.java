/*
 * Binds the fragment_setting layout: a ConstraintLayout root holding an ActionBarView, a
 * PoweredByView and a RecyclerView. Either inflate overload ends in bind, which looks up the three
 * children in that order and stops at the first one absent. A constructed instance therefore never
 * holds a null field, and getRoot hands back the root for display.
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

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.PoweredByView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final PoweredByView poweredByView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull PoweredByView poweredByView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.poweredByView = poweredByView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root; the parent, when given, still supplies
    // the root's layout params, and the root is added to it only on request.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: the action bar is checked first, so if it is
      // missing, the other two are not searched.
      id = R.id.action_bar_view;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.poweredByView;
      PoweredByView poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSettingBinding((ConstraintLayout) rootView, actionBarView, poweredByView,
          recyclerView);
    }
    // Reached only through a break, with id still set to the step that failed. For example, a
    // layout lacking poweredByView throws with a message ending in id/poweredByView, and
    // recyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
