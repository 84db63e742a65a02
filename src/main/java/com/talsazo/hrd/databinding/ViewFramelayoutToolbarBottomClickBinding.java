/*
 * Binds a RelativeLayout root holding an app bar, toolbar, title, frame and loading view, plus
 * three nested layouts that each have their own binding class. bind looks up each plain view by
 * id. For a nested layout it finds that layout's root by id and passes it to the nested class's
 * bind, which checks that layout's own children. The first missing id throws a
 * NullPointerException that names it. The root is cast to RelativeLayout and stored twice, in the
 * private rootView_ and the public rootView.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewFramelayoutToolbarBottomClickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EmptyView loadingView;

  /**
   * The same object as rootView_, taken from the cast of the root in bind; unlike rootView_, it is
   * public.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewBottomClickBinding viewBottomClick;

  @NonNull
  public final ViewBottomClickPlaylistBinding viewBottomClickPlaylist;

  @NonNull
  public final ViewToolbarClickScheduleBinding viewToolbarClickSchedule;

  private ViewFramelayoutToolbarBottomClickBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull EmptyView loadingView, @NonNull RelativeLayout rootView,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull ViewBottomClickBinding viewBottomClick,
      @NonNull ViewBottomClickPlaylistBinding viewBottomClickPlaylist,
      @NonNull ViewToolbarClickScheduleBinding viewToolbarClickSchedule) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewBottomClick = viewBottomClick;
    this.viewBottomClickPlaylist = viewBottomClickPlaylist;
    this.viewToolbarClickSchedule = viewToolbarClickSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewFramelayoutToolbarBottomClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFramelayoutToolbarBottomClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root rather than the parent. An
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_framelayout_toolbar_bottom_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFramelayoutToolbarBottomClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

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
      // Looked up as a plain View because it is the root of a nested layout; only its presence is
      // checked here.
      View viewBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClick == null) {
        break missingId;
      }
      // Any view missing inside the nested layout is reported by ViewBottomClickBinding.bind with
      // its own id, not with viewBottomClick.
      ViewBottomClickBinding binding_viewBottomClick = ViewBottomClickBinding.bind(viewBottomClick);

      id = R.id.viewBottomClickPlaylist;
      View viewBottomClickPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickPlaylist == null) {
        break missingId;
      }
      ViewBottomClickPlaylistBinding binding_viewBottomClickPlaylist = ViewBottomClickPlaylistBinding.bind(viewBottomClickPlaylist);

      id = R.id.viewToolbarClickSchedule;
      View viewToolbarClickSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarClickSchedule == null) {
        break missingId;
      }
      // The nested bind runs only after its root is found, so a missing nested root is reported
      // here under this layout's id.
      ViewToolbarClickScheduleBinding binding_viewToolbarClickSchedule = ViewToolbarClickScheduleBinding.bind(viewToolbarClickSchedule);

      // Passes the root twice, once cast and once as rootView2, which fills both rootView_ and
      // rootView with the same view.
      return new ViewFramelayoutToolbarBottomClickBinding((RelativeLayout) rootView, appBarLayout,
          frameLayout, loadingView, rootView2, toolBar, tvTitle, binding_viewBottomClick,
          binding_viewBottomClickPlaylist, binding_viewToolbarClickSchedule);
    }
    // id still holds the last id tried. For example, a missing toolBar yields "Missing required
    // view with ID: com.talsazo.hrd:id/toolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
