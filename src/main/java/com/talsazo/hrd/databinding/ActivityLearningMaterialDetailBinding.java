/*
 * Gives typed access to the views of the learning-material detail layout, so callers reach each
 * widget through a field instead of looking it up by ID. Either inflate overload inflates the
 * layout resource and optionally attaches it to a parent. It then hands the root to bind, which
 * finds every child by ID in a fixed order and wraps the three included sub-layouts in their own
 * binding objects. bind passes everything to the private constructor, or throws a
 * NullPointerException naming the first ID it could not find. The root must be a ConstraintLayout,
 * and that same object is also exposed as layoutMaterial.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.santalu.emptyview.EmptyView;

/**
 * The class only holds references and does no work of its own. An instance keeps the whole view
 * tree reachable, so holding one after its views are discarded keeps them in memory.
 */
public final class ActivityLearningMaterialDetailBinding implements ViewBinding {
  /**
   * This is private and reached only through getRoot(). It is the very same object as the public
   * layoutMaterial field, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. None can be null once bind
   * returns, because bind throws instead of passing a null along.
   */
  @NonNull
  public final ImageView btnAddToPlaylist;

  @NonNull
  public final TextViewCustom btnBottom;

  @NonNull
  public final TextViewCustom btnDone;

  /**
   * This field is typed AppCompatImageView rather than plain ImageView. Because AppCompatImageView
   * extends ImageView, it can still go wherever an ImageView is accepted; the field type and the
   * local type in bind have to be changed together.
   */
  @NonNull
  public final AppCompatImageView btnDownloadPdf;

  /**
   * There are five numbered star icons, each with its own twin carrying the Player suffix. Every
   * one has a separate ID and a separate lookup in bind, so setting one icon leaves its twin
   * untouched.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar1Player;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar2Player;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final ImageView iconStar3Player;

  @NonNull
  public final ImageView iconStar4;

  @NonNull
  public final ImageView iconStar4Player;

  @NonNull
  public final ImageView iconStar5;

  @NonNull
  public final ImageView iconStar5Player;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBackgroundPlayer;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgClosePlayer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutClosePlayer;

  @NonNull
  public final ConstraintLayout layoutCover;

  /**
   * This is the one FrameLayout among the containers. Its children are not reached through it; any
   * that have IDs listed here are found directly from the root by bind.
   */
  @NonNull
  public final FrameLayout layoutDocument;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ImageView layoutEndBackground;

  @NonNull
  public final ImageView layoutEndBackgroundPlayer;

  @NonNull
  public final ConstraintLayout layoutEndPlayer;

  @NonNull
  public final LinearLayout layoutEnroll;

  /**
   * Unlike the other fields, this one is not found by ID. bind assigns the root view itself, cast
   * to ConstraintLayout, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutMaterial;

  @NonNull
  public final ConstraintLayout layoutReviewBackGround;

  @NonNull
  public final ConstraintLayout layoutReviewBackGroundPlayer;

  @NonNull
  public final ConstraintLayout layoutReviewDetail;

  @NonNull
  public final ConstraintLayout layoutReviewDetailPlayer;

  @NonNull
  public final ConstraintLayout layoutReviewEnd;

  @NonNull
  public final ConstraintLayout layoutReviewEndPlayer;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final ImageView layoutScoreBackgrond;

  @NonNull
  public final ImageView layoutScoreBackgrondPlayer;

  @NonNull
  public final ConstraintLayout layoutScorePlayer;

  @NonNull
  public final ConstraintLayout layoutStar;

  @NonNull
  public final ConstraintLayout layoutStarPlayer;

  @NonNull
  public final LinearLayout layoutStarfill;

  @NonNull
  public final LinearLayout layoutStarfillPlayer;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView layoutTopBtnNavigationBack;

  @NonNull
  public final LinearLayout layoutVpItem;

  /**
   * loadingPdfView, loadingProgress, loadingProgressCircle, loadingView, tvLoading and
   * tvLoadingProgress are all required. They therefore all exist in the tree together, and showing
   * or hiding them is left to the caller.
   */
  @NonNull
  public final ConstraintLayout loadingPdfView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ProgressBar loadingProgressCircle;

