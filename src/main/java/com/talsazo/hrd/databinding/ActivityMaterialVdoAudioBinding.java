/*
 * Holds typed references to the 25 child views of the activity_material_vdo_audio layout, under a
 * ConstraintLayout root. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required id beneath that root in a fixed order. It then either returns a
 * fully populated instance through the private constructor or throws a NullPointerException naming
 * the first id it could not find. All references are final and set once, so callers simply read
 * the public fields and getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.santalu.emptyview.EmptyView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot.
 */
public final class ActivityMaterialVdoAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast bind applies to the
   * view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnArticle;

  @NonNull
  public final LinearLayout btnDocument;

  @NonNull
  public final ImageView btnFastForward;

  @NonNull
  public final LinearLayout btnFlashcard;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ConstraintLayout clLearningDetect;

  @NonNull
  public final ConstraintLayout clLearningDetectSize;

  @NonNull
  public final CardView cvPreviewView;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCoverDoc;

  @NonNull
  public final ImageView imgCoverFlashcard;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the matching element in the layout
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivLearningDetectSize;

  @NonNull
  public final ConstraintLayout layoutArticle;

  @NonNull
  public final RelativeLayout layoutDocument;

  @NonNull
  public final RelativeLayout layoutFlashcard;

  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutVdoLoading;

  /**
   * The loadingView id is also looked up by other bindings in this package; each lookup only
   * searches beneath its own root, so reusing the id across layouts does not clash.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ConstraintLayout playerFrame;

  /**
   * This Media3 PlayerView, the YouTube player view and the CameraX PreviewView are all required
   * by bind, so removing any of them from the layout makes bind throw, even on a screen that never
   * uses it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * The binding only stores the seek bar; any link between it and youtubePlayerView has to be made
   * by the caller.
   */
  @NonNull
  public final YouTubePlayerSeekBar youtubePlayerSeekbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityMaterialVdoAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnArticle, @NonNull LinearLayout btnDocument,
      @NonNull ImageView btnFastForward, @NonNull LinearLayout btnFlashcard,
      @NonNull ImageView btnRewind, @NonNull ConstraintLayout clLearningDetect,
      @NonNull ConstraintLayout clLearningDetectSize, @NonNull CardView cvPreviewView,
      @NonNull ImageView imgCenterLayoutCenter, @NonNull ImageView imgClose,
      @NonNull ImageView imgCoverDoc, @NonNull ImageView imgCoverFlashcard,
      @NonNull AppCompatImageView ivLearningDetectSize, @NonNull ConstraintLayout layoutArticle,
      @NonNull RelativeLayout layoutDocument, @NonNull RelativeLayout layoutFlashcard,
      @NonNull ConstraintLayout layoutPlayer, @NonNull LinearLayout layoutVdoLoading,
      @NonNull EmptyView loadingView, @NonNull ConstraintLayout playerFrame,
      @NonNull PlayerView playerView, @NonNull PreviewView previewView,
      @NonNull RecyclerView rvItem, @NonNull YouTubePlayerSeekBar youtubePlayerSeekbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnArticle = btnArticle;
    this.btnDocument = btnDocument;
    this.btnFastForward = btnFastForward;
    this.btnFlashcard = btnFlashcard;
    this.btnRewind = btnRewind;
    this.clLearningDetect = clLearningDetect;
    this.clLearningDetectSize = clLearningDetectSize;
    this.cvPreviewView = cvPreviewView;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgClose = imgClose;
    this.imgCoverDoc = imgCoverDoc;
    this.imgCoverFlashcard = imgCoverFlashcard;
    this.ivLearningDetectSize = ivLearningDetectSize;
    this.layoutArticle = layoutArticle;
    this.layoutDocument = layoutDocument;
    this.layoutFlashcard = layoutFlashcard;
    this.layoutPlayer = layoutPlayer;
    this.layoutVdoLoading = layoutVdoLoading;
    this.loadingView = loadingView;
    this.playerFrame = playerFrame;
    this.playerView = playerView;
    this.previewView = previewView;
    this.rvItem = rvItem;
    this.youtubePlayerSeekbar = youtubePlayerSeekbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialVdoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the XML root are not applied, and because
    // attachToParent is false no parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialVdoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs the latter; passing parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_material_vdo_audio, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialVdoAudioBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was absent and control drops to the throw below; a complete pass returns from inside the
    // block instead.
    missingId: {
      // Lookups stop at the first null: with btn_article present but btn_document absent, the
      // error names btn_document and no later id is checked.
      id = R.id.btn_article;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a layout element of another class fails here with ClassCastException rather
      // than with the missing-view message.
      LinearLayout btnArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnArticle == null) {
        break missingId;
      }

      id = R.id.btn_document;
      LinearLayout btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btn_fast_forward;
      ImageView btnFastForward = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForward == null) {
        break missingId;
      }

      id = R.id.btn_flashcard;
      LinearLayout btnFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashcard == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.cl_learning_detect;
      ConstraintLayout clLearningDetect = ViewBindings.findChildViewById(rootView, id);
      if (clLearningDetect == null) {
        break missingId;
      }

      id = R.id.cl_learning_detect_size;
      ConstraintLayout clLearningDetectSize = ViewBindings.findChildViewById(rootView, id);
      if (clLearningDetectSize == null) {
        break missingId;
      }

      id = R.id.cvPreviewView;
      CardView cvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewView == null) {
        break missingId;
      }

      id = R.id.img_center_layout_center;
      ImageView imgCenterLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLayoutCenter == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover_doc;
      ImageView imgCoverDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverDoc == null) {
        break missingId;
      }

      id = R.id.img_cover_flashcard;
      ImageView imgCoverFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverFlashcard == null) {
        break missingId;
      }

      id = R.id.iv_learning_detect_size;
      AppCompatImageView ivLearningDetectSize = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningDetectSize == null) {
        break missingId;
      }

      id = R.id.layout_article;
      ConstraintLayout layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.layout_document;
      RelativeLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_flashcard;
      RelativeLayout layoutFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashcard == null) {
        break missingId;
      }

      id = R.id.layout_player;
      ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_vdo_loading;
      LinearLayout layoutVdoLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutVdoLoading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_frame;
      ConstraintLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.youtube_player_seekbar;
      YouTubePlayerSeekBar youtubePlayerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerSeekbar == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here, after all 25 lookups have succeeded.
      return new ActivityMaterialVdoAudioBinding((ConstraintLayout) rootView, btnArticle,
          btnDocument, btnFastForward, btnFlashcard, btnRewind, clLearningDetect,
          clLearningDetectSize, cvPreviewView, imgCenterLayoutCenter, imgClose, imgCoverDoc,
          imgCoverFlashcard, ivLearningDetectSize, layoutArticle, layoutDocument, layoutFlashcard,
          layoutPlayer, layoutVdoLoading, loadingView, playerFrame, playerView, previewView, rvItem,
          youtubePlayerSeekbar, youtubePlayerView);
    }
    // getResourceName turns the numeric id into its package:id/entry form for the message, so a
    // failed btn_rewind lookup reports a name ending in id/btn_rewind.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type as a plain null
    // dereference, so catching it cannot tell the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
