/*
 * Wraps the view_recyclerview_nestedscrollview_toolbar layout in typed references to an included
 * toolbar held as a ViewToolbarBinding, an EmptyView and a RecyclerView. inflate creates the
 * LinearLayout root and passes it to bind, which resolves the children in order and throws on the
 * first one missing. The root is stored twice: in a private field for getRoot and in a public
 * field named rootView.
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

public final class ViewRecyclerviewNestedscrollviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Same LinearLayout as the private rootView_ that getRoot returns; Java allows only one field
   * named rootView, so the private one carries the trailing underscore.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  private ViewRecyclerviewNestedscrollviewToolbarBinding(@NonNull LinearLayout rootView_,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem) {
    this.rootView_ = rootView_;
    this.includeToolBar = includeToolBar;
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
  public static ViewRecyclerviewNestedscrollviewToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewNestedscrollviewToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, comes back for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recyclerview_nestedscrollview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewNestedscrollviewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.includeTool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast runs before rvItem is searched, so a root that is not a LinearLayout throws
      // ClassCastException even when rvItem is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      return new ViewRecyclerviewNestedscrollviewToolbarBinding((LinearLayout) rootView,
          binding_includeToolBar, loadingView, rootView_, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
