/*
 * Holds typed references to the views of the activity_live layout so callers can reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind finds each required child by id and stops at the first one absent,
 * reporting its resource name in a NullPointerException. Otherwise it passes every child it found
 * to the private constructor, and the resulting object keeps the root and those children for the
 * caller.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so only a tree
   * whose top view has that type can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup in bind, and is non-null
   * afterwards because bind throws before construction whenever a lookup fails.
   */
  @NonNull
  public final ImageView btnLove;

  @NonNull
  public final EditTextCustom edtComment;

  @NonNull
  public final ImageView iconSend;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final FrameLayout layoutImgLove;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ConstraintLayout playerFrame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final ViewPager vpItem;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLove,
      @NonNull EditTextCustom edtComment, @NonNull ImageView iconSend, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutComment, @NonNull FrameLayout layoutImgLove,
      @NonNull LinearLayout layoutStatus, @NonNull EmptyView loadingView,
      @NonNull ConstraintLayout playerFrame, @NonNull PlayerView playerView,
      @NonNull TabLayout tabLayout, @NonNull TextViewCustom tvStatus, @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.btnLove = btnLove;
    this.edtComment = edtComment;
    this.iconSend = iconSend;
    this.imgStatus = imgStatus;
    this.layoutComment = layoutComment;
    this.layoutImgLove = layoutImgLove;
    this.layoutStatus = layoutStatus;
    this.loadingView = loadingView;
    this.playerFrame = playerFrame;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.tvStatus = tvStatus;
    this.vpItem = vpItem;
  }

  /**
   * Returns the same root that was inflated or passed to bind, so it can serve as the content view
   * or be added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while attaching is done by hand just below; passing true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of activity_live; any other root type fails the
   * RelativeLayout cast on construction, and a child whose class differs from its field's type
   * fails its cast on assignment.
   */
  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    // Control leaves this labeled block only through a break, so reaching the code after it means
    // id holds the id of the missing view; the success path returns from inside.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: with btn_love
      // present and edt_comment absent, id is R.id.edt_comment when the block exits.
      id = R.id.btn_love;
      ImageView btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditTextCustom edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.icon_send;
      ImageView iconSend = ViewBindings.findChildViewById(rootView, id);
      if (iconSend == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_img_love;
      FrameLayout layoutImgLove = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLove == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vp_item;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      return new ActivityLiveBinding((RelativeLayout) rootView, btnLove, edtComment, iconSend,
          imgStatus, layoutComment, layoutImgLove, layoutStatus, loadingView, playerFrame,
          playerView, tabLayout, tvStatus, vpItem);
    }
    // getResourceName gives the package:type/entry form, so the message ends with, for example,
    // id/edt_comment, naming the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
