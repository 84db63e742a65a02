/*
 * Wraps the inflated activity_main layout, whose root is a RelativeLayout, and hands out typed
 * references to its bottom navigation bar, loading view and fragment container. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent if asked, and then call
 * bind, so every instance comes from bind's lookups. If the layout lacks any of the three ids,
 * bind throws a NullPointerException naming the missing id rather than returning a partly filled
 * binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.santalu.emptyview.EmptyView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final FragmentContainerView mainFrameLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull EmptyView loadingView,
      @NonNull FragmentContainerView mainFrameLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.loadingView = loadingView;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root unattached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so here parent only
    // supplies layout params. The addView call below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FragmentContainerView mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type throws
      // ClassCastException, and only after all three lookups have succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, loadingView,
          mainFrameLayout);
    }
    // id still holds the last id tried. For example, if the navigation bar is found but the
    // loading view is not, the message carries the loading view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
