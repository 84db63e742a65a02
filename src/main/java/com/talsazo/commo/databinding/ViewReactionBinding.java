/*
 * Holds typed references to the view_reaction layout: a ConstraintLayout root around a single
 * RecyclerView. inflate creates the view tree and passes it to bind. bind requires the
 * RecyclerView to be present and otherwise throws with that child's resource name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReaction;

  private ViewReactionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvReaction) {
    this.rootView = rootView;
    this.rvReaction = rvReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.view_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rvReaction;
      RecyclerView rvReaction = ViewBindings.findChildViewById(rootView, id);
      // With only one required child, a null here always produces an error naming rvReaction.
      if (rvReaction == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ViewReactionBinding((ConstraintLayout) rootView, rvReaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
