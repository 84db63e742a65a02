/*
 * Connects the vh_chat_gif layout to fields for the other side's image, profile image and name,
 * the self side's image, and five nested chat sub-layout bindings. inflate builds the view tree,
 * attaching it to a parent only if asked, and then calls bind. bind looks up each id in turn and
 * fails on the first one it cannot find with a NullPointerException that includes that id's
 * resource name.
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
 * Built only inside bind through the private constructor, so a returned object has all nine public
 * fields filled.
 */
public final class VhChatGifBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the incoming view to ConstraintLayout
   * only after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgOther;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ShapeableImageView imgSelf;

  @NonNull
  public final TextViewCustom tvOtherName;

  /**
   * The five nested bindings are each created by calling bind on the included view with the
   * matching id.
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

  private VhChatGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOther, @NonNull ShapeableImageView imgOtherProfile,
      @NonNull ShapeableImageView imgSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params on the root, and attaching is
    // done here by hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vh_chat_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatGifBinding bind(@NonNull View rootView) {
    // Last id tried; on a failed lookup the labeled break exits with this still pointing at the
    // missing view.
    int id;
    missingId: {
      // Checks happen in this fixed sequence and end at the first null, so if imgSelf and
      // tvOtherName are both missing, only imgSelf is reported.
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
      // Binding the included view right away means an error from within it can be thrown before
      // viewChatJump and later ids are looked up.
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

      // Only reached after all nine lookups return views; a root that is not a ConstraintLayout
      // causes a ClassCastException here.
      return new VhChatGifBinding((ConstraintLayout) rootView, imgOther, imgOtherProfile, imgSelf,
          tvOtherName, binding_viewChatDetail, binding_viewChatJump, binding_viewChatPin,
          binding_viewChatReaction, binding_viewChatRead);
    }
    // For example, a missing imgOther gives a message ending in id/imgOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
