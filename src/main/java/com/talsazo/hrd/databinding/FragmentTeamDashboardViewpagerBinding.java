/*
 * Binds fragment_team_dashboard_viewpager, a RelativeLayout root holding a TabLayout, a Toolbar, a
 * TextViewCustom and a CustomDisableSwipeViewPager. inflate builds the tree and passes the root to
 * bind, which checks the four children in that order. bind throws a NullPointerException naming
 * the first absent id. Otherwise the private constructor stores the views, and getRoot returns the
 * RelativeLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.base.CustomDisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTeamDashboardViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final CustomDisableSwipeViewPager vpItem;

  /**
   * Private so that only bind creates instances, and only after all four views were found, which
   * is what makes the NonNull fields hold.
   */
  private FragmentTeamDashboardViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull CustomDisableSwipeViewPager vpItem) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDashboardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; parent, when present, only
    // supplies layout params until it is added below on request.
    View root = inflater.inflate(R.layout.fragment_team_dashboard_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDashboardViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only if tabLayout was found. For example, with tabLayout present and toolBar
      // absent, the break leaves id as R.id.toolBar and the message ends in id/toolBar.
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

      id = R.id.vpItem;
      CustomDisableSwipeViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a missing child
      // is reported before a wrong root type would raise a ClassCastException.
      return new FragmentTeamDashboardViewpagerBinding((RelativeLayout) rootView, tabLayout,
          toolBar, tvTitle, vpItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
