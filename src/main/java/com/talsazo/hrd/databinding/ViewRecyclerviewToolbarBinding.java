/*
 * Binds the view_recyclerview_toolbar layout to typed fields. inflate builds the root and hands it
 * to bind, which looks up each required child by id and stops at the first one missing. Besides
 * the list, loading and no-content views, it holds filter views: a ConstraintLayout and two
 * TextViewCustom labels. It also holds three included layouts, each kept as its own binding: the
 * toolbar and two no-result views. The root must be a LinearLayout, and rootView_ and rootView
 * hold the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom filterTag;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvNameFilter;

  /**
   * Held as a nested binding, so callers reach the no-result layout's children through it rather
   * than through this class.
   */
  @NonNull
  public final ViewNoResultBinding viewNoResult;

  @NonNull
  public final ViewNoResultSearchBinding viewNoResultSearch;

  private ViewRecyclerviewToolbarBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom filterTag, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull ConstraintLayout layoutFilter, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvNameFilter, @NonNull ViewNoResultBinding viewNoResult,
      @NonNull ViewNoResultSearchBinding viewNoResultSearch) {
    this.rootView_ = rootView_;
    this.filterTag = filterTag;
    this.includeToolBar = includeToolBar;
    this.layoutFilter = layoutFilter;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvNameFilter = tvNameFilter;
    this.viewNoResult = viewNoResult;
    this.viewNoResultSearch = viewNoResultSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewRecyclerviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recyclerview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The break leaves id at the lookup that failed. For example, a layout lacking tv_name_filter
    // makes the exception name tv_name_filter, and the two no-result lookups after it never run.
    missingId: {
      id = R.id.filter_tag;
      TextViewCustom filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Each included layout is found as a plain View and then wrapped by its own binding class.
      // The same pattern repeats below for both no-result views.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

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

      // Casting here means a root of another type throws ClassCastException once the first five
      // lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_name_filter;
      TextViewCustom tvNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFilter == null) {
        break missingId;
      }

      id = R.id.view_no_result;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      id = R.id.view_no_result_search;
      View viewNoResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResultSearch == null) {
        break missingId;
      }
      // Both no-result bindings are kept, so the layout must contain both included views even if
      // only one is shown at a time.
      ViewNoResultSearchBinding binding_viewNoResultSearch = ViewNoResultSearchBinding.bind(viewNoResultSearch);

      // rootView appears both as the private root and, through root, as the public field, so the
      // two fields refer to one object.
      return new ViewRecyclerviewToolbarBinding((LinearLayout) rootView, filterTag,
          binding_includeToolBar, layoutFilter, layoutNoContent, loadingView, root, rvItem,
          tvNameFilter, binding_viewNoResult, binding_viewNoResultSearch);
    }
    // The numeric id is turned into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
