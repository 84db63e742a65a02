/*
 * Binds the activity_team_dashboard_libary layout: a RelativeLayout root with an AppBarLayout, an
 * appcompat Toolbar, a custom title text view, and a FrameLayout with id
 * frame_layout_team_dashboard. The inflate overloads hand the new root to bind. bind finds the
 * four children in order and throws a NullPointerException naming the first absent id.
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

public final class ActivityTeamDashboardLibaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayoutTeamDashboard;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivityTeamDashboardLibaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayoutTeamDashboard,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayoutTeamDashboard = frameLayoutTeamDashboard;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDashboardLibaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDashboardLibaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root, which bind must search, while
    // parent still supplies LayoutParams; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_team_dashboard_libary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDashboardLibaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A break leaves id at the failing lookup. For example, if toolBar is absent, appBarLayout and
    // frame_layout_team_dashboard were already found, tv_title is never looked up, and the message
    // names toolBar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_team_dashboard;
      FrameLayout frameLayoutTeamDashboard = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamDashboard == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityTeamDashboardLibaryBinding((RelativeLayout) rootView, appBarLayout,
          frameLayoutTeamDashboard, toolBar, tvTitle);
    }
    // Converts the failing id into its full resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
