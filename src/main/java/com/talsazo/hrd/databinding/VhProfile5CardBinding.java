/*
 * Binds the vh_profile5_card layout, whose only looked-up child is a RecyclerView. inflate creates
 * the tree and bind searches it for rv_card. bind returns a holder for the root and that list, or
 * throws a NullPointerException naming rv_card when it is absent.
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

public final class VhProfile5CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the rv_card lookup in bind, so it is never null in a constructed instance.
   */
  @NonNull
  public final RecyclerView rvCard;

  private VhProfile5CardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCard) {
    this.rootView = rootView;
    this.rvCard = rvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attachToParent set to true requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static VhProfile5CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5CardBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // With a single lookup, rv_card is the only id a failure can report.
    missingId: {
      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new VhProfile5CardBinding((ConstraintLayout) rootView, rvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
