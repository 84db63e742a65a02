/*
 * Binds the vh_item_learning_request_type layout: a name text view and a divider view under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and returns the binding, or throws a NullPointerException naming whichever id it
 * could not find first.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemLearningRequestTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Typed only as View, so it offers only generic View calls such as visibility changes.
   */
  @NonNull
  public final View viewDivider;

  private VhItemLearningRequestTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemLearningRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemLearningRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the row root itself. The add to
    // parent happens in the next step, only when requested.
    View root = inflater.inflate(R.layout.vh_item_learning_request_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemLearningRequestTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is looked up first. If it is missing, view_divider is never searched and the error
      // names tv_name.
      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after both views are found, and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new VhItemLearningRequestTypeBinding((ConstraintLayout) rootView, tvName, viewDivider);
    }
    // Maps the stored id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
