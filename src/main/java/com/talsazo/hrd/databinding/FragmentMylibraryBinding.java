/*
 * Holds direct references to the 31 child views of the library screen layout, rooted in a
 * RelativeLayout, so callers can reach the app bar, collapsing toolbar, tab layout, view pager,
 * toolbar, images and text views without their own lookups. inflate builds the tree from
 * R.layout.fragment_mylibrary and hands it to bind. bind checks each id in a fixed order and
 * either returns one fully populated instance or throws for the first id it cannot find. Every
 * field is final and set once by the private constructor, so a binding never exists partly filled.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class FragmentMylibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout BtnAddNewPlaylistBottomMain;

  @NonNull
  public final LinearLayout btnCompetencyProfile;

  @NonNull
  public final LinearLayout btnDownloadHistory;

  @NonNull
  public final LinearLayout btnPoint;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icBtnAddNewPlaylistBottom;

  @NonNull
  public final ImageView iconCompetencyProfile;

  @NonNull
  public final ImageView iconDownloadHistory;

  @NonNull
  public final ImageView imgGamiBig;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final RelativeLayout layoutAddNewPlaylistBottomMain;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutProfileNew;

  @NonNull
  public final LinearLayout layoutViewProfile;

  @NonNull
  public final View line;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvBtnAddNewPlaylistBottomMain;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvPointHead;

  @NonNull
  public final TextViewCustom tvPointTitle;

  @NonNull
  public final TextViewCustom tvPosition2;

  @NonNull
  public final TextViewCustom tvPosition3;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvViewProfile;

  @NonNull
  public final ViewPager vpItem;

  private FragmentMylibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout BtnAddNewPlaylistBottomMain,
      @NonNull LinearLayout btnCompetencyProfile, @NonNull LinearLayout btnDownloadHistory,
      @NonNull LinearLayout btnPoint, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull ImageView icArrow,
      @NonNull ImageView icBtnAddNewPlaylistBottom, @NonNull ImageView iconCompetencyProfile,
      @NonNull ImageView iconDownloadHistory, @NonNull ImageView imgGamiBig,
      @NonNull CircleImageView imgProfile,
      @NonNull RelativeLayout layoutAddNewPlaylistBottomMain,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutProfileNew, @NonNull LinearLayout layoutViewProfile,
      @NonNull View line, @NonNull EmptyView loadingView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvBtnAddNewPlaylistBottomMain,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNoContent,
      @NonNull TextViewCustom tvPointHead, @NonNull TextViewCustom tvPointTitle,
      @NonNull TextViewCustom tvPosition2, @NonNull TextViewCustom tvPosition3,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvViewProfile,
      @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.BtnAddNewPlaylistBottomMain = BtnAddNewPlaylistBottomMain;
    this.btnCompetencyProfile = btnCompetencyProfile;
    this.btnDownloadHistory = btnDownloadHistory;
    this.btnPoint = btnPoint;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.icArrow = icArrow;
    this.icBtnAddNewPlaylistBottom = icBtnAddNewPlaylistBottom;
    this.iconCompetencyProfile = iconCompetencyProfile;
    this.iconDownloadHistory = iconDownloadHistory;
    this.imgGamiBig = imgGamiBig;
    this.imgProfile = imgProfile;
    this.layoutAddNewPlaylistBottomMain = layoutAddNewPlaylistBottomMain;
    this.layoutContent = layoutContent;
    this.layoutName = layoutName;
    this.layoutProfileNew = layoutProfileNew;
    this.layoutViewProfile = layoutViewProfile;
    this.line = line;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvBtnAddNewPlaylistBottomMain = tvBtnAddNewPlaylistBottomMain;
    this.tvName = tvName;
    this.tvNoContent = tvNoContent;
    this.tvPointHead = tvPointHead;
    this.tvPointTitle = tvPointTitle;
    this.tvPosition2 = tvPosition2;
    this.tvPosition3 = tvPosition3;
    this.tvTitle = tvTitle;
    this.tvViewProfile = tvViewProfile;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call: the parent only lends layout params. The explicit
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mylibrary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields. With several views missing, the exception
      // names the earliest one, so fixing one id can reveal the next missing id on the following
      // run.
      id = R.id.btnAddNewPlaylistBottomMain;
      // findChildViewById searches the views below rootView. Its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out to the message below.
      LinearLayout BtnAddNewPlaylistBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylistBottomMain == null) {
        break missingId;
      }

      id = R.id.btn_competency_profile;
      LinearLayout btnCompetencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompetencyProfile == null) {
        break missingId;
      }

      id = R.id.btn_download_history;
      LinearLayout btnDownloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadHistory == null) {
        break missingId;
      }

      id = R.id.btn_point;
      LinearLayout btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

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

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_btnAddNewPlaylistBottom;
      ImageView icBtnAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.icon_competency_profile;
      ImageView iconCompetencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconCompetencyProfile == null) {
        break missingId;
      }

      id = R.id.icon_download_history;
      ImageView iconDownloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadHistory == null) {
        break missingId;
      }

      id = R.id.img_gami_big;
      ImageView imgGamiBig = ViewBindings.findChildViewById(rootView, id);
      if (imgGamiBig == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_add_new_playlist_bottom_main;
      // The variable has the same type as the root, but it is looked up by its own id. A nested
      // view of that name is required even though the root is also a RelativeLayout.
      RelativeLayout layoutAddNewPlaylistBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewPlaylistBottomMain == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_profile_new;
      LinearLayout layoutProfileNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileNew == null) {
        break missingId;
      }

      id = R.id.layout_view_profile;
      LinearLayout layoutViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProfile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A missing loading view stops binding like any other. No view here is treated as optional,
      // so the layout must declare every one of the 31 ids.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBtnAddNewPlaylistBottomMain;
      TextViewCustom tvBtnAddNewPlaylistBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewPlaylistBottomMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextViewCustom tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_2;
      TextViewCustom tvPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition2 == null) {
        break missingId;
      }

      id = R.id.tv_position_3;
      TextViewCustom tvPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      TextViewCustom tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what backs the @NonNull
      // annotations on the fields. The cast of rootView to RelativeLayout happens here.
      return new FragmentMylibraryBinding((RelativeLayout) rootView, BtnAddNewPlaylistBottomMain,
          btnCompetencyProfile, btnDownloadHistory, btnPoint, htabAppbar, htabCollapseToolbar,
          icArrow, icBtnAddNewPlaylistBottom, iconCompetencyProfile, iconDownloadHistory,
          imgGamiBig, imgProfile, layoutAddNewPlaylistBottomMain, layoutContent, layoutName,
          layoutProfileNew, layoutViewProfile, line, loadingView, tabLayout, toolBar,
          tvBtnAddNewPlaylistBottomMain, tvName, tvNoContent, tvPointHead, tvPointTitle,
          tvPosition2, tvPosition3, tvTitle, tvViewProfile, vpItem);
    }
    // id still holds the failing lookup. For example, if only tvName is missing, id is
    // R.id.tv_name and getResourceName renders it as package:id/tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
