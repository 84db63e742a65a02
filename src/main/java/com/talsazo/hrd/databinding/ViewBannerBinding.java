/*
 * Binds the view_banner layout to typed fields: a LinearLayout root holding a ViewPager and a
 * ViewPagerDotIndicatorCustom. inflate hands its new root to bind, which looks up indicator first
 * and vp_banner second. It either builds the instance or throws naming the first ID it could not
 * find.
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
import com.talsazo.hrd.custom.view.ViewPagerDotIndicatorCustom;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerDotIndicatorCustom indicator;

  @NonNull
  public final ViewPager vpBanner;

  private ViewBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerDotIndicatorCustom indicator, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so root is the banner's own LinearLayout.
    // A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: with indicator present and vp_banner absent, the second lookup breaks out with id
    // set to R.id.vp_banner, and the message ends in id/vp_banner.
    missingId: {
      id = R.id.indicator;
      ViewPagerDotIndicatorCustom indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The instance only holds references; the pager and the indicator are not connected to each
      // other here.
      return new ViewBannerBinding((LinearLayout) rootView, indicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
