/*
 * Wraps the view_recyclerview_match_floatingbutton layout in typed, non-null references to its
 * floating action button, no-content layout, EmptyView, RecyclerView and SwipeRefreshLayout. Both
 * inflate overloads inflate the layout and end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves each required child once, in a fixed order, and throws on the first one
 * that is absent. An instance therefore exists only when every field is set, and the final fields
 * never change afterwards.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewMatchFloatingbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatForm;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Same LinearLayout object that getRoot returns; both fields come from casting the one bound
   * root.
   */
  @NonNull
  public final LinearLayout viewRecyclerviewRootView;

  private ViewRecyclerviewMatchFloatingbuttonBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatForm, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout viewRecyclerviewRootView) {
    this.rootView = rootView;
    this.floatForm = floatForm;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.swipeRefresh = swipeRefresh;
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewMatchFloatingbuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewMatchFloatingbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs, instead
    // of the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_recyclerview_match_floatingbutton, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewMatchFloatingbuttonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.float_form;
      FloatingActionButton floatForm = ViewBindings.findChildViewById(rootView, id);
      if (floatForm == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      // Example: with float_form present and layout_no_content absent, id still holds
      // R.id.layout_no_content at this break, so that name goes into the message and loadingView,
      // rvItem and swipeRefresh are never searched.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      return new ViewRecyclerviewMatchFloatingbuttonBinding((LinearLayout) rootView, floatForm,
          layoutNoContent, loadingView, rvItem, swipeRefresh, viewRecyclerviewRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
