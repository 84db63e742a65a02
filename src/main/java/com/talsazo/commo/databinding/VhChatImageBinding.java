/*
 * Attaches the vh_chat_image layout to typed fields. It holds a forward button for each side,
 * images for the other and self sides, the other side's profile image and name, and five nested
 * chat sub-layout bindings. inflate creates the view tree and passes it to bind, and bind can also
 * be used alone on an existing tree. bind walks the ids in a set order, binds each included
 * sub-layout the moment it is found, and stops with a NullPointerException naming the first
 * missing view.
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

/**
 * Instances come only from bind via the private constructor, so each of the eleven public fields
 * refers to a view or sub-binding that was found.
 */
public final class VhChatImageBinding implements ViewBinding {
  /**
   * Root view cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnOtherForward;

  @NonNull
  public final ShapeableImageView btnSelfForward;

  @NonNull
  public final ShapeableImageView imgOther;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ShapeableImageView imgSelf;

  @NonNull
  public final TextViewCustom tvOtherName;

  /**
   * Sub-bindings wrap included layouts; each is created by that layout binding's own bind on the
   * child found under this id.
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

  private VhChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull ShapeableImageView btnSelfForward,
      @NonNull ShapeableImageView imgOther, @NonNull ShapeableImageView imgOtherProfile,
      @NonNull ShapeableImageView imgSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead) {
    // Stores what bind found without rechecking; null-safety rests on bind's lookups.
    this.rootView = rootView;
    this.btnOtherForward = btnOtherForward;
    this.btnSelfForward = btnSelfForward;
    this.imgOther = imgOther;
    this.imgOtherProfile = imgOtherProfile;
    this.imgSelf = imgSelf;
    this.tvOtherName = tvOtherName;
    this.viewChatDetail = viewChatDetail;
    this.viewChatJump = viewChatJump;
    this.viewChatPin = viewChatPin;
    this.viewChatReaction = viewChatReaction;
    this.viewChatRead = viewChatRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shorthand: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it, and the root
    // is added to parent afterwards only when requested; this needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatImageBinding bind(@NonNull View rootView) {
    // Tracks the current id so that, after a break from the labeled block, the error can name the
    // exact view that was not found.
    int id;
    missingId: {
      // The first failed lookup in this sequence wins: with btnOtherForward and imgSelf both
      // missing, the message names only btnOtherForward.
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

      id = R.id.imgOther;
      ShapeableImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.imgSelf;
      ShapeableImageView imgSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.viewChatDetail;
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an error inside the included layout can be
      // thrown while later ids here are still unchecked.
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VhChatImageBinding((ConstraintLayout) rootView, btnOtherForward, btnSelfForward,
          imgOther, imgOtherProfile, imgSelf, tvOtherName, binding_viewChatDetail,
          binding_viewChatJump, binding_viewChatPin, binding_viewChatReaction,
          binding_viewChatRead);
    }
    // getResourceName turns the int id into a readable name, so a missing imgOther gives a message
    // ending in id/imgOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
