/*
 * Binds the vh_horizontal_wrapper layout, a ConstraintLayout root holding one RecyclerView. Both
 * inflate overloads go through bind, which resolves that RecyclerView by id and either returns the
 * holder or throws a NullPointerException naming the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhHorizontalWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain view reference; nothing here sets a layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvHorizontal;

  private VhHorizontalWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHorizontal) {
    this.rootView = rootView;
    this.rvHorizontal = rvHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHorizontalWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHorizontalWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; adding it afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_horizontal_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHorizontalWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvHorizontal;
      // The search covers views below rootView; a RecyclerView with this id elsewhere in the
      // window is not found.
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new VhHorizontalWrapperBinding((ConstraintLayout) rootView, rvHorizontal);
    }
    // Only reached when the single lookup returned null, so id is always R.id.rvHorizontal here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
