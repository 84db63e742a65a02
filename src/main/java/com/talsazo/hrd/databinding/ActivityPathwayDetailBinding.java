package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GENERATED CLASS, DO NOT EDIT
 *
 * Generated from activity_pathway_detail.xml
 */
@SuppressWarnings("unused")
public final class ActivityPathwayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout layoutBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 vpPathway;

  @NonNull
  public static ActivityPathwayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull final View root = inflater.inflate(R.layout.activity_pathway_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityPathwayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout layoutBar, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar topAppBar, @NonNull ViewPager2 vpPathway) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.vpPathway = vpPathway;
  }

  @NonNull
  public static ActivityPathwayDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBar;
      AppBarLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vp_pathway;
      ViewPager2 vpPathway = ViewBindings.findChildViewById(rootView, id);
      if (vpPathway == null) {
        break missingId;
      }

      return new ActivityPathwayDetailBinding((ConstraintLayout) rootView, layoutBar, tabLayout,
          topAppBar, vpPathway);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
