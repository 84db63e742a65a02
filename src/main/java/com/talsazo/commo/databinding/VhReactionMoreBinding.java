/*
 * Binds the vh_reaction_more layout, whose ConstraintLayout root must contain an imgMore image
 * view. inflate builds the tree, and bind checks for that child before building the wrapper.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class VhReactionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public static VhReactionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReactionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.vh_reaction_more, parent, false);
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

  private VhReactionMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore) {
    this.rootView = rootView;
    this.imgMore = imgMore;
  }

  @NonNull
  public static VhReactionMoreBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // With a single child, a break here can only mean imgMore is missing, and id still holds its
    // ID for the message.
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, which getRoot later returns.
      return new VhReactionMoreBinding((ConstraintLayout) rootView, imgMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
