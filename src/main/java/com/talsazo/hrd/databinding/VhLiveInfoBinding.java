/*
 * Wraps the inflated vh_live_info layout, a LinearLayout root holding icons, inner layouts, text
 * views and a Chronometer for the live duration. bind checks fifteen children by id in a fixed
 * order and builds the binding only when every one is present. The first absent view is named in
 * the thrown exception. The root is stored twice: once in the private rootLayout that getRoot
 * returns and once in the public rootView field, both holding the same LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLiveInfoBinding implements ViewBinding {
  /**
   * Holds the inflated root; getRoot returns it, and it is the same object as the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconTimeStream;

  @NonNull
  public final ImageView iconViews;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTimeStream;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Not a child found by id: bind fills it by casting the root, so it is the same view as
   * getRoot's result.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvDuration;

  /**
   * A Chronometer, not a text view, although its name begins with tv; the view under this id must
   * be a Chronometer to fit.
   */
  @NonNull
  public final Chronometer tvDurationLive;

  @NonNull
  public final TextViewCustom tvFavorite;

  @NonNull
  public final TextViewCustom tvSession;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * The first parameter and rootView_ receive the same root from bind. They are split only because
   * the public field is already named rootView, so the private copy is called rootLayout.
   */
  private VhLiveInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFavorite,
      @NonNull ImageView iconTimeStream, @NonNull ImageView iconViews,
      @NonNull LinearLayout layoutFavorite, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutTimeStream, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout rootView_, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvDuration, @NonNull Chronometer tvDurationLive,
      @NonNull TextViewCustom tvFavorite, @NonNull TextViewCustom tvSession,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvTitle) {
    // The parameter named rootView is stored in rootLayout, and rootView_ goes to the public
    // rootView field.
    this.rootLayout = rootView;
    this.iconFavorite = iconFavorite;
    this.iconTimeStream = iconTimeStream;
    this.iconViews = iconViews;
    this.layoutFavorite = layoutFavorite;
    this.layoutTime = layoutTime;
    this.layoutTimeStream = layoutTimeStream;
    this.layoutTitle = layoutTitle;
    this.rootView = rootView_;
    this.tvDateStart = tvDateStart;
    this.tvDuration = tvDuration;
    this.tvDurationLive = tvDurationLive;
    this.tvFavorite = tvFavorite;
    this.tvSession = tvSession;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VhLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind searches and
    // casts. When attachToParent is true the root is added by hand, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.vh_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups below run in order and any miss breaks to the throw; id then still holds the id
    // that failed. If iconViews and tvTitle were both missing, only iconViews, checked earlier,
    // would be named.
    missingId: {
      id = R.id.iconFavorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.iconTimeStream;
      ImageView iconTimeStream = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeStream == null) {
        break missingId;
      }

      id = R.id.iconViews;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.layoutFavorite;
      LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTimeStream;
      LinearLayout layoutTimeStream = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStream == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Unlike the other views, this is a cast of the root, not a lookup by id. It runs after the
      // first seven lookups, so a root that is not a LinearLayout throws ClassCastException here,
      // but only when those seven views were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The view under tvDurationLive must be a Chronometer, not a TextViewCustom, for this
      // assignment to succeed.
      id = R.id.tvDurationLive;
      Chronometer tvDurationLive = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLive == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextViewCustom tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextViewCustom tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, as getRoot's view and as the public rootView field, so both
      // always refer to the same LinearLayout.
      return new VhLiveInfoBinding(rootLayout, iconFavorite, iconTimeStream, iconViews,
          layoutFavorite, layoutTime, layoutTimeStream, layoutTitle, rootLayout, tvDateStart,
          tvDuration, tvDurationLive, tvFavorite, tvSession, tvTime, tvTitle);
    }
    // getResourceName gives the full name of the failed id; for example, a layout missing the
    // Chronometer gives a message ending in id/tvDurationLive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
