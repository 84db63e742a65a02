/*
 * Gives typed, final references to the views of the activity_select_search_checkbox_filterlist
 * layout, rooted in a ConstraintLayout. The two inflate overloads build the view tree and send its
 * root to bind. bind checks twelve children by id in the same order as the fields are declared,
 * and wraps the included toolbar in its own ViewToolbarBinding. The holder is constructed only
 * when every check passes; otherwise bind throws a NullPointerException naming the first id it
 * could not find. The fields never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivitySelectSearchCheckboxFilterlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast argument of bind, not from an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIconNoResult;

  /**
   * Holds the binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFilterItem;

  @NonNull
  public final LinearLayout layoutNoContent;

  /**
   * Typed only as View, so using it as any subclass needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextViewCustom tvBottom;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  private ActivitySelectSearchCheckboxFilterlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIconNoResult, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutFilterItem,
      @NonNull LinearLayout layoutNoContent, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollview, @NonNull SearchView searchView,
      @NonNull TextViewCustom tvBottom, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent) {
    this.rootView = rootView;
    this.icIconNoResult = icIconNoResult;
    this.includeToolBar = includeToolBar;
    this.layoutBottom = layoutBottom;
    this.layoutFilterItem = layoutFilterItem;
    this.layoutNoContent = layoutNoContent;
    this.line = line;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.searchView = searchView;
    this.tvBottom = tvBottom;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSearchCheckboxFilterlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSearchCheckboxFilterlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which is what bind expects; parent,
    // if given, only informs the layout params.
    View root = inflater.inflate(R.layout.activity_select_search_checkbox_filterlist, parent, false);
    // With true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSearchCheckboxFilterlistBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null breaks out of this block, leaving id set to the missing view's id
    // for the message below.
    missingId: {
      // The resource id is written with underscores, while the field uses the camel-case form of
      // the same name.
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
      // Built only after the include view is confirmed present, so ViewToolbarBinding.bind always
      // receives a non-null view.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFilterItem;
      LinearLayout layoutFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterItem == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextViewCustom tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      // All twelve checks have passed here; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivitySelectSearchCheckboxFilterlistBinding((ConstraintLayout) rootView,
          icIconNoResult, binding_includeToolBar, layoutBottom, layoutFilterItem, layoutNoContent,
          line, progressBar, scrollview, searchView, tvBottom, tvKeyword, tvNoContent);
    }
    // For example, if searchView were the first absent child, the message would end in
    // id/searchView after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
