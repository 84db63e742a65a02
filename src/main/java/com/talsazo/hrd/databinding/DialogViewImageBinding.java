/*
 * Wraps the dialog_view_image layout, whose ConstraintLayout root contains a RecyclerView plus
 * FrameLayout, AppCompatImageView and plain View children. The inflate overloads produce the tree
 * and pass it to bind. bind resolves all seven children by ID and only then creates the holder; if
 * any is not found, the first missing ID is reported in a NullPointerException instead.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class DialogViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * viewBack and viewNext are plain View fields, so bind accepts any view type under their IDs.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewNext;

  private DialogViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flNext, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull RecyclerView recyclerView,
      @NonNull View viewBack, @NonNull View viewNext) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flNext = flNext;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.recyclerView = recyclerView;
    this.viewBack = viewBack;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens manually after inflation, so bind is given the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Children are looked up as fl_back, fl_next, iv_back, iv_next, recycler_view, view_back,
    // view_next. The first null stops the block with id set to that ID.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      // Casting the root demands a ConstraintLayout; a root of another type throws
      // ClassCastException despite all seven children being present.
      return new DialogViewImageBinding((ConstraintLayout) rootView, flBack, flNext, ivBack, ivNext,
          recyclerView, viewBack, viewNext);
    }
    // Turns the numeric id into its resource name, so the message reads as the view's ID name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
