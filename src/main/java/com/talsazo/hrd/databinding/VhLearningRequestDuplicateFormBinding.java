/*
 * Holds typed references to the duplicate-form row: a root ConstraintLayout, a name text view and
 * a divider view. inflate turns the layout resource into views and defers to bind. bind resolves
 * both children by id and throws if either is absent, so a returned binding never has a null
 * field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestDuplicateFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Typed as plain View, so any widget class carrying the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private VhLearningRequestDuplicateFormBinding(@NonNull ConstraintLayout rootView,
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
  public static VhLearningRequestDuplicateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and its layout_ attributes are not turned into parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestDuplicateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs LayoutParams. The add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_duplicate_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestDuplicateFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // Only reached once tv_name and view_divider are both found. If tv_name is missing, the
      // divider is never looked up and the message names tv_name.
      return new VhLearningRequestDuplicateFormBinding((ConstraintLayout) rootView, tvName,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
