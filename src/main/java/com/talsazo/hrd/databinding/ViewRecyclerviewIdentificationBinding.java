/*
 * Binds the view_recyclerview_identification layout: a FrameLayout root over a LinearLayout, an
 * EmptyView, a RecyclerView and a TextViewCustom. inflate builds the views and calls bind, which
 * looks up the four children by id in order. It returns an immutable holder only when all four are
 * found; otherwise it throws naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewIdentificationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout layoutLockIdentification;

  public final EmptyView loadingView;

  public final RecyclerView rvItem;

  public final TextViewCustom tvLock;

  private ViewRecyclerviewIdentificationBinding(FrameLayout rootView,
      LinearLayout layoutLockIdentification, EmptyView loadingView, RecyclerView rvItem,
      TextViewCustom tvLock) {
    this.rootView = rootView;
    this.layoutLockIdentification = layoutLockIdentification;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvLock = tvLock;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewRecyclerviewIdentificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecyclerviewIdentificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, is returned and bound. parent
    // is used here only for layout parameters and is added to by hand when attachToParent is true,
    // which then requires it to be non-null.
    View root = inflater.inflate(R.layout.view_recyclerview_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup ends the labeled block early with id set to that view's id, so later
   * ids are not checked. If loadingView is missing, the message names loadingView even when rvItem
   * is also absent.
   */
  public static ViewRecyclerviewIdentificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutLockIdentification;
      LinearLayout layoutLockIdentification = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockIdentification == null) {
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

      id = R.id.tvLock;
      TextViewCustom tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new ViewRecyclerviewIdentificationBinding((FrameLayout) rootView,
          layoutLockIdentification, loadingView, rvItem, tvLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
