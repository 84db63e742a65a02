/*
 * Wraps the view_paging_loading_custom layout, which carries the same ids as view_paging_loading
 * plus a tvEmptyDescription label, ten bound children under a ConstraintLayout root. inflate
 * builds the tree, attaches it to a parent only on request, and always finishes in bind. bind
 * looks each child up in a fixed order, stopping at the first one that is absent and throwing a
 * NullPointerException with its resource name. Only a binding with all ten children present is
 * ever constructed, so callers can use every field without null checks.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewPagingLoadingCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ConstraintLayout clErrorState;

  @NonNull
  public final ConstraintLayout clLoadingState;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvEmpty;

  /**
   * The one field beyond the view_paging_loading set; bind checks it after tvEmpty and before
   * tvError.
   */
  @NonNull
  public final TextViewCustom tvEmptyDescription;

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so instances come only from bind, which passes the views in the order it finds them.
   */
  private ViewPagingLoadingCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull ConstraintLayout clErrorState,
      @NonNull ConstraintLayout clLoadingState, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivError, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvEmpty, @NonNull TextViewCustom tvEmptyDescription,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.clErrorState = clErrorState;
    this.clLoadingState = clLoadingState;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingLoadingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingLoadingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, which keeps the returned view equal
    // to the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_paging_loading_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingLoadingCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; with tvEmptyDescription as the only missing view, the
    // first seven checks pass, the eighth breaks out, and the exception names tvEmptyDescription.
    missingId: {
      id = R.id.clEmptyState;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.clErrorState;
      ConstraintLayout clErrorState = ViewBindings.findChildViewById(rootView, id);
      if (clErrorState == null) {
        break missingId;
      }

      id = R.id.clLoadingState;
      ConstraintLayout clLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingState == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextViewCustom tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextViewCustom tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextViewCustom tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ViewPagingLoadingCustomBinding((ConstraintLayout) rootView, clEmptyState,
          clErrorState, clLoadingState, ivEmpty, ivError, progressBar, tvEmpty, tvEmptyDescription,
          tvError, tvTitle);
    }
    // getResourceName gives the readable name for id, which at this point always belongs to the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
