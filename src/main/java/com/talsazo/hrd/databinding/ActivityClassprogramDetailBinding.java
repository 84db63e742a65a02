/*
 * Gives typed access to the activity_classprogram_detail layout under a RelativeLayout root: a
 * collapsing app bar with toolbar, title and tabs, a ViewPager and a loading view. It also holds
 * two nested bindings, one for an included header and one for a bottom schedule bar. inflate
 * creates the root unattached, adds it to the parent on request and calls bind. bind resolves nine
 * ids in a fixed order and wraps each included view in its own binding right after its null check.
 * It throws a NullPointerException naming the first id that does not resolve.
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
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivityClassprogramDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Holds the binding built from the view under vh_classes_program_header, not the view itself;
   * callers reach the header's children through it.
   */
  @NonNull
  public final VhClassesProgramHeaderBinding vhClassesProgramHeader;

  @NonNull
  public final ViewBottomClickScheduleBinding viewBottomClickSchedule;

  @NonNull
  public final ViewPager vpItem;

  private ActivityClassprogramDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull EmptyView loadingView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvTitle, @NonNull VhClassesProgramHeaderBinding vhClassesProgramHeader,
      @NonNull ViewBottomClickScheduleBinding viewBottomClickSchedule, @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.vhClassesProgramHeader = vhClassesProgramHeader;
    this.viewBottomClickSchedule = viewBottomClickSchedule;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassprogramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassprogramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses the parent for layout params. The root
    // is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classprogram_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassprogramDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tool_bar, tv_title and loading_view are also used by the change-class layout. Lookups stay
      // within this rootView, so identical id names in other layouts do not interfere.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vh_classes_program_header;
      View vhClassesProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (vhClassesProgramHeader == null) {
        break missingId;
      }
      // Bound as soon as its view is found, before view_bottom_click_schedule and vp_item are
      // checked. A throw from this nested bind would therefore surface ahead of those checks.
      VhClassesProgramHeaderBinding binding_vhClassesProgramHeader = VhClassesProgramHeaderBinding.bind(vhClassesProgramHeader);

      id = R.id.view_bottom_click_schedule;
      View viewBottomClickSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickSchedule == null) {
        break missingId;
      }
      ViewBottomClickScheduleBinding binding_viewBottomClickSchedule = ViewBottomClickScheduleBinding.bind(viewBottomClickSchedule);

      // Checked last, so a missing vp_item is reported only when all eight earlier ids resolved.
      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes that root type; a different root throws ClassCastException
      // instead of the missing-view error.
      return new ActivityClassprogramDetailBinding((RelativeLayout) rootView, htabAppbar,
          htabCollapseToolbar, loadingView, tabLayout, toolBar, tvTitle,
          binding_vhClassesProgramHeader, binding_viewBottomClickSchedule, vpItem);
    }
    // Only reachable by a break, so id is the first lookup that found nothing. getResourceName
    // renders it in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
