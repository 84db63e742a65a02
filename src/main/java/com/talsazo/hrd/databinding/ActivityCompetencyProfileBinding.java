/*
 * Binds the activity_competency_profile layout to typed references for its root, thirteen child
 * views and an included toolbar, all under a RelativeLayout root. Control always runs the same
 * way: an inflate overload creates the tree unattached, optionally adds it to a parent, then calls
 * bind. bind walks a fixed list of fourteen ids, builds a nested ViewToolbarBinding for the
 * toolbar include, and either calls the private constructor with every reference or throws at the
 * first missing id. Because construction happens only in bind, every field of a returned binding
 * is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * With fourteen required children this binding has the longest lookup chain in these files, so a
 * trimmed or renamed layout is most likely to fail here.
 */
public final class ActivityCompetencyProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to RelativeLayout only after every child is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom btn;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a raw view, so the toolbar's children are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding toolBarCompetencyProfile;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvUserIdTitle;

  @NonNull
  public final ViewPager vpItem;

  /**
   * Private, which keeps the fourteen-way null check in bind as the only entry point.
   */
  private ActivityCompetencyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCustom btn, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layoutProfile, @NonNull EmptyView loadingView,
      @NonNull TabLayout tabLayout, @NonNull ViewToolbarBinding toolBarCompetencyProfile,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPosition, @NonNull TextViewCustom tvUserIdTitle,
      @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.btn = btn;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.imgProfile = imgProfile;
    this.layoutProfile = layoutProfile;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.toolBarCompetencyProfile = toolBarCompetencyProfile;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvUserIdTitle = tvUserIdTitle;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetencyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attach; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetencyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root, which bind needs; passing
    // parent still gives that root layout params suited to it.
    View root = inflater.inflate(R.layout.activity_competency_profile, parent, false);
    // Adding to the parent happens after inflation; a null parent here would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetencyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried from btn through vpItem in the order written; the block exits at the first
    // null, so with btn and vpItem both missing the message names btn.
    missingId: {
      id = R.id.btn;
      TextViewCustom btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The appbar and collapsing toolbar ids use underscores while most other ids here are
      // camelCase; the lookup uses each id as declared in R.
      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      // loadingView is the sixth lookup, so if it is absent the later ids are not looked up at
      // all.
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

      id = R.id.toolBarCompetencyProfile;
      // Kept as a plain View because it is only passed on to the nested binding below.
      View toolBarCompetencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCompetencyProfile == null) {
        break missingId;
      }
      // The nested toolbar binding is built before tvId and the later ids are checked, so it runs
      // even when one of those is the missing view.
      ViewToolbarBinding binding_toolBarCompetencyProfile = ViewToolbarBinding.bind(toolBarCompetencyProfile);

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvUserIdTitle;
      TextViewCustom tvUserIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen ids were found.
      id = R.id.vpItem;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityCompetencyProfileBinding((RelativeLayout) rootView, btn, htabAppbar,
          htabCollapseToolbar, imgProfile, layoutProfile, loadingView, tabLayout,
          binding_toolBarCompetencyProfile, tvId, tvName, tvPosition, tvUserIdTitle, vpItem);
    }
    // The id of the view that failed is resolved to its package:type/entry name, for example
    // "<package>:id/tvPosition", and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
