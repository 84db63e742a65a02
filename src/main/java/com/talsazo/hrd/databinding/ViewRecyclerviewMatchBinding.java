/*
 * Binds the view_recyclerview_match layout to typed fields: a LinearLayout root holding a
 * LinearLayout, an EmptyView and a RecyclerView. inflate builds the views and calls bind, which
 * looks the three children up by id in order. bind reuses the root itself as
 * viewRecyclerviewRootView and throws naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewMatchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutNoContent;

  public final EmptyView loadingView;

  public final RecyclerView rvItem;

  public final LinearLayout viewRecyclerviewRootView;

  private ViewRecyclerviewMatchBinding(LinearLayout rootView, LinearLayout layoutNoContent,
      EmptyView loadingView, RecyclerView rvItem, LinearLayout viewRecyclerviewRootView) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRecyclerviewMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecyclerviewMatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root rather than parent. The root is
    // added by hand when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_recyclerview_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecyclerviewMatchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // No lookup for this one: it is the root cast to LinearLayout, so it and rootView are the
      // same object. A root of another type throws ClassCastException.
      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      return new ViewRecyclerviewMatchBinding((LinearLayout) rootView, layoutNoContent, loadingView,
          rvItem, viewRecyclerviewRootView);
    }
    // Only reached by break missingId, with id holding the failed lookup, for example R.id.rvItem
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
