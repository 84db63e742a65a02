/*
 * Holds typed references to the views of the activity_discussion layout, whose root is a
 * LinearLayout holding an included toolbar, a no-content layout, an EmptyView loading view and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds each child by id, wraps
 * the included toolbar in its own ViewToolbarBinding, and throws a NullPointerException naming the
 * first id that is not found. getRoot returns rootView_, and the public rootView field holds the
 * same object.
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

public final class ActivityDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  /**
   * The same object as rootView_, exposed publicly.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  private ActivityDiscussionBinding(@NonNull LinearLayout rootView_,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem) {
    this.rootView_ = rootView_;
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
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_discussion, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the error path after this labelled block; success returns from
    // inside it.
    missingId: {
      id = R.id.includeToolBar;
      // The included toolbar is found as a plain View first, then handed to
      // ViewToolbarBinding.bind for typed access to its own children.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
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

      // The root itself fills the rootView field; it needs no lookup, so no id is assigned before
      // the cast.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for the public rootView field.
      return new ActivityDiscussionBinding((LinearLayout) rootView, binding_includeToolBar,
          layoutNoContent, loadingView, rootView_, rvItem);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
