/*
 * Gives typed references to the children of the vh_chat_sticker layout: four plain views plus five
 * nested bindings for included sub-layouts. Either inflate overload builds the view tree and
 * passes the root to bind, which finds each child by ID in a fixed order, binds each included
 * sub-layout through its own binding class, and calls the private constructor. Once built, every
 * field is final and non-null. A missing child makes bind throw, naming the first ID that could
 * not be found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhChatStickerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgOther and imgSelf are plain ImageView while imgOtherProfile is a ShapeableImageView; the
   * variable type in each bind lookup must match, because findChildViewById casts its result to
   * that type.
   */
  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ImageView imgSelf;

  @NonNull
  public final TextViewCustom tvOtherName;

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
   * Private so that only bind, after its checks, can create an instance.
   */
  private VhChatStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOther,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ImageView imgSelf,
      @NonNull TextViewCustom tvOtherName, @NonNull ViewChatDetailBinding viewChatDetail,
      @NonNull ViewChatJumpBinding viewChatJump, @NonNull ViewChatPinBinding viewChatPin,
      @NonNull ViewChatReactionBinding viewChatReaction, @NonNull ViewChatReadBinding viewChatRead) {
    this.rootView = rootView;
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

  /**
   * Returns the root passed to bind, so the binding and the view tree it describes always refer to
   * the same objects.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static VhChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attachToRoot stays
    // false so bind sees a detached root.
    View root = inflater.inflate(R.layout.vh_chat_sticker, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id lives outside the block so its last value survives a break and feeds the error message.
    missingId: {
      // Lookups run in this order, so if imgOther and tvOtherName are both missing, the break
      // happens with id set to R.id.imgOther and only that ID is reported.
      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.imgSelf;
      ImageView imgSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.viewChatDetail;
      // Looked up as a plain View; the nested binding below handles its inner structure.
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The child becomes the root of a ViewChatDetailBinding, and only that binding object is
      // kept.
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

      // Runs only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new VhChatStickerBinding((ConstraintLayout) rootView, imgOther, imgOtherProfile,
          imgSelf, tvOtherName, binding_viewChatDetail, binding_viewChatJump, binding_viewChatPin,
          binding_viewChatReaction, binding_viewChatRead);
    }
    // Reached only through a break, so id holds the first missing child; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers receive either every field filled or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
