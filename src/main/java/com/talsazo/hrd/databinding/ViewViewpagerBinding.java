/*
 * Gives typed access to a LinearLayout-rooted layout holding a loading EmptyView, a TabLayout and
 * a ViewPager, so callers don't repeat lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind resolves each child once by ID and passes them all to the private
 * constructor, so every field is set before any caller sees the object.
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

import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpItem;

  private ViewViewpagerBinding(@NonNull LinearLayout rootView, @NonNull EmptyView loadingView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, which bind needs. The parent only supplies layout parameters, and attaching happens
    // by hand below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // holding that view's ID. If both tab_layout and vp_item are absent, the message names
    // tab_layout.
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

      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, since no lookup
      // checks the root's own type.
      return new ViewViewpagerBinding((LinearLayout) rootView, loadingView, tabLayout, vpItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
