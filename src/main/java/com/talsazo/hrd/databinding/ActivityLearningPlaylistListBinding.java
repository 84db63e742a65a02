/*
 * Binds the activity_learning_playlist_list layout, exposing its nav_host container, its Toolbar
 * and its title text under a ConstraintLayout root. inflate creates the tree, adds it to parent
 * only when asked, and passes it to bind. bind resolves nav_host, toolBar and tvTitle in that
 * order and throws a NullPointerException naming the first one absent; otherwise all three are
 * stored together in one instance with final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityLearningPlaylistListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivityLearningPlaylistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navHost, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind sees the layout root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_learning_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningPlaylistListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id always holds the id being searched, so after a break it names the failed view. For
    // example, a layout that has nav_host but lacks toolBar reports toolBar and never looks for
    // tvTitle.
    missingId: {
      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ActivityLearningPlaylistListBinding((ConstraintLayout) rootView, navHost, toolBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
