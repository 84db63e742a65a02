/*
 * Gives typed access to a LinearLayout-rooted layout combining a Toolbar with title, a TabLayout
 * over a ViewPager, a loading EmptyView and a no-item group. That group is a LinearLayoutCompat
 * holding an image, two titles and a handle button. inflate inflates detached, optionally attaches
 * the root to a parent, and passes it to bind. bind resolves ten child views by ID in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. The root is kept
 * both privately for getRoot and in the public rootView field.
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
import com.santalu.emptyview.EmptyView;

public final class ViewViewpagerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom btnHandleNoItem;

  @NonNull
  public final ImageView imgNoItem;

  @NonNull
  public final LinearLayoutCompat layoutNoItem;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Set from the same cast root as rootView_, so both fields reference one view and changes
   * through either are shared.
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

  private ViewViewpagerToolbarBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnHandleNoItem, @NonNull ImageView imgNoItem,
      @NonNull LinearLayoutCompat layoutNoItem, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvNoItemTitle, @NonNull TextViewCustom tvNoItemTitle2,
      @NonNull TextViewCustom tvTitle, @NonNull ViewPager vpItem) {
    this.rootView_ = rootView_;
    this.btnHandleNoItem = btnHandleNoItem;
    this.imgNoItem = imgNoItem;
    this.layoutNoItem = layoutNoItem;
    this.loadingView = loadingView;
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
  public static ViewViewpagerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only when not attaching, which is why attachToParent is
    // applied through addView afterwards. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_viewpager_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id left at the ID just searched for. The error always
    // names the first missing view in this order: btn_handle_no_item, imgNoItem, layoutNoItem,
    // loading_view, tab_layout, toolBar, tvNoItemTitle, tvNoItemTitle2, tv_title, vp_item.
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

      id = R.id.loading_view;
      // Each lookup's generic result is cast at assignment, so a view under loading_view that is
      // not an EmptyView throws ClassCastException instead of breaking out.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast replaces a lookup for the root, so it has no null check. It fails with
      // ClassCastException only if the root is not a LinearLayout.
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

      // The cast root is passed twice, first as rootView_ for getRoot and again through the local
      // rootView_ as the public rootView.
      return new ViewViewpagerToolbarBinding((LinearLayout) rootView, btnHandleNoItem, imgNoItem,
          layoutNoItem, loadingView, rootView_, tabLayout, toolBar, tvNoItemTitle, tvNoItemTitle2,
          tvTitle, vpItem);
    }
    // Only a break reaches this. getResourceName resolves the failing id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
