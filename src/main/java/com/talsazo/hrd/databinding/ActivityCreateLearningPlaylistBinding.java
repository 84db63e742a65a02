/*
 * Gives typed access to the learning-playlist creation layout, whose root is a RelativeLayout,
 * holding an AppBarLayout with a Toolbar, a title, a TabLayout with a ViewPager, a playlist
 * container and a loading view. inflate builds the tree and passes it to bind. bind resolves the
 * seven ids one by one and throws, naming the first one that is absent, if any lookup returns
 * null. Unlike the detail screens, the toolbar here is a direct Toolbar field rather than a nested
 * binding. All fields are final and assigned once in the private constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateLearningPlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind performs the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout layoutPlaylist;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayoutLearningPlaylist;

  /**
   * An appcompat Toolbar held directly, so it can be handed to the activity as its action bar
   * without going through a nested binding.
   */
  @NonNull
  public final Toolbar toolBarLearningPlaylist;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Paired with tabLayoutLearningPlaylist; this binding only stores the two views and does not
   * connect them.
   */
  @NonNull
  public final ViewPager vpItemLearningPlaylist;

  /**
   * Used only by bind, which has already null-checked every argument.
   */
  private ActivityCreateLearningPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout layoutPlaylist,
      @NonNull EmptyView loadingView, @NonNull TabLayout tabLayoutLearningPlaylist,
      @NonNull Toolbar toolBarLearningPlaylist, @NonNull TextViewCustom tvTitle,
      @NonNull ViewPager vpItemLearningPlaylist) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutPlaylist = layoutPlaylist;
    this.loadingView = loadingView;
    this.tabLayoutLearningPlaylist = tabLayoutLearningPlaylist;
    this.toolBarLearningPlaylist = toolBarLearningPlaylist;
    this.tvTitle = tvTitle;
    this.vpItemLearningPlaylist = vpItemLearningPlaylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLearningPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLearningPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_create_learning_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLearningPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past this block with id set to the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutPlaylist;
      LinearLayout layoutPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaylist == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabLayoutLearningPlaylist;
      TabLayout tabLayoutLearningPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLearningPlaylist == null) {
        break missingId;
      }

      // The toolbar is a separate id from appBarLayout, so both must be present even though the
      // toolbar may sit inside the app bar.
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

      id = R.id.vpItemLearningPlaylist;
      ViewPager vpItemLearningPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (vpItemLearningPlaylist == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityCreateLearningPlaylistBinding((RelativeLayout) rootView, appBarLayout,
          layoutPlaylist, loadingView, tabLayoutLearningPlaylist, toolBarLearningPlaylist, tvTitle,
          vpItemLearningPlaylist);
    }
    // The failed id becomes its package:type/name string. Lookups run from appBarLayout to
    // vpItemLearningPlaylist, so if tvTitle and vpItemLearningPlaylist are both missing, only
    // tvTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
