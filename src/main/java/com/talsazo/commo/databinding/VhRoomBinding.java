/*
 * Wraps a swipeable room row from the vh_room layout, whose root is a SwipeLayout rather than a
 * ConstraintLayout. inflate creates the tree, and bind looks up nineteen children by ID, from the
 * two menu buttons and the drag and menu containers to the image and text views, then builds the
 * instance with the private constructor. The swipeLayout field is not looked up: it is the root
 * itself, so swipeLayout and getRoot return one object. An instance exists only after every lookup
 * succeeds, so all public fields are non-null.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;
import com.zerobranch.layout.SwipeLayout;

public final class VhRoomBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout btnMenu;

  @NonNull
  public final FrameLayout btnMute;

  @NonNull
  public final ConstraintLayout dragView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgCoordinator;

  @NonNull
  public final ShapeableImageView imgOnline;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ShapeableImageView imgSwipeMute;

  @NonNull
  public final ShapeableImageView imgUnRead;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ConstraintLayout menuView;

  /**
   * Holds the same object as rootView, set from the cast of the root in bind rather than found by
   * ID.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextViewCustom tvDatetime;

  @NonNull
  public final TextViewCustom tvDefaultPic;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvMessageMention;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvType;

  @NonNull
  public static VhRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the row unattached and without container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added to parent
    // in the next step, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Both rootView and swipeLayout receive the same root; every other parameter is a child found in
   * bind.
   */
  private VhRoomBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout btnMenu,
      @NonNull FrameLayout btnMute, @NonNull ConstraintLayout dragView,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgCoordinator,
      @NonNull ShapeableImageView imgOnline, @NonNull ShapeableImageView imgProfile,
      @NonNull ShapeableImageView imgSwipeMute, @NonNull ShapeableImageView imgUnRead,
      @NonNull ConstraintLayout layoutBody, @NonNull ConstraintLayout layoutImage,
      @NonNull LinearLayout layoutName, @NonNull ConstraintLayout menuView,
      @NonNull SwipeLayout swipeLayout, @NonNull TextViewCustom tvDatetime,
      @NonNull TextViewCustom tvDefaultPic, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvMessageMention, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnMute = btnMute;
    this.dragView = dragView;
    this.imgBackground = imgBackground;
    this.imgCoordinator = imgCoordinator;
    this.imgOnline = imgOnline;
    this.imgProfile = imgProfile;
    this.imgSwipeMute = imgSwipeMute;
    this.imgUnRead = imgUnRead;
    this.layoutBody = layoutBody;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.menuView = menuView;
    this.swipeLayout = swipeLayout;
    this.tvDatetime = tvDatetime;
    this.tvDefaultPic = tvDefaultPic;
    this.tvMessage = tvMessage;
    this.tvMessageMention = tvMessageMention;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static VhRoomBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // Lookups follow the field order, and the first null stops the run. If btnMute and tvType are
    // both absent, the message names btnMute and none of the remaining seventeen children are
    // searched.
    missingId: {
      id = R.id.btnMenu;
      // btnMenu and btnMute are FrameLayout containers; bind attaches no click listeners to them.
      FrameLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMute;
      FrameLayout btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.dragView;
      // dragView and menuView are ConstraintLayout children looked up like the rest; bind
      // configures neither of them.
      ConstraintLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCoordinator;
      ShapeableImageView imgCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (imgCoordinator == null) {
        break missingId;
      }

      id = R.id.imgOnline;
      ShapeableImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgSwipeMute;
      ShapeableImageView imgSwipeMute = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeMute == null) {
        break missingId;
      }

      id = R.id.imgUnRead;
      ShapeableImageView imgUnRead = ViewBindings.findChildViewById(rootView, id);
      if (imgUnRead == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.menuView;
      ConstraintLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root serves as the swipe layout, and the cast
      // throws ClassCastException if the root is some other type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // Text lookups resume after the cast; a break from here on still leaves id on the text view
      // that was missing.
      id = R.id.tvDatetime;
      TextViewCustom tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvDefaultPic;
      TextViewCustom tvDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPic == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageMention;
      TextViewCustom tvMessageMention = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMention == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again for rootView; it and the swipeLayout local are the same instance.
      return new VhRoomBinding((SwipeLayout) rootView, btnMenu, btnMute, dragView, imgBackground,
          imgCoordinator, imgOnline, imgProfile, imgSwipeMute, imgUnRead, layoutBody, layoutImage,
          layoutName, menuView, swipeLayout, tvDatetime, tvDefaultPic, tvMessage, tvMessageMention,
          tvName, tvType);
    }
    // getResourceName converts the failing ID to its package:type/entry name before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
