/*
 * Binds the view_recyclerview_toolbar_bottom_click layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the root and hands it to bind, which looks up each required child
 * by id and builds one immutable holder. Unlike the LinearLayout-rooted list layouts, it holds the
 * app bar, toolbar and title directly. It also holds five included layouts, each kept as its own
 * binding: a schedule toolbar and four bottom click views. rootView_ and rootView hold the same
 * root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewToolbarBottomClickBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. The public rootView field refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewToolbarClickScheduleBinding layoutSchedule;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ConstraintLayout mainBottom;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewBottomClickBinding viewBottomClick;

  @NonNull
  public final ViewBottomClickPlaylistBinding viewBottomPlayListClicked;

  @NonNull
  public final ViewBottomClickPublicLearningBinding viewButtonPublicLearningClick;

  @NonNull
  public final ViewBottomClickScheduleBinding viewButtonScheduleClick;

  /**
   * Parameters follow the fields' order. The four bottom-click bindings have distinct types, so a
   * swap among them would not compile, while swapping mainBottom and rootView would.
   */
  private ViewRecyclerviewToolbarBottomClickBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewToolbarClickScheduleBinding layoutSchedule,
      @NonNull EmptyView loadingView, @NonNull ConstraintLayout mainBottom,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvItem, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvTitle, @NonNull ViewBottomClickBinding viewBottomClick,
      @NonNull ViewBottomClickPlaylistBinding viewBottomPlayListClicked,
      @NonNull ViewBottomClickPublicLearningBinding viewButtonPublicLearningClick,
      @NonNull ViewBottomClickScheduleBinding viewButtonScheduleClick) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.layoutSchedule = layoutSchedule;
    this.loadingView = loadingView;
    this.mainBottom = mainBottom;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewBottomClick = viewBottomClick;
    this.viewBottomPlayListClicked = viewBottomPlayListClicked;
    this.viewButtonPublicLearningClick = viewButtonPublicLearningClick;
    this.viewButtonScheduleClick = viewButtonScheduleClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewRecyclerviewToolbarBottomClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBottomClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding the root to it happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_recyclerview_toolbar_bottom_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBottomClickBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks with id still holding its value. For example, if viewBottomClick
    // is missing, the exception names viewBottomClick, and the three later bottom-click views are
    // not looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      View layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }
      // layout_schedule is found as a plain View and kept only as its
      // ViewToolbarClickScheduleBinding wrapper.
      ViewToolbarClickScheduleBinding binding_layoutSchedule = ViewToolbarClickScheduleBinding.bind(layoutSchedule);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      ConstraintLayout mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // the first four lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomClick;
      View viewBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClick == null) {
        break missingId;
      }
      // Each of the four bottom-click includes follows the same find-then-wrap pattern, so all
      // four must exist in the layout for bind to return.
      ViewBottomClickBinding binding_viewBottomClick = ViewBottomClickBinding.bind(viewBottomClick);

      id = R.id.viewBottomPlayListClicked;
      View viewBottomPlayListClicked = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlayListClicked == null) {
        break missingId;
      }
      ViewBottomClickPlaylistBinding binding_viewBottomPlayListClicked = ViewBottomClickPlaylistBinding.bind(viewBottomPlayListClicked);

      id = R.id.viewButtonPublicLearningClick;
      View viewButtonPublicLearningClick = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPublicLearningClick == null) {
        break missingId;
      }
      ViewBottomClickPublicLearningBinding binding_viewButtonPublicLearningClick = ViewBottomClickPublicLearningBinding.bind(viewButtonPublicLearningClick);

      id = R.id.viewButtonScheduleClick;
      View viewButtonScheduleClick = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonScheduleClick == null) {
        break missingId;
      }
      ViewBottomClickScheduleBinding binding_viewButtonScheduleClick = ViewBottomClickScheduleBinding.bind(viewButtonScheduleClick);

      // Only wrapped bindings are passed for the included layouts, never their raw root views.
      return new ViewRecyclerviewToolbarBottomClickBinding((ConstraintLayout) rootView, appBarLayout,
          binding_layoutSchedule, loadingView, mainBottom, root, rvItem, toolBar, tvTitle,
          binding_viewBottomClick, binding_viewBottomPlayListClicked,
          binding_viewButtonPublicLearningClick, binding_viewButtonScheduleClick);
    }
    // The failing id becomes its resource name so the exception says which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
