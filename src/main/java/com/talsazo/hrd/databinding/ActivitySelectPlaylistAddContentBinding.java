/*
 * Gives typed, final references to the views of the activity_select_playlist_add_content layout,
 * whose root is a RelativeLayout. The inflate overloads create the view tree and hand its root to
 * bind. bind resolves eight required children by id, one after another, and only then calls the
 * private constructor. If any child is absent, bind throws a NullPointerException that names the
 * first absent id instead of returning a holder with null fields. No included layouts are
 * involved, so every field is a plain view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivitySelectPlaylistAddContentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind obtains it by casting its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextViewCustom btnAddToPlaylist;

  @NonNull
  public final RelativeLayout layoutAddNewPlaylistBottom;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemAddToPlaylist;

  @NonNull
  public final Toolbar toolBarLearningPlaylist;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivitySelectPlaylistAddContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextViewCustom btnAddToPlaylist,
      @NonNull RelativeLayout layoutAddNewPlaylistBottom,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItemAddToPlaylist, @NonNull Toolbar toolBarLearningPlaylist,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.layoutAddNewPlaylistBottom = layoutAddNewPlaylistBottom;
    this.layoutCoordinator = layoutCoordinator;
    this.loadingView = loadingView;
    this.rvItemAddToPlaylist = rvItemAddToPlaylist;
    this.toolBarLearningPlaylist = toolBarLearningPlaylist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlaylistAddContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlaylistAddContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so this call always returns the inflated
    // root and not the parent, which keeps bind's argument correct.
    View root = inflater.inflate(R.layout.activity_select_playlist_add_content, parent, false);
    // A true value with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlaylistAddContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the throw below, carrying the id
    // of the view that was missing.
    missingId: {
      // Lookup order decides which error is seen: if appBarLayout and tvTitle were both missing,
      // the message would name only appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddToPlaylist;
      TextViewCustom btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.layoutAddNewPlaylistBottom;
      RelativeLayout layoutAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.layoutCoordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItemAddToPlaylist;
      RecyclerView rvItemAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.toolBarLearningPlaylist;
      Toolbar toolBarLearningPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLearningPlaylist == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySelectPlaylistAddContentBinding((RelativeLayout) rootView, appBarLayout,
          btnAddToPlaylist, layoutAddNewPlaylistBottom, layoutCoordinator, loadingView,
          rvItemAddToPlaylist, toolBarLearningPlaylist, tvTitle);
    }
    // The resource name, in package:type/entry form, is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
