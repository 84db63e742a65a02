/*
 * Binds the vh_recyclerview layout, a ConstraintLayout root holding one RecyclerView with the ID
 * rvViewHolder. inflate builds the tree, and bind verifies that child before the private
 * constructor stores both.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class VhRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvViewHolder;

  @NonNull
  public static VhRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is passed, but the row is attached only by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvViewHolder) {
    this.rootView = rootView;
    this.rvViewHolder = rvViewHolder;
  }

  @NonNull
  public static VhRecyclerviewBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // There is only one lookup, so reaching the code after this block always means rvViewHolder
    // was not found.
    missingId: {
      id = R.id.rvViewHolder;
      RecyclerView rvViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (rvViewHolder == null) {
        break missingId;
      }

      // No adapter or layout manager is set on the RecyclerView here.
      return new VhRecyclerviewBinding((ConstraintLayout) rootView, rvViewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
