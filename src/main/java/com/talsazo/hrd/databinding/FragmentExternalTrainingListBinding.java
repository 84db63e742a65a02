/*
 * Binds the external training list layout, whose four required children are found by id under a
 * ConstraintLayout root. The child types include custom views as well as library widgets. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing tree to
 * bind. Both routes meet in bind, which checks the children in field order and throws on the first
 * one missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingView;

public final class FragmentExternalTrainingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final PagingLoadingView pagingLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExternalTrainingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull PagingLoadingView pagingLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.pagingLoadingView = pagingLoadingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_external_training_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTrainingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is set before each search, the statements after this block always report the view
    // whose lookup came back null.
    missingId: {
      id = R.id.actionBarView;
      // The generic lookup is cast to ActionBarView on assignment; a view with this id but another
      // class throws ClassCastException instead of reaching the break.
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.pagingLoadingView;
      PagingLoadingView pagingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pagingLoadingView == null) {
        break missingId;
      }

      // The same R.id.recyclerView constant appears in other layouts; the search covers only the
      // views under rootView, so it finds this layout's list.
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

      // The unchecked cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentExternalTrainingListBinding((ConstraintLayout) rootView, actionBarView,
          pagingLoadingView, recyclerView, swipeRefresh);
    }
    // getResourceName returns package:type/entry and throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
