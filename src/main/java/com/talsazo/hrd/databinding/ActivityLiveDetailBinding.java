/*
 * Wraps the views of the live-detail layout so callers reach them through typed fields instead of
 * repeated lookups. inflate builds the tree from R.layout.activity_live_detail and hands its root
 * to bind. bind looks up each required child by id in a fixed order and wraps three included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor.
 * The instance only holds references; the views stay in the hierarchy they were found in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Holds the same RelativeLayout object as rootView_, because bind passes the cast root for both,
   * so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewBottomClickFullBinding viewBottomClickFull;

  @NonNull
  public final ViewBottomClickPlaylistBinding viewBottomClickPlaylist;

  @NonNull
  public final ViewToolbarClickScheduleBinding viewSchedule;

  private ActivityLiveDetailBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView icBack,
      @NonNull LinearLayout layoutTitle, @NonNull EmptyView loadingView,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull ViewBottomClickFullBinding viewBottomClickFull,
      @NonNull ViewBottomClickPlaylistBinding viewBottomClickPlaylist,
      @NonNull ViewToolbarClickScheduleBinding viewSchedule) {
    this.rootView_ = rootView_;
    this.icBack = icBack;
    this.layoutTitle = layoutTitle;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.viewBottomClickFull = viewBottomClickFull;
    this.viewBottomClickPlaylist = viewBottomClickPlaylist;
    this.viewSchedule = viewSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add is done once, just below.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // one-argument inflate passes null and false and so never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups run, so it surfaces as a cast error
      // rather than a missing id.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomClickFull;
      View viewBottomClickFull = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickFull == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method directly, outside the missing-id path
      // below.
      ViewBottomClickFullBinding binding_viewBottomClickFull = ViewBottomClickFullBinding.bind(viewBottomClickFull);

      id = R.id.viewBottomClickPlaylist;
      View viewBottomClickPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClickPlaylist == null) {
        break missingId;
      }
      ViewBottomClickPlaylistBinding binding_viewBottomClickPlaylist = ViewBottomClickPlaylistBinding.bind(viewBottomClickPlaylist);

      id = R.id.viewSchedule;
      View viewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }
      ViewToolbarClickScheduleBinding binding_viewSchedule = ViewToolbarClickScheduleBinding.bind(viewSchedule);

      return new ActivityLiveDetailBinding((RelativeLayout) rootView, icBack, layoutTitle,
          loadingView, rootView_, rvItem, tvTitle, binding_viewBottomClickFull,
          binding_viewBottomClickPlaylist, binding_viewSchedule);
    }
    // For example, if ic_back and layoutTitle are found but loadingView is not, id still holds
    // R.id.loadingView, so the message names that resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
