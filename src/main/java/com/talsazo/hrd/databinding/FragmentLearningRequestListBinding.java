/*
 * Binds the fragment_learning_request_list layout to a ConstraintLayout root and six child views.
 * These include an AppCompatEditText, a SwipeRefreshLayout, a RecyclerView and the
 * PagingLoadingViewCustomEmptyState view. The inflate overloads inflate the layout and forward its
 * root to bind. bind looks up each view by id in turn, breaking out at the first missing one. Only
 * bind constructs instances, and only after every lookup has succeeded, so all public fields are
 * non-null. A failed lookup ends in a NullPointerException that names the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingViewCustomEmptyState;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearningRequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRequestForm;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Typed as the project's own paging loading view, so the layout must declare exactly that class
   * under this id for bind to succeed.
   */
  @NonNull
  public final PagingLoadingViewCustomEmptyState pagingLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewCustom tvRequestForm;

  private FragmentLearningRequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRequestForm, @NonNull AppCompatEditText etSearch,
      @NonNull PagingLoadingViewCustomEmptyState pagingLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextViewCustom tvRequestForm) {
    this.rootView = rootView;
    this.clRequestForm = clRequestForm;
    this.etSearch = etSearch;
    this.pagingLoadingView = pagingLoadingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvRequestForm = tvRequestForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params but returns the
    // root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_learning_request_list, parent, false);
    // When attachToParent is true, parent must not be null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningRequestListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search and is never reset, so breaking out leaves the id of the
    // first absent view. For example, if clRequestForm and etSearch are found but
    // pagingLoadingView is not, the error names R.id.pagingLoadingView and the remaining three
    // lookups never run.
    missingId: {
      id = R.id.clRequestForm;
      ConstraintLayout clRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (clRequestForm == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pagingLoadingView;
      // Assignment casts the lookup result, so a view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      PagingLoadingViewCustomEmptyState pagingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pagingLoadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvRequestForm;
      TextViewCustom tvRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestForm == null) {
        break missingId;
      }

      // The constructor takes a ConstraintLayout twice, first the root and then clRequestForm, so
      // the argument order must be kept.
      return new FragmentLearningRequestListBinding((ConstraintLayout) rootView, clRequestForm,
          etSearch, pagingLoadingView, recyclerView, swipeRefresh, tvRequestForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