  /**
   * This is typed with EmptyView from the com.santalu.emptyview package, so only that class's API
   * is available on it, not that of a ProgressBar or text view.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TextViewCustom maxPage;

  /**
   * This holds a PDFView from the barteksc pdfviewer library. bind demands it together with
   * playerView and youtubePlayerView, so every binding carries all three content views whichever
   * one the caller ends up using.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * This holds a Media3 UI PlayerView. It is found by ID like the others, and no player is
   * attached here; connecting one is up to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * seekBar is an AppCompatSeekBar and is distinct from youtubePlayerSeekbar further down, which
   * has the YouTube library's own seek bar type. The two are separate views with separate IDs.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewCustom tvContentEnd;

  @NonNull
  public final TextViewCustom tvContentEndPlayer;

  @NonNull
  public final TextViewCustom tvCurrentPage;

  @NonNull
  public final TextViewCustom tvDescriptionEnroll;

  @NonNull
  public final TextViewCustom tvLoading;

  @NonNull
  public final TextViewCustom tvLoadingProgress;

  @NonNull
  public final TextViewCustom tvMainReview;

  @NonNull
  public final TextViewCustom tvMainReviewPlayer;

  @NonNull
  public final TextViewCustom tvPage;

  @NonNull
  public final TextViewCustom tvReviewApply;

  @NonNull
  public final TextViewCustom tvReviewApplyPlayer;

  @NonNull
  public final TextViewCustom tvReviewClose;

  @NonNull
  public final TextViewCustom tvReviewClosePlayer;

  @NonNull
  public final TextViewCustom tvReviewEnd;

  @NonNull
  public final TextViewCustom tvReviewEndPlayer;

  @NonNull
  public final TextViewCustom tvStar;

  @NonNull
  public final TextViewCustom tvStarPlayer;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * This holds a binding object rather than a view. Its views are reached through this nested
   * object, not through fields of this class; bind builds it by calling that class's bind on the
   * included root view.
   */
  @NonNull
  public final ViewBottomPlaylistNavigationBinding viewBottomPlaylistNavigation;

  /**
   * Like viewBottomPlaylistNavigation, this wraps an included layout in its own binding type. The
   * included root view itself is not stored as a separate field here.
   */
  @NonNull
  public final ViewBottomScheduleNavigationBinding viewBottomScheduleNavigation;

  /**
   * The field is named viewSchedule, but it holds a ViewToolbarClickScheduleBinding. Its ID in
   * bind is R.id.viewSchedule, and that ID is what ties it to the include in the layout.
   */
  @NonNull
  public final ViewToolbarClickScheduleBinding viewSchedule;

  @NonNull
  public final ViewPager vpItem;

  /**
   * This seek bar comes from the android-youtube-player library. Attaching it to youtubePlayerView
   * is not done here and is left to the caller.
   */
  @NonNull
  public final YouTubePlayerSeekBar youtubePlayerSeekbar;

