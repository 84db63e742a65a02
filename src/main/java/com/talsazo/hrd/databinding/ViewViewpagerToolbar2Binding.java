/*
 * Gives typed access to a LinearLayout-rooted layout with a Toolbar and title, a TabLayout over a
 * ViewPager, and a no-item group made of an image, two titles and a handle button inside a
 * LinearLayoutCompat. inflate inflates detached, optionally adds the root to a parent, and passes
 * it to bind. bind looks up the nine child views by ID in a fixed order and fails on the first one
 * absent. The root is stored twice: privately for getRoot and publicly as rootView, both pointing
 * at the same LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewViewpagerToolbar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom btnHandleNoItem;

  @NonNull
  public final ImageView imgNoItem;

  @NonNull
  public final LinearLayoutCompat layoutNoItem;

  /**
   * Same LinearLayout as rootView_: bind passes the cast root for both constructor arguments, so a
   * change made through either field shows in the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvNoItemTitle;

  @NonNull
  public final TextViewCustom tvNoItemTitle2;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewPager vpItem;

  private ViewViewpagerToolbar2Binding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnHandleNoItem, @NonNull ImageView imgNoItem,
      @NonNull LinearLayoutCompat layoutNoItem, @NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvNoItemTitle, @NonNull TextViewCustom tvNoItemTitle2,
      @NonNull TextViewCustom tvTitle, @NonNull ViewPager vpItem) {
    this.rootView_ = rootView_;
    this.btnHandleNoItem = btnHandleNoItem;
    this.imgNoItem = imgNoItem;
    this.layoutNoItem = layoutNoItem;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvNoItemTitle = tvNoItemTitle;
    this.tvNoItemTitle2 = tvNoItemTitle2;
    this.tvTitle = tvTitle;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewViewpagerToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the call return the layout root, which bind needs, instead of the
    // parent. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_viewpager_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerToolbar2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. The
    // break skips all later lookups, so only one missing ID is reported per call.
    missingId: {
      id = R.id.btn_handle_no_item;
      TextViewCustom btnHandleNoItem = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleNoItem == null) {
        break missingId;
      }

      id = R.id.imgNoItem;
      ImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
      if (imgNoItem == null) {
        break missingId;
      }

      id = R.id.layoutNoItem;
      LinearLayoutCompat layoutNoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItem == null) {
        break missingId;
      }

      // The root itself is cast here instead of being looked up, so this step cannot break out. It
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvNoItemTitle;
      TextViewCustom tvNoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemTitle == null) {
        break missingId;
      }

      id = R.id.tvNoItemTitle2;
      TextViewCustom tvNoItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, filling both the private root
      // field and the public rootView field.
      return new ViewViewpagerToolbar2Binding((LinearLayout) rootView, btnHandleNoItem, imgNoItem,
          layoutNoItem, rootView_, tabLayout, toolBar, tvNoItemTitle, tvNoItemTitle2, tvTitle,
          vpItem);
    }
    // Only reached through a break. getResourceName maps the numeric id to its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
