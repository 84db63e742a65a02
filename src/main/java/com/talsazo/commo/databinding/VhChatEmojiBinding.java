/*
 * Wraps the vh_chat_emoji layout in an object whose final fields point at its views. The other
 * side gets a profile image, a name, a text view and a container, and the self side gets a text
 * view and a container. Five nested bindings cover the included chat sub-layouts. Callers either
 * inflate, which builds the tree and then binds it, or call bind on a tree they already have. bind
 * looks up every required id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so any instance it returns has every view filled in.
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
 * The constructor is private and bind is its only caller, so every public field is non-null once a
 * caller holds an instance.
 */
public final class VhChatEmojiBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the passed view to that
   * type after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutSelf;

  @NonNull
  public final TextViewCustom tvOther;

  @NonNull
  public final TextViewCustom tvOtherName;

  @NonNull
  public final TextViewCustom tvSelf;

  /**
   * Each nested binding is built by its own bind on the child view found under the matching id, so
   * its fields reach into that included sub-layout.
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

  private VhChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOther,
      @NonNull TextViewCustom tvOtherName, @NonNull TextViewCustom tvSelf,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead) {
    // Plain assignment with no checks; the non-null guarantee comes from bind having found every
    // view before calling here.
    this.rootView = rootView;
    this.imgOtherProfile = imgOtherProfile;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
    this.tvOther = tvOther;
    this.tvOtherName = tvOtherName;
    this.tvSelf = tvSelf;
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
  public static VhChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets parent supply layout params, and the
    // addView below attaches the root by hand; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatEmojiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a null result breaks out of the labeled block with id still
    // set, and the code after the block turns it into the message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both imgOtherProfile and tvOther are absent, the
      // error names only imgOtherProfile.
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

      id = R.id.tvOther;
      TextViewCustom tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextViewCustom tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.viewChatDetail;
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so a failure inside the nested bind is
      // thrown before the later ids here are checked.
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

      // Reached only when all eleven lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhChatEmojiBinding((ConstraintLayout) rootView, imgOtherProfile, layoutOther,
          layoutSelf, tvOther, tvOtherName, tvSelf, binding_viewChatDetail, binding_viewChatJump,
          binding_viewChatPin, binding_viewChatReaction, binding_viewChatRead);
    }
    // Turns the failed id into its resource name, so a missing tvSelf gives a message ending in
    // id/tvSelf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
