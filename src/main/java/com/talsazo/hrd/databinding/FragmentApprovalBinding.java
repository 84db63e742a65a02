/*
 * Holds the fragment_approval layout: a ConstraintLayout root with a single RecyclerView found by
 * the id rvApproval. inflate builds the tree and defers to bind. bind returns the holder, or
 * throws a NullPointerException with rvApproval's resource name when that lookup returns null.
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

public final class FragmentApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApproval;

  private FragmentApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvApproval) {
    this.rootView = rootView;
    this.rvApproval = rvApproval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so root is the layout and not the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvApproval;
      RecyclerView rvApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvApproval == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though the
      // RecyclerView lookup succeeded.
      return new FragmentApprovalBinding((ConstraintLayout) rootView, rvApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
