/*
 * Binds the news banner layout (vh_news_update_banner): back and next icons, a RelativeLayout
 * container, a WrapContentHeightViewPager and an included stack layout. Bind looks up each child
 * ID in order. The stack view is found as a plain View and handed to
 * VhNewsUpdateBannerStackBinding.bind, and the resulting nested binding, not the view, is stored
 * in vhBannerStack. Inflate only creates the tree and delegates to bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.WrapContentHeightViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNewsUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RelativeLayout layoutBanner;

  /**
   * Nested binding for the included layout, giving access to its own child views through its
   * fields.
   */
  @NonNull
  public final VhNewsUpdateBannerStackBinding vhBannerStack;

  @NonNull
  public final WrapContentHeightViewPager vpItem;

  private VhNewsUpdateBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconNext, @NonNull RelativeLayout layoutBanner,
      @NonNull VhNewsUpdateBannerStackBinding vhBannerStack,
      @NonNull WrapContentHeightViewPager vpItem) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconNext = iconNext;
    this.layoutBanner = layoutBanner;
    this.vhBannerStack = vhBannerStack;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewsUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned root is unattached; parent only supplies layout params. Attaching is done below
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_news_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewsUpdateBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // Looked up as a plain View; only its presence is checked here, and its children are
      // resolved by the nested bind.
      id = R.id.vh_banner_stack;
      View vhBannerStack = ViewBindings.findChildViewById(rootView, id);
      if (vhBannerStack == null) {
        break missingId;
      }
      // The nested bind runs before vp_item is checked, so if it throws, vp_item is never looked
      // up.
      VhNewsUpdateBannerStackBinding binding_vhBannerStack = VhNewsUpdateBannerStackBinding.bind(vhBannerStack);

      id = R.id.vp_item;
      WrapContentHeightViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      return new VhNewsUpdateBannerBinding((LinearLayout) rootView, iconBack, iconNext, layoutBanner,
          binding_vhBannerStack, vpItem);
    }
    // Turns id, still set to the failing ID, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
