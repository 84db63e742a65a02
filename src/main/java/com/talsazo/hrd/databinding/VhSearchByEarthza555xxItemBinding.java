/*
 * Binds the vh_search_by_earthza555xx_item layout to a single object with one non-null field per
 * view. The layout is a ConstraintLayout root with a barrier, a progress bar, a select image, an
 * unselect view, a name text and a nested ConstraintLayout. inflate produces the tree and
 * delegates to bind, which checks the six IDs in turn. bind builds the binding only if all six are
 * found; otherwise it throws an exception naming the first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhSearchByEarthza555xxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivUnselect;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * A nested ConstraintLayout found by ID beneath the root, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private VhSearchByEarthza555xxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ProgressBar ivLoading, @NonNull AppCompatImageView ivSelect,
      @NonNull View ivUnselect, @NonNull TextViewCustom tvName,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivLoading = ivLoading;
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.tvName = tvName;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchByEarthza555xxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchByEarthza555xxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached by the addView below when
    // requested, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.vh_search_by_earthza555xx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchByEarthza555xxItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // For example, if barrier and iv_loading resolve but iv_select does not, id is R.id.iv_select
    // on exit and the last three lookups are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      View ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VhSearchByEarthza555xxItemBinding((ConstraintLayout) rootView, barrier, ivLoading,
          ivSelect, ivUnselect, tvName, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
