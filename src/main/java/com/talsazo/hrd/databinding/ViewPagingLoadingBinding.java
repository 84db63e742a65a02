/*
 * Wraps the view_paging_loading layout, whose ConstraintLayout root holds three ConstraintLayout
 * groups named for the empty, error and loading states, plus two images, a ProgressBar and three
 * TextViewCustom labels. inflate creates the tree and passes it to bind, which looks up all nine
 * children in a fixed order. The binding is built only when every lookup succeeds; the first
 * failed lookup ends bind with a NullPointerException carrying that view's resource name. The
 * class only collects references and sets no visibility or text itself.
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

public final class ViewPagingLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and assigned once in the constructor from a lookup that succeeded, so none
   * is null after construction.
   */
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

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Parameters arrive in the order bind finds them; because the constructor is private, bind is
   * the only way to obtain an instance.
   */
  private ViewPagingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull ConstraintLayout clErrorState,
      @NonNull ConstraintLayout clLoadingState, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivError, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvEmpty, @NonNull TextViewCustom tvError,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.clErrorState = clErrorState;
    this.clLoadingState = clLoadingState;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // ConstraintLayout; attaching through the inflater would instead hand bind the parent.
    View root = inflater.inflate(R.layout.view_paging_loading, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order from clEmptyState to tvTitle; if progressBar and tvError
    // are both absent, the first five checks pass, the sixth fails on progressBar, and tvError is
    // never checked, so only progressBar is named.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewPagingLoadingBinding((ConstraintLayout) rootView, clEmptyState, clErrorState,
          clLoadingState, ivEmpty, ivError, progressBar, tvEmpty, tvError, tvTitle);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
