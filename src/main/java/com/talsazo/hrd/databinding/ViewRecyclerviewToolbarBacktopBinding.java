/*
 * Binds the view_recyclerview_toolbar_backtop layout to typed fields. inflate creates the layout's
 * root and passes it to bind, which looks up each required child by id and builds one immutable
 * holder. The root must be a LinearLayout. rootView_ and rootView both end up holding that same
 * root object, and getRoot returns it. The included toolbar is kept as its own ViewToolbarBinding
 * rather than as a raw view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewToolbarBacktopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnBacktop;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  private ViewRecyclerviewToolbarBacktopBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView btnBacktop, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem) {
    this.rootView_ = rootView_;
    this.btnBacktop = btnBacktop;
    this.includeToolBar = includeToolBar;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_recyclerview_toolbar_backtop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so a break sends exactly that id to the error message.
    // For example, if btnBacktop is found but include_tool_bar is not, the message names
    // include_tool_bar.
    missingId: {
      id = R.id.btnBacktop;
      ImageView btnBacktop = ViewBindings.findChildViewById(rootView, id);
      if (btnBacktop == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, and only that wrapper is kept in
      // includeToolBar.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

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

      // A root that is not a LinearLayout throws ClassCastException here, after the earlier
      // lookups have already passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public field, so both
      // fields hold the same object.
      return new ViewRecyclerviewToolbarBacktopBinding((LinearLayout) rootView, btnBacktop,
          binding_includeToolBar, layoutNoContent, loadingView, root, rvItem);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
