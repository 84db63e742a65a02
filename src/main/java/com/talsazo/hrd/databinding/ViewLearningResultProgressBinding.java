/*
 * Gives typed access to the children of the inflated view_learning_result_progress layout: one
 * card, four custom text views and one plain progress view, all under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. bind then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Each reference is final and set once, so a caller holds either a complete
 * binding or none.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewLearningResultProgressBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view object handed to bind, cast to
   * ConstraintLayout, not the result of a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final TextViewCustom tvProgress;

  @NonNull
  public final TextViewCustom tvProgressCount;

  @NonNull
  public final TextViewCustom tvProgressTitle;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View viewProgress;

  private ViewLearningResultProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProgress, @NonNull TextViewCustom tvProgress,
      @NonNull TextViewCustom tvProgressCount, @NonNull TextViewCustom tvProgressTitle,
      @NonNull TextViewCustom tvStatus, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.tvProgress = tvProgress;
    this.tvProgressCount = tvProgressCount;
    this.tvProgressTitle = tvProgressTitle;
    this.tvStatus = tvStatus;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningResultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningResultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and the add is done by hand below, so bind
    // receives the layout's own root rather than the parent; parent is still passed so the root
    // gets layout params for that container, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_learning_result_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningResultProgressBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id holding the id that failed; there are six lookups in all.
    missingId: {
      id = R.id.cvProgress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressCount;
      TextViewCustom tvProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCount == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextViewCustom tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all six children were found.
      return new ViewLearningResultProgressBinding((ConstraintLayout) rootView, cvProgress,
          tvProgress, tvProgressCount, tvProgressTitle, tvStatus, viewProgress);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tvStatus yields
    // a message ending in :id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
