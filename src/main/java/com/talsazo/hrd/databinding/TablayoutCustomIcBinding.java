/*
 * Binds the tablayout_custom_ic layout, exposing a LinearLayout root that is also navTab, a
 * FrameLayout tabBg and an ImageView tabIcon. All creation paths pass through bind, which checks
 * the two child views and throws when one is absent.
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

import com.talsazo.hrd.R;

public final class TablayoutCustomIcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navTab;

  @NonNull
  public final FrameLayout tabBg;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public static TablayoutCustomIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutCustomIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being attached; addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.tablayout_custom_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutCustomIcBinding bind(@NonNull View rootView) {
    // navTab is the root cast to LinearLayout, so it is never looked up, and the cast throws
    // ClassCastException if the root is another type.
    LinearLayout navTab = (LinearLayout) rootView;
    int id;
    // tabBg is looked up first; if it is missing, id stays at R.id.tabBg and tabIcon is never
    // searched.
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

      return new TablayoutCustomIcBinding((LinearLayout) rootView, navTab, tabBg, tabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TablayoutCustomIcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navTab,
      @NonNull FrameLayout tabBg, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.navTab = navTab;
    this.tabBg = tabBg;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
