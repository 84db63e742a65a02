/*
 * Gives typed, final references to the views of the activity_select_category layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and then constructs the holder. The first child that cannot be
 * found stops the build with a NullPointerException naming its id, so a partly bound object is
 * never returned. The toolbar and no-result areas come from included layouts, whose inner views
 * are resolved by their own binding classes.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It and the public rootView field hold the same LinearLayout, because bind
   * passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutItemList;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewNoResultBinding viewNoResult;

  private ActivitySelectCategoryBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnDone, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutItemList,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull ViewNoResultBinding viewNoResult) {
    this.rootView_ = rootView_;
    this.btnDone = btnDone;
    this.includeToolBar = includeToolBar;
    this.layoutBottom = layoutBottom;
    this.layoutItemList = layoutItemList;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new root itself, which is
    // what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.btnDone;
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutItemList;
      LinearLayout layoutItemList = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemList == null) {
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

      // The root is cast, not looked up; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.viewNoResult;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      return new ActivitySelectCategoryBinding((LinearLayout) rootView, btnDone,
          binding_includeToolBar, layoutBottom, layoutItemList, layoutNoContent, loadingView,
          rootView_, binding_viewNoResult);
    }
    // getResourceName returns the package:type/entry form, so a missing viewNoResult yields a
    // message ending in id/viewNoResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
