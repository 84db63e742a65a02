/*
 * Gives typed access to the views of the view_framelayout_toolbar_bottom_click_image layout. Under
 * a RelativeLayout root it finds an AppBarLayout, a Toolbar, a title text, a FrameLayout and a
 * loading EmptyView, plus four included views that it wraps in their own bindings. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or from bind
 * directly on a view that is already inflated. bind looks up each id in a fixed order and builds
 * the instance only when every view is found; otherwise it throws, naming the first id it could
 * not find.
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

public final class ViewFramelayoutToolbarBottomClickImageBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind passes the same root object here and to rootView, so both
   * fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Public handle on the root; when built through bind it holds the same object as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Nested binding made in bind from the view found under R.id.viewBottomClickImage; the three
   * binding fields below are built the same way from their own ids.
   */
  @NonNull
  public final ViewBottomClickImageBinding viewBottomClickImage;

  @NonNull
  public final ViewBottomClickPlaylistBinding viewBottomClickPlaylist;

  @NonNull
  public final ViewBottomClickScheduleBinding viewBottomClickSchedule;

  @NonNull
  public final ViewToolbarClickScheduleBinding viewToolbarClickSchedule;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ViewFramelayoutToolbarBottomClickImageBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull EmptyView loadingView, @NonNull RelativeLayout rootView,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull ViewBottomClickImageBinding viewBottomClickImage,
      @NonNull ViewBottomClickPlaylistBinding viewBottomClickPlaylist,
      @NonNull ViewBottomClickScheduleBinding viewBottomClickSchedule,
      @NonNull ViewToolbarClickScheduleBinding viewToolbarClickSchedule) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewBottomClickImage = viewBottomClickImage;
    this.viewBottomClickPlaylist = viewBottomClickPlaylist;
    this.viewBottomClickSchedule = viewBottomClickSchedule;
    this.viewToolbarClickSchedule = viewToolbarClickSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ViewFramelayoutToolbarBottomClickImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFramelayoutToolbarBottomClickImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so parent only supplies
    // layout params here; addView below does the attaching, and bind still receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.view_framelayout_toolbar_bottom_click_image, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFramelayoutToolbarBottomClickImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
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

      // The cast runs before the toolbar lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException, even when a later view would also be missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.viewBottomClickImage;
      View viewBottomClickImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickImage == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding never gets a null root; the next
      // three included views use the same find-then-bind steps.
      ViewBottomClickImageBinding binding_viewBottomClickImage = ViewBottomClickImageBinding.bind(viewBottomClickImage);

      id = R.id.viewBottomClickPlaylist;
      View viewBottomClickPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickPlaylist == null) {
        break missingId;
      }
      ViewBottomClickPlaylistBinding binding_viewBottomClickPlaylist = ViewBottomClickPlaylistBinding.bind(viewBottomClickPlaylist);

      id = R.id.viewBottomClickSchedule;
      View viewBottomClickSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickSchedule == null) {
        break missingId;
      }
      ViewBottomClickScheduleBinding binding_viewBottomClickSchedule = ViewBottomClickScheduleBinding.bind(viewBottomClickSchedule);

      id = R.id.viewToolbarClickSchedule;
      View viewToolbarClickSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarClickSchedule == null) {
        break missingId;
      }
      ViewToolbarClickScheduleBinding binding_viewToolbarClickSchedule = ViewToolbarClickScheduleBinding.bind(viewToolbarClickSchedule);

      // Reached only when every lookup succeeded, which is what keeps the @NonNull fields true;
      // the root is passed twice, once cast here and once as rootLayout.
      return new ViewFramelayoutToolbarBottomClickImageBinding((RelativeLayout) rootView,
          appBarLayout, frameLayout, loadingView, rootLayout, toolBar, tvTitle,
          binding_viewBottomClickImage, binding_viewBottomClickPlaylist, binding_viewBottomClickSchedule,
          binding_viewToolbarClickSchedule);
    }
    // After a break, id still holds the first view id that was not found, and no lookup after it
    // ran; a missing title, for example, gives a resource name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, not a custom type, so code that catches binding
    // failures must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
