/*
 * Gives typed access to the duplicate-form request screen: an action bar view, a search field, a
 * list, and a progress bar with its containing ConstraintLayout. inflate creates the view tree and
 * delegates to bind. bind resolves the five children by id, one after another, and stops at the
 * first absent one with a NullPointerException carrying its resource name. Since the constructor
 * is private, a binding only exists once every lookup has succeeded.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;

public final class ActivityLearningRequestDuplicateFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  /**
   * The container around the progress indicator, bound separately from progressBar itself.
   */
  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityLearningRequestDuplicateFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull ConstraintLayout clProgressBar,
      @NonNull AppCompatEditText etSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.clProgressBar = clProgressBar;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningRequestDuplicateFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningRequestDuplicateFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached to get the layout root back, then attaches it explicitly when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_learning_request_duplicate_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningRequestDuplicateFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.clProgressBar;
      // The lookup is typed as ConstraintLayout, so a view with this id of a different type fails
      // the cast rather than returning null.
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityLearningRequestDuplicateFormBinding((ConstraintLayout) rootView,
          actionBarView, clProgressBar, etSearch, progressBar, recyclerView);
    }
    // Runs only after a break; for example, if recyclerView alone is missing, the four earlier
    // lookups have passed and the message names the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
