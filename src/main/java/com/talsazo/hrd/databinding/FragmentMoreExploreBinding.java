/*
 * Binds the explore screen layout to typed fields. The layout has a LinearLayoutCompat root, a
 * swipe-to-refresh container, a RecyclerView and an included toolbar. inflate creates the tree
 * from its resource and passes the root to bind. bind looks up the three children by id in a fixed
 * order and wraps the toolbar in its own binding. It throws at the first missing view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeToRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Binding object for the included toolbar layout, not a view. Its own fields give the views
   * inside.
   */
  @NonNull
  public final ViewToolbarHome5CalendarNotiBinding toolbar;

  /**
   * Private, so only bind creates an instance, once every child has been found.
   */
  private FragmentMoreExploreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRefreshLayout layoutSwipeToRefresh, @NonNull RecyclerView rv,
      @NonNull ViewToolbarHome5CalendarNotiBinding toolbar) {
    this.rootView = rootView;
    this.layoutSwipeToRefresh = layoutSwipeToRefresh;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent only shapes layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up layoutSwipeToRefresh, rv and toolbar in that order among the descendants of rootView.
   * With rv and toolbar both missing, the message names rv.
   */
  @NonNull
  public static FragmentMoreExploreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.layoutSwipeToRefresh;
      SwipeRefreshLayout layoutSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View, then passed to its binding's bind. The binding that
      // call returns is what the field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarHome5CalendarNotiBinding binding_toolbar = ViewToolbarHome5CalendarNotiBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a LinearLayoutCompat, after every child was
      // already found.
      return new FragmentMoreExploreBinding((LinearLayoutCompat) rootView, layoutSwipeToRefresh, rv,
          binding_toolbar);
    }
    // Turns the id of the failed lookup into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
