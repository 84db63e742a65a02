/*
 * Gives typed, ready-found references to the children of the vh_chat_share_activity layout, so
 * callers never search the tree by ID themselves. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up the seven plain children and the seven included
 * sub-layouts, wrapping each sub-layout in its own binding object, then hands everything to the
 * private constructor. A returned instance is complete and unchanging: each field is assigned once
 * and none is null. If any required child is absent, bind throws rather than returning a partial
 * object.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhChatShareActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnOtherForward;

  @NonNull
  public final ShapeableImageView btnSelfForward;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutSelf;

  @NonNull
  public final TextViewCustom tvCoordinatorType;

  @NonNull
  public final TextViewCustom tvOtherName;

  /**
   * Holds a nested binding for the included detail view rather than the raw View, so that
   * sub-layout's own children are reached through this field.
   */
  @NonNull
  public final ViewChatDetailBinding viewChatDetail;

  @NonNull
  public final ViewChatJumpBinding viewChatJump;

  @NonNull
  public final ViewChatPinBinding viewChatPin;

  @NonNull
  public final ViewChatReactionBinding viewChatReaction;

  @NonNull
  public final ViewChatReadBinding viewChatRead;

  /**
   * viewOtherActivity and viewSelfActivity share one binding class but wrap two separate child
   * views, so each holds references into its own copy of that sub-layout.
   */
  @NonNull
  public final ViewChatActivityBinding viewOtherActivity;

  @NonNull
  public final ViewChatActivityBinding viewSelfActivity;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private VhChatShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull ShapeableImageView btnSelfForward,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvCoordinatorType,
      @NonNull TextViewCustom tvOtherName, @NonNull ViewChatDetailBinding viewChatDetail,
      @NonNull ViewChatJumpBinding viewChatJump, @NonNull ViewChatPinBinding viewChatPin,
      @NonNull ViewChatReactionBinding viewChatReaction, @NonNull ViewChatReadBinding viewChatRead,
      @NonNull ViewChatActivityBinding viewOtherActivity,
      @NonNull ViewChatActivityBinding viewSelfActivity) {
    this.rootView = rootView;
    this.btnOtherForward = btnOtherForward;
    this.btnSelfForward = btnSelfForward;
    this.imgOtherProfile = imgOtherProfile;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
    this.tvCoordinatorType = tvCoordinatorType;
    this.tvOtherName = tvOtherName;
    this.viewChatDetail = viewChatDetail;
    this.viewChatJump = viewChatJump;
    this.viewChatPin = viewChatPin;
    this.viewChatReaction = viewChatReaction;
    this.viewChatRead = viewChatRead;
    this.viewOtherActivity = viewOtherActivity;
    this.viewSelfActivity = viewSelfActivity;
  }

  /**
   * Returns the same view bind received, cast there to ConstraintLayout; adding it to a container
   * is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static VhChatShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view, so bind always works on a detached root and attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.vh_chat_share_activity, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatShareActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup just failed.
    missingId: {
      // The lookup order decides which ID is reported: if both layoutSelf and tvOtherName are
      // missing, the break happens at layoutSelf while id holds R.id.layoutSelf, so only that name
      // reaches the message.
      id = R.id.btnOtherForward;
      ShapeableImageView btnOtherForward = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherForward == null) {
        break missingId;
      }

      id = R.id.btnSelfForward;
      ShapeableImageView btnSelfForward = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfForward == null) {
        break missingId;
      }

      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutSelf;
      ConstraintLayout layoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelf == null) {
        break missingId;
      }

      id = R.id.tvCoordinatorType;
      TextViewCustom tvCoordinatorType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinatorType == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.viewChatDetail;
      // Fetched as a plain View, because only the nested binding's bind needs to know its
      // structure.
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The found child becomes the root passed to ViewChatDetailBinding.bind, and the returned
      // binding, not the view, is what gets stored.
      ViewChatDetailBinding binding_viewChatDetail = ViewChatDetailBinding.bind(viewChatDetail);

      id = R.id.viewChatJump;
      View viewChatJump = ViewBindings.findChildViewById(rootView, id);
      if (viewChatJump == null) {
        break missingId;
      }
      ViewChatJumpBinding binding_viewChatJump = ViewChatJumpBinding.bind(viewChatJump);

      id = R.id.viewChatPin;
      View viewChatPin = ViewBindings.findChildViewById(rootView, id);
      if (viewChatPin == null) {
        break missingId;
      }
      ViewChatPinBinding binding_viewChatPin = ViewChatPinBinding.bind(viewChatPin);

      id = R.id.viewChatReaction;
      View viewChatReaction = ViewBindings.findChildViewById(rootView, id);
      if (viewChatReaction == null) {
        break missingId;
      }
      ViewChatReactionBinding binding_viewChatReaction = ViewChatReactionBinding.bind(viewChatReaction);

      id = R.id.viewChatRead;
      View viewChatRead = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRead == null) {
        break missingId;
      }
      ViewChatReadBinding binding_viewChatRead = ViewChatReadBinding.bind(viewChatRead);

      id = R.id.viewOtherActivity;
      View viewOtherActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherActivity == null) {
        break missingId;
      }
      // Both activity children go through the same bind method; the ID used for each lookup is all
      // that separates the other-side field from the self-side field.
      ViewChatActivityBinding binding_viewOtherActivity = ViewChatActivityBinding.bind(viewOtherActivity);

      id = R.id.viewSelfActivity;
      View viewSelfActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfActivity == null) {
        break missingId;
      }
      ViewChatActivityBinding binding_viewSelfActivity = ViewChatActivityBinding.bind(viewSelfActivity);

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new VhChatShareActivityBinding((ConstraintLayout) rootView, btnOtherForward,
          btnSelfForward, imgOtherProfile, layoutOther, layoutSelf, tvCoordinatorType, tvOtherName,
          binding_viewChatDetail, binding_viewChatJump, binding_viewChatPin, binding_viewChatReaction,
          binding_viewChatRead, binding_viewOtherActivity, binding_viewSelfActivity);
    }
    // Reached only through a break, so id names the first absent child; getResourceName turns it
    // into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole binding fails on one absent view, so callers never receive an object with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
