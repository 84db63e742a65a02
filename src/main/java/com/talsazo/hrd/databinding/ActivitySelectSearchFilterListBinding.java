/*
 * Gives typed, final references to the views of the activity_select_search_filter_list layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up eight children by id, turns the included toolbar into a
 * ViewToolbarBinding, and builds the holder only if nothing is missing. A missing child ends bind
 * with a NullPointerException naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivitySelectSearchFilterListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it comes from casting bind's argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilterItem;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  private ActivitySelectSearchFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIconNoResult, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutNoContent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFilterItem, @NonNull SearchView searchView,
      @NonNull TextViewCustom tvKeyword, @NonNull TextViewCustom tvNoContent) {
    this.rootView = rootView;
    this.icIconNoResult = icIconNoResult;
    this.includeToolBar = includeToolBar;
    this.layoutNoContent = layoutNoContent;
    this.progressBar = progressBar;
    this.rvFilterItem = rvFilterItem;
    this.searchView = searchView;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSearchFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSearchFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so this always returns the new root, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_select_search_filter_list, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSearchFilterListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the remaining lookups; id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.ic_icon_no_result;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The include is bound through its own class only after the null check, so that class never
      // gets a null view.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFilterItem;
      RecyclerView rvFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItem == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // When the root is not a ConstraintLayout, the cast throws ClassCastException, not the
      // missing-view error.
      return new ActivitySelectSearchFilterListBinding((ConstraintLayout) rootView, icIconNoResult,
          binding_includeToolBar, layoutNoContent, progressBar, rvFilterItem, searchView, tvKeyword,
          tvNoContent);
    }
    // Example: with only progressBar absent, the three lookups before it succeed and the message
    // ends in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
