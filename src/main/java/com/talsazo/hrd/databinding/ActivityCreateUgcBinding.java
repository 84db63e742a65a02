/*
 * Maps the views of the activity_create_ugc layout onto typed final fields. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id, wraps the included
 * toolbar in its own ViewToolbarBinding, and throws with the name of the first id it cannot find.
 * When all the views are present, the private constructor stores them. The root must be a
 * ConstraintLayout, and it is stored twice, as the private root and as layoutMainView.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Instances are fixed once built: every field is final and filled only by bind through the private
 * constructor.
 */
@SuppressWarnings("unused")
public final class ActivityCreateUgcBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object as layoutMainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUpload;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgCover;

  /**
   * A nested binding for the included toolbar layout, not a view. It is created from the view
   * found under R.id.includeToolBar.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutCover;

  /**
   * Not found by a child lookup. bind sets it by casting the root, so it is an alias for
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutMainView;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutVideoInfo;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImagePicker;

  @NonNull
  public final TextViewCustom tvContentStatus;

  @NonNull
  public final TextViewCustom tvContentText;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvFileSize;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvVideoTitle;

  private ActivityCreateUgcBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUpload, @NonNull ImageView imgCenterLayoutCenter,
      @NonNull ImageView imgCover, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull CardView layoutCard, @NonNull ConstraintLayout layoutCenter,
      @NonNull ConstraintLayout layoutCover, @NonNull ConstraintLayout layoutMainView,
      @NonNull ConstraintLayout layoutProgress, @NonNull LinearLayout layoutText,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutVideoInfo,
      @NonNull EmptyView loadingView, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvImagePicker,
      @NonNull TextViewCustom tvContentStatus, @NonNull TextViewCustom tvContentText,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvFileSize,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvVideoTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgCover = imgCover;
    this.includeToolBar = includeToolBar;
    this.layoutCard = layoutCard;
    this.layoutCenter = layoutCenter;
    this.layoutCover = layoutCover;
    this.layoutMainView = layoutMainView;
    this.layoutProgress = layoutProgress;
    this.layoutText = layoutText;
    this.layoutTop = layoutTop;
    this.layoutVideoInfo = layoutVideoInfo;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rvImagePicker = rvImagePicker;
    this.tvContentStatus = tvContentStatus;
    this.tvContentText = tvContentText;
    this.tvDuration = tvDuration;
    this.tvFileSize = tvFileSize;
    this.tvPercent = tvPercent;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView. When it is false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static ActivityCreateUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs.
    // Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order listed and reports only the first one that is absent. For example, if
   * tvPercent and tvVideoTitle were both missing, every lookup up to tvFileSize succeeds, id
   * becomes R.id.tvPercent and the block is left. The message then names tvPercent, and
   * tvVideoTitle is never looked up.
   */
  @NonNull
  public static ActivityCreateUgcBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can name the missing view.
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.img_center_layout_center;
      ImageView imgCenterLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLayoutCenter == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      // Typed as View because only the included layout's root is needed here.
      // ViewToolbarBinding.bind then works on it, and any exception it throws leaves this method
      // before the later ids are checked.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // Obtained by casting, because findChildViewById searches only below the root. A root of
      // another class throws ClassCastException here, after the lookups above have succeeded.
      ConstraintLayout layoutMainView = (ConstraintLayout) rootView;

      id = R.id.layoutProgress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutVideoInfo;
      LinearLayout layoutVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvImagePicker;
      RecyclerView rvImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvImagePicker == null) {
        break missingId;
      }

      id = R.id.tvContentStatus;
      TextViewCustom tvContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatus == null) {
        break missingId;
      }

      id = R.id.tvContentText;
      TextViewCustom tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextViewCustom tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextViewCustom tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is passed both as the private root and as layoutMainView. Arguments must keep the
      // constructor's order, because several neighbours share a type and a swap would still
      // compile.
      return new ActivityCreateUgcBinding((ConstraintLayout) rootView, btnUpload,
          imgCenterLayoutCenter, imgCover, binding_includeToolBar, layoutCard, layoutCenter,
          layoutCover, layoutMainView, layoutProgress, layoutText, layoutTop, layoutVideoInfo,
          loadingView, playerView, progressBar, rvImagePicker, tvContentStatus, tvContentText,
          tvDuration, tvFileSize, tvPercent, tvVideoTitle);
    }
    // Reached only when a lookup broke out of the block. getResourceName turns the numeric id into
    // a readable name such as com.talsazo.hrd:id/tvPercent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
