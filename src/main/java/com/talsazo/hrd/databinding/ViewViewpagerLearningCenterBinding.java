/*
 * Gives typed access to a LinearLayout-rooted layout with a loading EmptyView, a TabLayout, a
 * TextViewCustom under tv_no_content and a ViewPager. inflate inflates the layout without
 * attaching and passes the root to bind. bind looks up each child by ID under that root and throws
 * if any one is absent. A returned object therefore always holds all four children plus the root
 * that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewViewpagerLearningCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final ViewPager vpItem;

  private ViewViewpagerLearningCenterBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView loadingView, @NonNull TabLayout tabLayout,
      @NonNull TextViewCustom tvNoContent, @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvNoContent = tvNoContent;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerLearningCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerLearningCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent. That is the
    // view bind must search, and it is why addView is called separately.
    View root = inflater.inflate(R.layout.view_viewpager_learning_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerLearningCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id is the
    // first ID that was not found. Changing the order of these steps changes which view the error
    // names when several are missing.
    missingId: {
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

      id = R.id.tv_no_content;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // type under this ID throws ClassCastException before the null check runs.
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      return new ViewViewpagerLearningCenterBinding((LinearLayout) rootView, loadingView, tabLayout,
          tvNoContent, vpItem);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name so the NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
