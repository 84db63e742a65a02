/*
 * Gives typed access to the content-provider detail layout, whose root is a LinearLayout, holding
 * references to its eight named children, including a CircleImageView and a ViewPager with its
 * TabLayout. inflate creates the tree and passes it to bind. bind checks each required id in turn
 * and either builds an instance through the private constructor or throws, naming the first id it
 * could not find. The included toolbar is kept as a nested ViewToolbarBinding. Every field is
 * final and assigned once, so the binding never changes which views it points to.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContentProviderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a CircleImageView, so the layout must declare this id with that view class or the
   * lookup's generic cast fails.
   */
  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Nested binding for the included toolbar rather than the include's root view.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentProviderName;

  @NonNull
  public final ViewPager vpItem;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private ActivityContentProviderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgContentProvider, @NonNull ImageView imgProfile,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull EmptyView loadingView,
      @NonNull TabLayout tabLayout, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvContentProviderName, @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.imgContentProvider = imgContentProvider;
    this.imgProfile = imgProfile;
    this.includeToolBar = includeToolBar;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvContentProvider = tvContentProvider;
    this.tvContentProviderName = tvContentProviderName;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is detached and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_content_provider_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentProviderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that is
    // missing.
    missingId: {
      id = R.id.imgContentProvider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Wraps the include's view in its own binding before the lookups that follow.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentProviderName;
      TextViewCustom tvContentProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderName == null) {
        break missingId;
      }

      id = R.id.vpItem;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityContentProviderDetailBinding((LinearLayout) rootView,
          imgContentProvider, imgProfile, binding_includeToolBar, loadingView, tabLayout,
          tvContentProvider, tvContentProviderName, vpItem);
    }
    // The missing id is turned into its resource name, such as package:id/name, for the error.
    // Because imgContentProvider is checked first, a tree lacking both it and vpItem reports
    // imgContentProvider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