  /**
   * This is the last required view. A layout with everything except this one still fails in bind,
   * with this ID named in the exception.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The constructor is private, so instances come only from bind and from inflate through bind.
   * Many parameters share a type, such as the many ImageView and TextViewCustom arguments.
   * Swapping two of them in the call at the end of bind would still compile but wire the wrong
   * views to the fields, so the order must match the field list exactly.
   */
  private ActivityLearningMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddToPlaylist, @NonNull TextViewCustom btnBottom,
      @NonNull TextViewCustom btnDone, @NonNull AppCompatImageView btnDownloadPdf,
      @NonNull ImageView iconStar1, @NonNull ImageView iconStar1Player, @NonNull ImageView iconStar2,
      @NonNull ImageView iconStar2Player, @NonNull ImageView iconStar3,
      @NonNull ImageView iconStar3Player, @NonNull ImageView iconStar4,
      @NonNull ImageView iconStar4Player, @NonNull ImageView iconStar5,
      @NonNull ImageView iconStar5Player, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBackgroundPlayer, @NonNull ImageView imgCenterLayoutCenter,
      @NonNull ImageView imgClose, @NonNull ImageView imgClosePlayer, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutCenter,
      @NonNull ConstraintLayout layoutClose, @NonNull ConstraintLayout layoutClosePlayer,
      @NonNull ConstraintLayout layoutCover, @NonNull FrameLayout layoutDocument,
      @NonNull ConstraintLayout layoutEnd, @NonNull ImageView layoutEndBackground,
      @NonNull ImageView layoutEndBackgroundPlayer, @NonNull ConstraintLayout layoutEndPlayer,
      @NonNull LinearLayout layoutEnroll, @NonNull ConstraintLayout layoutMaterial,
      @NonNull ConstraintLayout layoutReviewBackGround,
      @NonNull ConstraintLayout layoutReviewBackGroundPlayer,
      @NonNull ConstraintLayout layoutReviewDetail,
      @NonNull ConstraintLayout layoutReviewDetailPlayer,
      @NonNull ConstraintLayout layoutReviewEnd,
      @NonNull ConstraintLayout layoutReviewEndPlayer, @NonNull ConstraintLayout layoutScore,
      @NonNull ImageView layoutScoreBackgrond, @NonNull ImageView layoutScoreBackgrondPlayer,
      @NonNull ConstraintLayout layoutScorePlayer, @NonNull ConstraintLayout layoutStar,
      @NonNull ConstraintLayout layoutStarPlayer, @NonNull LinearLayout layoutStarfill,
      @NonNull LinearLayout layoutStarfillPlayer, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView layoutTopBtnNavigationBack, @NonNull LinearLayout layoutVpItem,
      @NonNull ConstraintLayout loadingPdfView, @NonNull ProgressBar loadingProgress,
      @NonNull ProgressBar loadingProgressCircle, @NonNull EmptyView loadingView,
      @NonNull TextViewCustom maxPage, @NonNull PDFView pdfView, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvItem, @NonNull AppCompatSeekBar seekBar, @NonNull TabLayout tabLayout,
      @NonNull TextViewCustom tvContentEnd, @NonNull TextViewCustom tvContentEndPlayer,
      @NonNull TextViewCustom tvCurrentPage, @NonNull TextViewCustom tvDescriptionEnroll,
      @NonNull TextViewCustom tvLoading, @NonNull TextViewCustom tvLoadingProgress,
      @NonNull TextViewCustom tvMainReview, @NonNull TextViewCustom tvMainReviewPlayer,
      @NonNull TextViewCustom tvPage, @NonNull TextViewCustom tvReviewApply,
      @NonNull TextViewCustom tvReviewApplyPlayer, @NonNull TextViewCustom tvReviewClose,
      @NonNull TextViewCustom tvReviewClosePlayer, @NonNull TextViewCustom tvReviewEnd,
      @NonNull TextViewCustom tvReviewEndPlayer, @NonNull TextViewCustom tvStar,
      @NonNull TextViewCustom tvStarPlayer, @NonNull TextViewCustom tvTitle,
      @NonNull ViewBottomPlaylistNavigationBinding viewBottomPlaylistNavigation,
      @NonNull ViewBottomScheduleNavigationBinding viewBottomScheduleNavigation,
      @NonNull ViewToolbarClickScheduleBinding viewSchedule, @NonNull ViewPager vpItem,
      @NonNull YouTubePlayerSeekBar youtubePlayerSeekbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    // These are plain assignments, and no view is configured here. Listeners, text and visibility
    // must all be set by the caller after bind returns.
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnBottom = btnBottom;
    this.btnDone = btnDone;
    this.btnDownloadPdf = btnDownloadPdf;
    this.iconStar1 = iconStar1;
    this.iconStar1Player = iconStar1Player;
    this.iconStar2 = iconStar2;
    this.iconStar2Player = iconStar2Player;
    this.iconStar3 = iconStar3;
    this.iconStar3Player = iconStar3Player;
    this.iconStar4 = iconStar4;
    this.iconStar4Player = iconStar4Player;
    this.iconStar5 = iconStar5;
    this.iconStar5Player = iconStar5Player;
    this.imgBackground = imgBackground;
    this.imgBackgroundPlayer = imgBackgroundPlayer;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgClose = imgClose;
    this.imgClosePlayer = imgClosePlayer;
    this.imgCover = imgCover;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutClose = layoutClose;
    this.layoutClosePlayer = layoutClosePlayer;
    this.layoutCover = layoutCover;
    this.layoutDocument = layoutDocument;
    this.layoutEnd = layoutEnd;
    this.layoutEndBackground = layoutEndBackground;
    this.layoutEndBackgroundPlayer = layoutEndBackgroundPlayer;
    this.layoutEndPlayer = layoutEndPlayer;
    this.layoutEnroll = layoutEnroll;
    this.layoutMaterial = layoutMaterial;
    this.layoutReviewBackGround = layoutReviewBackGround;
    this.layoutReviewBackGroundPlayer = layoutReviewBackGroundPlayer;
    this.layoutReviewDetail = layoutReviewDetail;
    this.layoutReviewDetailPlayer = layoutReviewDetailPlayer;
    this.layoutReviewEnd = layoutReviewEnd;
    this.layoutReviewEndPlayer = layoutReviewEndPlayer;
    this.layoutScore = layoutScore;
    this.layoutScoreBackgrond = layoutScoreBackgrond;
    this.layoutScoreBackgrondPlayer = layoutScoreBackgrondPlayer;
    this.layoutScorePlayer = layoutScorePlayer;
    this.layoutStar = layoutStar;
    this.layoutStarPlayer = layoutStarPlayer;
    this.layoutStarfill = layoutStarfill;
    this.layoutStarfillPlayer = layoutStarfillPlayer;
    this.layoutTop = layoutTop;
    this.layoutTopBtnNavigationBack = layoutTopBtnNavigationBack;
    this.layoutVpItem = layoutVpItem;
    this.loadingPdfView = loadingPdfView;
    this.loadingProgress = loadingProgress;
    this.loadingProgressCircle = loadingProgressCircle;
    this.loadingView = loadingView;
    this.maxPage = maxPage;
    this.pdfView = pdfView;
    this.playerView = playerView;
    this.rvItem = rvItem;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.tvContentEnd = tvContentEnd;
    this.tvContentEndPlayer = tvContentEndPlayer;
    this.tvCurrentPage = tvCurrentPage;
    this.tvDescriptionEnroll = tvDescriptionEnroll;
    this.tvLoading = tvLoading;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvMainReview = tvMainReview;
    this.tvMainReviewPlayer = tvMainReviewPlayer;
    this.tvPage = tvPage;
    this.tvReviewApply = tvReviewApply;
    this.tvReviewApplyPlayer = tvReviewApplyPlayer;
    this.tvReviewClose = tvReviewClose;
    this.tvReviewClosePlayer = tvReviewClosePlayer;
    this.tvReviewEnd = tvReviewEnd;
    this.tvReviewEndPlayer = tvReviewEndPlayer;
    this.tvStar = tvStar;
    this.tvStarPlayer = tvStarPlayer;
    this.tvTitle = tvTitle;
    this.viewBottomPlaylistNavigation = viewBottomPlaylistNavigation;
    this.viewBottomScheduleNavigation = viewBottomScheduleNavigation;
    this.viewSchedule = viewSchedule;
    this.vpItem = vpItem;
    this.youtubePlayerSeekbar = youtubePlayerSeekbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * This returns the top-level ConstraintLayout that a host places on screen. It is the same
   * object as layoutMaterial.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the root gets no layout params from a parent and is
   * left unattached. The caller must add getRoot() to a container or set it as content.
   */
  @NonNull
  public static ActivityLearningMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for two things: supplying layout params during inflation, and optionally
   * receiving the root. When attachToParent is true, parent must be non-null, since it is
   * dereferenced directly below.
   */
  @NonNull
  public static ActivityLearningMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. That way inflate
    // returns the layout's own root rather than the parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.activity_learning_material_detail, parent, false);
    // Attaching happens by hand after inflation, which keeps root pointing at the layout. If
    // attachToParent is true but parent is null, this call throws a NullPointerException before
    // any lookup is done.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been attached. A missing view therefore throws while the root
    // is already in the parent's children.
    return bind(root);
  }

  /**
   * This works on any view whose subtree holds every ID below, not only on one produced by inflate
   * here. rootView must be a ConstraintLayout, because it is cast twice further down.
   */
  @NonNull
  public static ActivityLearningMaterialDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // A break jumps straight past the return to the error lines after the block. id still holds
    // the value from the lookup that failed. For example, if btnAddToPlaylist is found but
    // btnBottom is not, id equals R.id.btnBottom when the message is built.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself. The result is cast to the declared local type at the assignment. A view with this
      // ID but of a different class therefore throws ClassCastException here, not the missing-view
      // error.
      id = R.id.btnAddToPlaylist;
      ImageView btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      TextViewCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnDownloadPdf;
      AppCompatImageView btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      // The star icons are looked up alternately, the plain icon then its Player twin, 1 through
      // 5. The lookup order decides which ID is reported when more than one is absent.
      id = R.id.iconStar1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.iconStar1Player;
      ImageView iconStar1Player = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1Player == null) {
        break missingId;
      }

      id = R.id.iconStar2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.iconStar2Player;
      ImageView iconStar2Player = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2Player == null) {
        break missingId;
      }

      id = R.id.iconStar3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.iconStar3Player;
      ImageView iconStar3Player = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3Player == null) {
        break missingId;
      }

      id = R.id.iconStar4;
      ImageView iconStar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.iconStar4Player;
      ImageView iconStar4Player = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4Player == null) {
        break missingId;
      }

      id = R.id.iconStar5;
      ImageView iconStar5 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      id = R.id.iconStar5Player;
      ImageView iconStar5Player = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5Player == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBackgroundPlayer;
      ImageView imgBackgroundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundPlayer == null) {
        break missingId;
      }

      id = R.id.imgCenterLayoutCenter;
      ImageView imgCenterLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLayoutCenter == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgClosePlayer;
      ImageView imgClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePlayer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // From here the containers are checked. A missing container is reported just like a missing
      // leaf view; bind does not search for children inside a particular container.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutClosePlayer;
      ConstraintLayout layoutClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosePlayer == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutDocument;
      FrameLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutEndBackground;
      ImageView layoutEndBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndBackground == null) {
        break missingId;
      }

      id = R.id.layoutEndBackgroundPlayer;
      ImageView layoutEndBackgroundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndBackgroundPlayer == null) {
        break missingId;
      }

      id = R.id.layoutEndPlayer;
      ConstraintLayout layoutEndPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndPlayer == null) {
        break missingId;
      }

      // This is the last lookup before the root is reused as layoutMaterial. Everything before it
      // has already been found successfully.
      id = R.id.layoutEnroll;
      LinearLayout layoutEnroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnroll == null) {
        break missingId;
      }

      // Here there is no lookup and no null check, since rootView is the argument and was not
      // looked up. A root of another class throws ClassCastException at this point, even if every
      // ID before it was found.
      ConstraintLayout layoutMaterial = (ConstraintLayout) rootView;

      id = R.id.layoutReviewBackGround;
      ConstraintLayout layoutReviewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewBackGround == null) {
        break missingId;
      }

      id = R.id.layoutReviewBackGroundPlayer;
      ConstraintLayout layoutReviewBackGroundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewBackGroundPlayer == null) {
        break missingId;
      }

      id = R.id.layoutReviewDetail;
      ConstraintLayout layoutReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDetail == null) {
        break missingId;
      }

      id = R.id.layoutReviewDetailPlayer;
      ConstraintLayout layoutReviewDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDetailPlayer == null) {
        break missingId;
      }

      id = R.id.layoutReviewEnd;
      ConstraintLayout layoutReviewEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewEnd == null) {
        break missingId;
      }

      id = R.id.layoutReviewEndPlayer;
      ConstraintLayout layoutReviewEndPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewEndPlayer == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutScoreBackgrond;
      ImageView layoutScoreBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreBackgrond == null) {
        break missingId;
      }

      id = R.id.layoutScoreBackgrondPlayer;
      ImageView layoutScoreBackgrondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreBackgrondPlayer == null) {
        break missingId;
      }

      id = R.id.layoutScorePlayer;
      ConstraintLayout layoutScorePlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScorePlayer == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      ConstraintLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layoutStarPlayer;
      ConstraintLayout layoutStarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarPlayer == null) {
        break missingId;
      }

      id = R.id.layoutStarfill;
      LinearLayout layoutStarfill = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarfill == null) {
        break missingId;
      }

      id = R.id.layoutStarfillPlayer;
      LinearLayout layoutStarfillPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarfillPlayer == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopBtnNavigationBack;
      ImageView layoutTopBtnNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBtnNavigationBack == null) {
        break missingId;
      }

      id = R.id.layoutVpItem;
      LinearLayout layoutVpItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVpItem == null) {
        break missingId;
      }

      // This is the group of loading views. Each one is required, so a layout without one of them
      // fails to bind at all; it does not bind with that view left null.
      id = R.id.loadingPdfView;
      ConstraintLayout loadingPdfView = ViewBindings.findChildViewById(rootView, id);
      if (loadingPdfView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingProgressCircle;
      ProgressBar loadingProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressCircle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.maxPage;
      TextViewCustom maxPage = ViewBindings.findChildViewById(rootView, id);
      if (maxPage == null) {
        break missingId;
      }

      // The PDF, Media3 and YouTube views are all looked up in the same pass. None is skipped
      // based on what kind of material is shown, so the layout must contain every one of them.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // If the PDFView above was found but this lookup fails, the exception names playerView.
      // Views looked up after it, such as youtubePlayerView, are never checked in that call.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The TextViewCustom lookups run mostly in alphabetical order of ID name, with each Player
      // twin straight after its plain counterpart.
      id = R.id.tvContentEnd;
      TextViewCustom tvContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEnd == null) {
        break missingId;
      }

      id = R.id.tvContentEndPlayer;
      TextViewCustom tvContentEndPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEndPlayer == null) {
        break missingId;
      }

      id = R.id.tvCurrentPage;
      TextViewCustom tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEnroll;
      TextViewCustom tvDescriptionEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEnroll == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextViewCustom tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingProgress;
      TextViewCustom tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tvMainReview;
      TextViewCustom tvMainReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReview == null) {
        break missingId;
      }

      id = R.id.tvMainReviewPlayer;
      TextViewCustom tvMainReviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReviewPlayer == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextViewCustom tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvReviewApply;
      TextViewCustom tvReviewApply = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewApply == null) {
        break missingId;
      }

      id = R.id.tvReviewApplyPlayer;
      TextViewCustom tvReviewApplyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewApplyPlayer == null) {
        break missingId;
      }

      id = R.id.tvReviewClose;
      TextViewCustom tvReviewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewClose == null) {
        break missingId;
      }

      id = R.id.tvReviewClosePlayer;
      TextViewCustom tvReviewClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewClosePlayer == null) {
        break missingId;
      }

      id = R.id.tvReviewEnd;
      TextViewCustom tvReviewEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewEnd == null) {
        break missingId;
      }

      id = R.id.tvReviewEndPlayer;
      TextViewCustom tvReviewEndPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewEndPlayer == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextViewCustom tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStarPlayer;
      TextViewCustom tvStarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvStarPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // For an included layout, the lookup fetches a plain View first. Only after the null check
      // is it handed to the nested binding's bind.
      id = R.id.viewBottomPlaylistNavigation;
      View viewBottomPlaylistNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlaylistNavigation == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here. It propagates out of this method
      // and never reaches the message built after the labeled block.
      ViewBottomPlaylistNavigationBinding binding_viewBottomPlaylistNavigation = ViewBottomPlaylistNavigationBinding.bind(viewBottomPlaylistNavigation);

      id = R.id.viewBottomScheduleNavigation;
      View viewBottomScheduleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomScheduleNavigation == null) {
        break missingId;
      }
      ViewBottomScheduleNavigationBinding binding_viewBottomScheduleNavigation = ViewBottomScheduleNavigationBinding.bind(viewBottomScheduleNavigation);

      // The included view behind the viewSchedule field is found by R.id.viewSchedule and then
      // wrapped in ViewToolbarClickScheduleBinding.
      id = R.id.viewSchedule;
      View viewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }
      ViewToolbarClickScheduleBinding binding_viewSchedule = ViewToolbarClickScheduleBinding.bind(viewSchedule);

      id = R.id.vpItem;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      id = R.id.youtubePlayerSeekbar;
      YouTubePlayerSeekBar youtubePlayerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerSeekbar == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below means all the required views, and all
      // three nested bindings, were obtained.
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. rootView is cast again
      // here and also passed as layoutMaterial, so both constructor slots receive the same object.
      return new ActivityLearningMaterialDetailBinding((ConstraintLayout) rootView, btnAddToPlaylist,
          btnBottom, btnDone, btnDownloadPdf, iconStar1, iconStar1Player, iconStar2,
          iconStar2Player, iconStar3, iconStar3Player, iconStar4, iconStar4Player, iconStar5,
          iconStar5Player, imgBackground, imgBackgroundPlayer, imgCenterLayoutCenter, imgClose,
          imgClosePlayer, imgCover, layoutBottom, layoutCenter, layoutClose, layoutClosePlayer,
          layoutCover, layoutDocument, layoutEnd, layoutEndBackground, layoutEndBackgroundPlayer,
          layoutEndPlayer, layoutEnroll, layoutMaterial, layoutReviewBackGround,
          layoutReviewBackGroundPlayer, layoutReviewDetail, layoutReviewDetailPlayer,
          layoutReviewEnd, layoutReviewEndPlayer, layoutScore, layoutScoreBackgrond,
          layoutScoreBackgrondPlayer, layoutScorePlayer, layoutStar, layoutStarPlayer, layoutStarfill,
          layoutStarfillPlayer, layoutTop, layoutTopBtnNavigationBack, layoutVpItem,
          loadingPdfView, loadingProgress, loadingProgressCircle, loadingView, maxPage, pdfView,
          playerView, rvItem, seekBar, tabLayout, tvContentEnd, tvContentEndPlayer, tvCurrentPage,
          tvDescriptionEnroll, tvLoading, tvLoadingProgress, tvMainReview, tvMainReviewPlayer,
          tvPage, tvReviewApply, tvReviewApplyPlayer, tvReviewClose, tvReviewClosePlayer,
          tvReviewEnd, tvReviewEndPlayer, tvStar, tvStarPlayer, tvTitle,
          binding_viewBottomPlaylistNavigation, binding_viewBottomScheduleNavigation,
          binding_viewSchedule, vpItem, youtubePlayerSeekbar, youtubePlayerView);
    }
    // getResourceName turns the ID number into its full resource name in package:type/entry form,
    // for example a name ending in id/btnBottom for the case traced at the label.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported. After that one is added, the next
    // call may report a different ID that was missing all along.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
