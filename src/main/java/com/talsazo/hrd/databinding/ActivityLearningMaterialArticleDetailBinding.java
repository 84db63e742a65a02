/*
 * Binds the widgets of one activity layout to typed final fields, so callers reach each view
 * without their own findViewById calls. Either inflate builds the layout from
 * R.layout.activity_learning_material_article_detail and passes its root to bind, or a caller
 * passes an existing root straight to bind. bind looks up each required id under that root in a
 * fixed order and wraps three included sub-layouts in their own binding classes. Only when every
 * lookup succeeds does it call the private constructor, which just stores the results; the first
 * absent id instead aborts with a NullPointerException naming it. The instance holds no other
 * state, and getRoot hands back the root view that bind received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

/**
 * Holds only references to views that already exist in a view tree; it creates no views itself, so
 * its lifetime and validity follow the tree that bind was given.
 */
public final class ActivityLearningMaterialArticleDetailBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object that is also exposed as layoutMaterial, because bind passes
   * the root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddToPlaylist;

  @NonNull
  public final MaterialButton btnAddToPlaylists;

  @NonNull
  public final TextViewCustom btnBottom;

  @NonNull
  public final ConstraintLayout btnEnroll;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final ImageView iconStar4;

  @NonNull
  public final ImageView iconStar5;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ImageView layoutEndBackground;

  @NonNull
  public final LinearLayout layoutEnroll;

  @NonNull
  public final CardView layoutEnrolled;

  /**
   * Not found by id: bind casts the root view to ConstraintLayout and stores it here, so this
   * field and getRoot always refer to one object.
   */
  @NonNull
  public final ConstraintLayout layoutMaterial;

  @NonNull
  public final ConstraintLayout layoutReviewBackGround;

  @NonNull
  public final ConstraintLayout layoutReviewDetail;

  @NonNull
  public final ConstraintLayout layoutReviewEnd;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final ImageView layoutScoreBackgrond;

  @NonNull
  public final ConstraintLayout layoutStar;

  @NonNull
  public final LinearLayout layoutStarfill;

  @NonNull
  public final LinearLayout layoutToolBar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutVpItem;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvContentEnd;

  @NonNull
  public final TextViewCustom tvDescriptionEnroll;

  @NonNull
  public final TextViewCustom tvEnroll;

  @NonNull
  public final TextViewCustom tvMainReview;

  @NonNull
  public final TextViewCustom tvReviewApply;

  @NonNull
  public final TextViewCustom tvReviewClose;

  @NonNull
  public final TextViewCustom tvReviewEnd;

  @NonNull
  public final TextViewCustom tvStar;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Holds a binding object for an included sub-layout rather than the raw view, so its own child
   * widgets are reached as fields of that nested binding.
   */
  @NonNull
  public final ViewBottomPlaylistNavigationBinding viewBottomPlaylistNavigation;

  @NonNull
  public final ViewBottomScheduleNavigationBinding viewBottomScheduleNavigation;

  @NonNull
  public final ViewToolbarClickScheduleBinding viewSchedule;

  @NonNull
  public final ViewPager vpItem;

  /**
   * Private, so every instance comes from bind after all lookups have passed; the arguments are
   * stored unchanged, and the parameter order must match the argument list in bind's final return
   * exactly.
   */
  private ActivityLearningMaterialArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddToPlaylist, @NonNull MaterialButton btnAddToPlaylists,
      @NonNull TextViewCustom btnBottom, @NonNull ConstraintLayout btnEnroll,
      @NonNull ImageView iconLock, @NonNull ImageView iconStar1, @NonNull ImageView iconStar2,
      @NonNull ImageView iconStar3, @NonNull ImageView iconStar4, @NonNull ImageView iconStar5,
      @NonNull ImageView imgBackground, @NonNull ImageView imgClose, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutClose,
      @NonNull ConstraintLayout layoutCover, @NonNull ConstraintLayout layoutEnd,
      @NonNull ImageView layoutEndBackground, @NonNull LinearLayout layoutEnroll,
      @NonNull CardView layoutEnrolled, @NonNull ConstraintLayout layoutMaterial,
      @NonNull ConstraintLayout layoutReviewBackGround, @NonNull ConstraintLayout layoutReviewDetail,
      @NonNull ConstraintLayout layoutReviewEnd, @NonNull ConstraintLayout layoutScore,
      @NonNull ImageView layoutScoreBackgrond, @NonNull ConstraintLayout layoutStar,
      @NonNull LinearLayout layoutStarfill, @NonNull LinearLayout layoutToolBar,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutVpItem,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvContentEnd,
      @NonNull TextViewCustom tvDescriptionEnroll, @NonNull TextViewCustom tvEnroll,
      @NonNull TextViewCustom tvMainReview, @NonNull TextViewCustom tvReviewApply,
      @NonNull TextViewCustom tvReviewClose, @NonNull TextViewCustom tvReviewEnd,
      @NonNull TextViewCustom tvStar, @NonNull TextViewCustom tvTitle,
      @NonNull ViewBottomPlaylistNavigationBinding viewBottomPlaylistNavigation,
      @NonNull ViewBottomScheduleNavigationBinding viewBottomScheduleNavigation,
      @NonNull ViewToolbarClickScheduleBinding viewSchedule, @NonNull ViewPager vpItem) {
    // The root is stored apart from the public fields so that getRoot can satisfy the ViewBinding
    // interface while the field itself stays private.
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnAddToPlaylists = btnAddToPlaylists;
    this.btnBottom = btnBottom;
    this.btnEnroll = btnEnroll;
    this.iconLock = iconLock;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.iconStar4 = iconStar4;
    this.iconStar5 = iconStar5;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.layoutBottom = layoutBottom;
    this.layoutClose = layoutClose;
    this.layoutCover = layoutCover;
    this.layoutEnd = layoutEnd;
    this.layoutEndBackground = layoutEndBackground;
    this.layoutEnroll = layoutEnroll;
    this.layoutEnrolled = layoutEnrolled;
    this.layoutMaterial = layoutMaterial;
    this.layoutReviewBackGround = layoutReviewBackGround;
    this.layoutReviewDetail = layoutReviewDetail;
    this.layoutReviewEnd = layoutReviewEnd;
    this.layoutScore = layoutScore;
    this.layoutScoreBackgrond = layoutScoreBackgrond;
    this.layoutStar = layoutStar;
    this.layoutStarfill = layoutStarfill;
    this.layoutToolBar = layoutToolBar;
    this.layoutTop = layoutTop;
    this.layoutVpItem = layoutVpItem;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvContentEnd = tvContentEnd;
    this.tvDescriptionEnroll = tvDescriptionEnroll;
    this.tvEnroll = tvEnroll;
    this.tvMainReview = tvMainReview;
    this.tvReviewApply = tvReviewApply;
    this.tvReviewClose = tvReviewClose;
    this.tvReviewEnd = tvReviewEnd;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.viewBottomPlaylistNavigation = viewBottomPlaylistNavigation;
    this.viewBottomScheduleNavigation = viewBottomScheduleNavigation;
    this.viewSchedule = viewSchedule;
    this.vpItem = vpItem;
  }

  /**
   * Returns the view that bind was called with, narrowed to ConstraintLayout; an activity would
   * normally pass this to setContentView after inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: with a null parent the layout's root receives no
   * layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityLearningMaterialArticleDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever being used by the three-argument form's
    // addView call.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when asked, adds it to parent. If attachToParent is true, parent must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityLearningMaterialArticleDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still supplying parent lets the inflater build
    // layout params suited to that parent, yet returns the inflated root itself instead of the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_learning_material_article_detail, parent, false);
    // The add happens here rather than inside inflate, so root is always the layout's own top view
    // whether or not it ends up attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the expected ids, not only on one produced by
   * inflate. The root must itself be a ConstraintLayout, since it is cast to that type; every
   * other view is found by id beneath it.
   */
  @NonNull
  public static ActivityLearningMaterialArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // A labeled block lets every failed lookup jump to one shared error path after the block,
    // while success leaves through the return inside it, so control never falls out of the block's
    // end normally.
    missingId: {
      // The lookups run in this fixed order, and the id variable is overwritten before each one.
      // When several views are missing, the exception names the first in this order; for example,
      // with both img_close and tv_title absent, the message mentions img_close.
      id = R.id.btn_add_to_playlist;
      ImageView btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_playlists;
      MaterialButton btnAddToPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylists == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      TextViewCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_enroll;
      ConstraintLayout btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_star_1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.icon_star_2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.icon_star_3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.icon_star_4;
      ImageView iconStar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.icon_star_5;
      ImageView iconStar5 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_close;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_end;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_end_background;
      ImageView layoutEndBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndBackground == null) {
        break missingId;
      }

      id = R.id.layout_enroll;
      LinearLayout layoutEnroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnroll == null) {
        break missingId;
      }

      id = R.id.layout_enrolled;
      CardView layoutEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnrolled == null) {
        break missingId;
      }

      // The root view itself is the material layout.
      ConstraintLayout layoutMaterial = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast just above throws ClassCastException, so
      // this lookup and all later ones never run and the missing-view message below is not
      // produced.
      id = R.id.layout_review_back_ground;
      ConstraintLayout layoutReviewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewBackGround == null) {
        break missingId;
      }

      id = R.id.layout_review_detail;
      ConstraintLayout layoutReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDetail == null) {
        break missingId;
      }

      id = R.id.layout_review_end;
      ConstraintLayout layoutReviewEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewEnd == null) {
        break missingId;
      }

      id = R.id.layout_score;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_score_backgrond;
      ImageView layoutScoreBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreBackgrond == null) {
        break missingId;
      }

      id = R.id.layout_star;
      ConstraintLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layout_starfill;
      LinearLayout layoutStarfill = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarfill == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      LinearLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_vp_item;
      LinearLayout layoutVpItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVpItem == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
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

      id = R.id.tv_content_end;
      TextViewCustom tvContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEnd == null) {
        break missingId;
      }

      id = R.id.tv_description_enroll;
      TextViewCustom tvDescriptionEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEnroll == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      TextViewCustom tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tv_main_review;
      TextViewCustom tvMainReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReview == null) {
        break missingId;
      }

      id = R.id.tv_review_apply;
      TextViewCustom tvReviewApply = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewApply == null) {
        break missingId;
      }

      id = R.id.tv_review_close;
      TextViewCustom tvReviewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewClose == null) {
        break missingId;
      }

      id = R.id.tv_review_end;
      TextViewCustom tvReviewEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewEnd == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextViewCustom tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_playlist_navigation;
      // Typed as plain View because it is only passed on to the nested binding's bind, which does
      // its own lookups inside this subtree.
      View viewBottomPlaylistNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlaylistNavigation == null) {
        break missingId;
      }
      // The nested bind receives the included layout's top view as its own root, so its lookups
      // search only inside this included subtree and not the whole activity layout.
      ViewBottomPlaylistNavigationBinding binding_viewBottomPlaylistNavigation = ViewBottomPlaylistNavigationBinding.bind(viewBottomPlaylistNavigation);

      id = R.id.view_bottom_schedule_navigation;
      View viewBottomScheduleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomScheduleNavigation == null) {
        break missingId;
      }
      // Same pattern as the playlist navigation: a found view is wrapped at once, and the wrapper,
      // not the view, goes to the constructor.
      ViewBottomScheduleNavigationBinding binding_viewBottomScheduleNavigation = ViewBottomScheduleNavigationBinding.bind(viewBottomScheduleNavigation);

      id = R.id.view_schedule;
      View viewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }
      // Only the binding is kept; the raw viewSchedule view remains reachable through the nested
      // binding's root rather than as a field here.
      ViewToolbarClickScheduleBinding binding_viewSchedule = ViewToolbarClickScheduleBinding.bind(viewSchedule);

      // The last required lookup; reaching the return below means every id from
      // btn_add_to_playlist through vp_item was found.
      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // layoutMaterial appears twice, first as the private root and again as the public field of
      // the same name, so both refer to the single root view.
      return new ActivityLearningMaterialArticleDetailBinding(layoutMaterial,
          btnAddToPlaylist, btnAddToPlaylists, btnBottom, btnEnroll, iconLock, iconStar1,
          iconStar2, iconStar3, iconStar4, iconStar5, imgBackground, imgClose, imgCover,
          layoutBottom, layoutClose, layoutCover, layoutEnd, layoutEndBackground, layoutEnroll,
          layoutEnrolled, layoutMaterial, layoutReviewBackGround, layoutReviewDetail,
          layoutReviewEnd, layoutScore, layoutScoreBackgrond, layoutStar, layoutStarfill,
          layoutToolBar, layoutTop, layoutVpItem, loadingView, rvItem, tabLayout, toolBar,
          tvContentEnd, tvDescriptionEnroll, tvEnroll, tvMainReview, tvReviewApply, tvReviewClose,
          tvReviewEnd, tvStar, tvTitle, binding_viewBottomPlaylistNavigation,
          binding_viewBottomScheduleNavigation, binding_viewSchedule, vpItem);
    }
    // Reached only after a break. The id is turned into its full resource name for the message,
    // for example "com.talsazo.hrd:id/tv_title" when tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers either get a fully
    // populated binding or stop here; no instance with empty fields can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
