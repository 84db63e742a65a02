/*
 * Binds the gamification layout, whose root is a LinearLayout that also carries the rootView id.
 * The layout contains a loading view, tabs, a toolbar with a title and a pager. bind checks five
 * children by id; the root itself needs no lookup. As a result the binding holds the root twice,
 * once privately for getRoot and once as the public rootView field. Both inflate overloads end in
 * bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class FragmentGamificationBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; both end up referring
   * to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EmptyView loadingView;

  /**
   * The same object as getRoot returns, exposed under the name of its layout id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewPager vpItem;

  private FragmentGamificationBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView2,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull ViewPager vpItem) {
    this.rootView_ = rootView;
    this.loadingView = loadingView;
    // rootView2 is the root itself, so this field and rootView_ are always identical.
    this.rootView = rootView2;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gamification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id first, so after a break id names the missing child.
    missingId: {
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the lookup only searches
      // views under rootView and would not match the root itself; it needs no null check and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.vpItem;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The root is cast again here; since rootView2 is the same object, both constructor
      // arguments are one view.
      return new FragmentGamificationBinding((LinearLayout) rootView, loadingView, rootView2,
          tabLayout, toolBar, tvTitle, vpItem);
    }
    // getResourceName gives package:type/entry and throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
