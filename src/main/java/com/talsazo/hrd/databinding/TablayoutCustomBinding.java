/*
 * Gives typed access to the tablayout_custom layout: a LinearLayout root also exposed as navTab, a
 * FrameLayout tabBg, an ImageView tabIcon and two TextViewCustom labels, tabTv and tvCount.
 * inflate builds the tree and bind resolves the four children, throwing on the first one that is
 * absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class TablayoutCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout navTab;

  @NonNull
  public final FrameLayout tabBg;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextViewCustom tabTv;

  @NonNull
  public final TextViewCustom tvCount;

  @NonNull
  public static TablayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the view is added below, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.tablayout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutCustomBinding bind(@NonNull View rootView) {
    // The root itself is the navTab view, so no lookup is done for it and it can never be the
    // missing view reported below.
    LinearLayout navTab = (LinearLayout) rootView;
    int id;
    // Lookups run in the order tabBg, tabIcon, tabTv, tvCount; a layout missing both tabIcon and
    // tvCount reports only tabIcon, because the first break leaves id at R.id.tabIcon.
    missingId: {
      id = R.id.tabBg;
      FrameLayout tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTv;
      TextViewCustom tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new TablayoutCustomBinding((LinearLayout) rootView, navTab, tabBg, tabIcon, tabTv,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TablayoutCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navTab,
      @NonNull FrameLayout tabBg, @NonNull ImageView tabIcon, @NonNull TextViewCustom tabTv,
      @NonNull TextViewCustom tvCount) {
    this.rootView = rootView;
    this.navTab = navTab;
    this.tabBg = tabBg;
    this.tabIcon = tabIcon;
    this.tabTv = tabTv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
