/*
 * Wraps the view_recyclerview_not_center layout in typed references to its EmptyView and
 * RecyclerView under a LinearLayout root. inflate creates the root and hands it to bind, which
 * looks up both children and throws, naming the first one missing, before any instance is built.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewNotCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  private ViewRecyclerviewNotCenterBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewNotCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewNotCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root for bind rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recyclerview_not_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewNotCenterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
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

      // The root cast happens only here, after both lookups succeed; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new ViewRecyclerviewNotCenterBinding((LinearLayout) rootView, loadingView, rvItem);
    }
    // Example: if loadingView is absent, id is R.id.loadingView and rvItem is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
