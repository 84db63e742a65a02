/*
 * Gives typed access to a LinearLayout-rooted layout holding a loading EmptyView, a ScrollView, a
 * TabLayout and a WrapContentHeightViewPager. inflate builds the layout detached, optionally adds
 * it to a parent, then calls bind on its root. bind finds each required child by ID and builds the
 * object only when every one is present. Otherwise it reports the first missing ID through a
 * NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewViewpagerScrollviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WrapContentHeightViewPager vpItem;

  private ViewViewpagerScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView loadingView, @NonNull ScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull WrapContentHeightViewPager vpItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root, so bind searches the inflated
    // layout. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_viewpager_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerScrollviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Steps run in order; any null lookup breaks out with id set to the ID just tried. The error
    // then names the first absent view in the order loading_view, scrollView, tab_layout, vp_item.
    missingId: {
      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_item;
      // The found view is cast here to WrapContentHeightViewPager, so a plain ViewPager under
      // vp_item throws ClassCastException rather than reaching the null check.
      WrapContentHeightViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other type throws ClassCastException
      // even when every child was found.
      return new ViewViewpagerScrollviewBinding((LinearLayout) rootView, loadingView, scrollView,
          tabLayout, vpItem);
    }
    // Reached only by a break, when id holds the missing view's ID. getResourceName turns it into
    // a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
