/*
 * Binds the dialog_banner layout, rooted at a RelativeLayout, to six fields: five children found
 * by id, and rootViewBanner, which is the root itself. inflate creates the tree and then calls
 * bind. bind runs the lookups in declaration order and builds an instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.ViewPagerDotIndicatorCustom;
import com.talsazo.hrd.custom.view.WrapContentHeightViewPager;

public final class DialogBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ViewPagerDotIndicatorCustom indicator;

  /**
   * Same object as rootView, exposed a second time under its own name; it is never looked up by
   * id.
   */
  @NonNull
  public final RelativeLayout rootViewBanner;

  @NonNull
  public final TextViewCustom tvTitleHeader;

  /**
   * Must be a WrapContentHeightViewPager or a subclass; another view class under the id vpBanner
   * makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final WrapContentHeightViewPager vpBanner;

  private DialogBannerBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView iconClose, @NonNull ViewPagerDotIndicatorCustom indicator,
      @NonNull RelativeLayout rootViewBanner, @NonNull TextViewCustom tvTitleHeader,
      @NonNull WrapContentHeightViewPager vpBanner) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconClose = iconClose;
    this.indicator = indicator;
    this.rootViewBanner = rootViewBanner;
    this.tvTitleHeader = tvTitleHeader;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent. The root is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerDotIndicatorCustom indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root, so the root's own id is
      // never matched; the root is cast and reused instead. This step cannot fail and leaves id
      // unchanged.
      RelativeLayout rootViewBanner = (RelativeLayout) rootView;

      // Example: if tvTitleHeader is missing, the message names tvTitleHeader, since the cast
      // above never touched id.
      id = R.id.tvTitleHeader;
      TextViewCustom tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      WrapContentHeightViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new DialogBannerBinding((RelativeLayout) rootView, guideline, iconClose, indicator,
          rootViewBanner, tvTitleHeader, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
