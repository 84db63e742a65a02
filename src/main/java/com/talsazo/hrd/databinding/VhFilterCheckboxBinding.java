/*
 * Collects references to the views of vh_filter_checkbox: under a ConstraintLayout root, an
 * AppCompatImageView, a RecyclerView and four TextViewCustom views. Either inflate overload builds
 * the layout detached and forwards the root to bind. bind finds the six children in order and
 * builds the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHideIcon;

  /**
   * Only the view reference is stored; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvClear;

  @NonNull
  public final TextViewCustom tvSeeMore;

  @NonNull
  public final TextViewCustom tvSelectedChioce;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhFilterCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHideIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvClear, @NonNull TextViewCustom tvSeeMore,
      @NonNull TextViewCustom tvSelectedChioce, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.ivHideIcon = ivHideIcon;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvSeeMore = tvSeeMore;
    this.tvSelectedChioce = tvSelectedChioce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so a caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the ConstraintLayout as the returned view for bind. If
    // attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.vh_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null view. For example, if tvSeeMore is missing, the searches for
    // tvSelectedChioce and tvTitle never run and id still equals R.id.tvSeeMore.
    missingId: {
      id = R.id.ivHideIcon;
      AppCompatImageView ivHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHideIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextViewCustom tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextViewCustom tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSelectedChioce;
      TextViewCustom tvSelectedChioce = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedChioce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new VhFilterCheckboxBinding((ConstraintLayout) rootView, ivHideIcon, recyclerView,
          tvClear, tvSeeMore, tvSelectedChioce, tvTitle);
    }
    // The numeric id is converted to its resource name so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
