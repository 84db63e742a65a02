/*
 * Binds one vh_reaction layout to its ConstraintLayout root, a FrameLayout background and a
 * reaction text view. inflate creates the tree and hands it to bind, which requires both ids to be
 * present before building the object.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhReactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found by the layoutBackground id, separate from the root view that getRoot
   * returns.
   */
  public final FrameLayout layoutBackground;

  public final TextViewCustom tvReaction;

  private VhReactionBinding(ConstraintLayout rootView,
      FrameLayout layoutBackground, TextViewCustom tvReaction) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.tvReaction = tvReaction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhReactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhReactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back for bind; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.vh_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhReactionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks layoutBackground before tvReaction, so with both absent only layoutBackground is
    // named in the error.
    missingId: {
      id = R.id.layoutBackground;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tvReaction;
      TextViewCustom tvReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvReaction == null) {
        break missingId;
      }

      return new VhReactionBinding((ConstraintLayout) rootView, layoutBackground, tvReaction);
    }
    // getResourceName turns the failed id into a readable name; this lookup happens only on
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
