/*
 * Gives typed access to the view_exoplayer_only layout: a ConstraintLayout root holding a
 * PlayerView, a duration label, and image and layout views for a close control, a cover, a top
 * area and a centre area. Callers get an instance from inflate, which creates the layout and
 * attaches it when asked, or from bind on an existing view; both paths end in bind. bind checks
 * the eight children by id in a fixed order and aborts at the first missing one with a
 * NullPointerException naming it. All fields are final and non-null once built.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewExoplayerOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextViewCustom tvDuration;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view.
   */
  private ViewExoplayerOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCenterLayoutCenter, @NonNull ImageView imgClose,
      @NonNull ImageView imgCover, @NonNull ConstraintLayout layoutCenter,
      @NonNull ConstraintLayout layoutCover, @NonNull ConstraintLayout layoutTop,
      @NonNull PlayerView playerView, @NonNull TextViewCustom tvDuration) {
    this.rootView = rootView;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.layoutCenter = layoutCenter;
    this.layoutCover = layoutCover;
    this.layoutTop = layoutTop;
    this.playerView = playerView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExoplayerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, giving a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoplayerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the layout's own ConstraintLayout;
    // with true the inflater would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.view_exoplayer_only, parent, false);
    // attachToParent true needs a non-null parent; the single-argument overload always passes
    // false, so parent is never touched on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExoplayerOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both imgClose and tvDuration
      // are absent only imgClose is reported.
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

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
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

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a TextViewCustom gives a ClassCastException rather than the missing-view error.
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all eight lookups have succeeded.
      return new ViewExoplayerOnlyBinding((ConstraintLayout) rootView, imgCenterLayoutCenter,
          imgClose, imgCover, layoutCenter, layoutCover, layoutTop, playerView, tvDuration);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
