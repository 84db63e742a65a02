/*
 * Wraps the view_recyclerview_dashboard layout. inflate builds the views and hands the root to
 * bind. bind finds the EmptyView and the RecyclerView under that root and keeps them, with the
 * root, in one immutable object. Its getRoot is the view to show.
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

public final class ViewRecyclerviewDashboardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EmptyView loadingViewDashBoard;

  public final RecyclerView rvItemDashBoard;

  private ViewRecyclerviewDashboardBinding(LinearLayout rootView, EmptyView loadingViewDashBoard,
      RecyclerView rvItemDashBoard) {
    this.rootView = rootView;
    this.loadingViewDashBoard = loadingViewDashBoard;
    this.rvItemDashBoard = rvItemDashBoard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRecyclerviewDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecyclerviewDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that inflate returns the layout's own root, which bind
    // needs. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_recyclerview_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecyclerviewDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingViewDashBoard;
      EmptyView loadingViewDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewDashBoard == null) {
        break missingId;
      }

      id = R.id.rvItemDashBoard;
      RecyclerView rvItemDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvItemDashBoard == null) {
        break missingId;
      }

      return new ViewRecyclerviewDashboardBinding((LinearLayout) rootView, loadingViewDashBoard,
          rvItemDashBoard);
    }
    // Reached only through break missingId, when id still holds the first lookup that came back
    // null, and its resource name goes into the message. A root that is not a LinearLayout fails
    // earlier, at the cast in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
