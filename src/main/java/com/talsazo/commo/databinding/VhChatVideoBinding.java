/*
 * Holds typed references to the views of the vh_chat_video layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then passes its root to bind, or from bind called on a view that already exists. The private
 * constructor is reached only from bind. bind checks each required child under the root and wraps
 * the five included sub-layouts in their own binding types. If any child is missing it throws, so
 * a returned object has every field set, and the final fields never change afterwards.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhChatVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout before storing it, so a
   * root of any other type fails with ClassCastException and no instance is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnOtherForward;

  @NonNull
  public final FrameLayout btnOtherVideo;

  @NonNull
  public final ShapeableImageView btnSelfForward;

  @NonNull
  public final FrameLayout btnSelfVideo;

  @NonNull
  public final ShapeableImageView imgOtherPreview;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  @NonNull
  public final ShapeableImageView imgSelfPreview;

  @NonNull
  public final FrameLayout layoutOther;

  @NonNull
  public final FrameLayout layoutSelf;

  @NonNull
  public final TextViewCustom tvOtherName;

  /**
   * This field and the four after it hold bindings for included sub-layouts, not plain views.
   * Their inner views are reached through these objects rather than through fields of this class.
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

  private VhChatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull FrameLayout btnOtherVideo,
      @NonNull ShapeableImageView btnSelfForward, @NonNull FrameLayout btnSelfVideo,
      @NonNull ShapeableImageView imgOtherPreview, @NonNull ShapeableImageView imgOtherProfile,
      @NonNull ShapeableImageView imgSelfPreview, @NonNull FrameLayout layoutOther,
      @NonNull FrameLayout layoutSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead) {
    this.rootView = rootView;
    this.btnOtherForward = btnOtherForward;
    this.btnOtherVideo = btnOtherVideo;
    this.btnSelfForward = btnSelfForward;
    this.btnSelfVideo = btnSelfVideo;
    this.imgOtherPreview = imgOtherPreview;
    this.imgOtherProfile = imgOtherProfile;
    this.imgSelfPreview = imgSelfPreview;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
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
  public static VhChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams generated by a container
    // and is not added to any view. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching LayoutParams. Attachment
    // is always passed as false here and done separately below, so the returned view is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.vh_chat_video, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: a failed lookup breaks out to the code after it, with id still holding the
    // ID that was being searched for. A complete run returns from inside the block, so the throw
    // below is reached only on a failure.
    missingId: {
      id = R.id.btnOtherForward;
      ShapeableImageView btnOtherForward = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherForward == null) {
        break missingId;
      }

      id = R.id.btnOtherVideo;
      FrameLayout btnOtherVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherVideo == null) {
        break missingId;
      }

      id = R.id.btnSelfForward;
      ShapeableImageView btnSelfForward = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfForward == null) {
        break missingId;
      }

      id = R.id.btnSelfVideo;
      FrameLayout btnSelfVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfVideo == null) {
        break missingId;
      }

      id = R.id.imgOtherPreview;
      ShapeableImageView imgOtherPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherPreview == null) {
        break missingId;
      }

      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.imgSelfPreview;
      ShapeableImageView imgSelfPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfPreview == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      FrameLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutSelf;
      FrameLayout layoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelf == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      // An included layout is first found as a plain View and then handed to its binding's bind. A
      // missing include is reported the same way as any other child.
      id = R.id.viewChatDetail;
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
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

      // Assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new VhChatVideoBinding((ConstraintLayout) rootView, btnOtherForward, btnOtherVideo,
          btnSelfForward, btnSelfVideo, imgOtherPreview, imgOtherProfile, imgSelfPreview,
          layoutOther, layoutSelf, tvOtherName, binding_viewChatDetail, binding_viewChatJump,
          binding_viewChatPin, binding_viewChatReaction, binding_viewChatRead);
    }
    // Example: if btnOtherForward and btnOtherVideo are found but btnSelfForward is not, id equals
    // R.id.btnSelfForward here. The message then ends with its resource name, of the form
    // package:id/btnSelfForward, and the children after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
