/*
 * Gives typed access to eight child views of one inflated ConstraintLayout, among them an edit
 * field, a RecyclerView, a ProgressBar, an image and two custom text views. Either inflate
 * overload creates the tree and passes its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only when all are found, so a built instance never
 * holds a null view. getRoot returns the exact root object that was bound.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentPublicRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  private FragmentPublicRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clProgressBar,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvEmpty1, @NonNull TextViewCustom tvEmpty2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clProgressBar = clProgressBar;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent instead of the
    // inflated root, and bind needs the inflated root itself; parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_public_request, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers must
      // pass the two together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next; for example, if etSearch is absent the
    // block exits with id still equal to R.id.etSearch, and the clEmpty and clProgressBar already
    // found are discarded.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clProgressBar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      // All eight lookups succeed before the root is cast, so a root that is not a
      // ConstraintLayout raises ClassCastException only once every child exists.
      return new FragmentPublicRequestBinding((ConstraintLayout) rootView, clEmpty, clProgressBar,
          etSearch, ivEmpty, progressBar, recyclerView, tvEmpty1, tvEmpty2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is a missing view, so code
    // that handles failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
