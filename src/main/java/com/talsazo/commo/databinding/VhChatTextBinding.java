/*
 * Gives typed references to the children of the vh_chat_text layout: six plain views and six
 * nested bindings for included sub-layouts. The inflate overloads build the tree and call bind.
 * bind finds each child by ID in a fixed order and wraps each included sub-layout in its own
 * binding class, which adds ViewChatReplyBinding to the five nested types also used by the sticker
 * binding. The private constructor stores the results in final fields. If any child is missing,
 * bind throws before an instance exists, so every field of a returned binding is non-null.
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

public final class VhChatTextBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgOtherProfile;

  /**
   * layoutOther and layoutSelf are looked up as ConstraintLayout, so the children with those IDs
   * must be ConstraintLayouts or the lookup's cast fails.
   */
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
   * The field is named viewReply but its type is the reply binding, so that sub-layout's children
   * are reached through it rather than by a separate lookup.
   */
  @NonNull
  public final ViewChatReplyBinding viewReply;

  /**
   * Private so that only bind, after finding every child, can create an instance.
   */
  private VhChatTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOther,
      @NonNull TextViewCustom tvOtherName, @NonNull TextViewCustom tvSelf,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead, @NonNull ViewChatReplyBinding viewReply) {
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
    this.viewReply = viewReply;
  }

  /**
   * Returns the exact root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created detached and
   * without parent layout params.
   */
  @NonNull
  public static VhChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the view detached, so bind
    // always runs on the new root itself.
    View root = inflater.inflate(R.layout.vh_chat_text, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is declared before the block so that, after a break, it still holds the ID that was not
    // found.
    missingId: {
      // The check order sets which ID is reported when several are missing: with tvOther and
      // viewReply both absent, the break comes at tvOther and only R.id.tvOther is named.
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
      // Taken as a plain View; its inner structure is handled by the nested binding's own bind.
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The found child becomes the root of a ViewChatDetailBinding, and the binding is stored
      // instead of the view.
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

      id = R.id.viewReply;
      // Last lookup, so a missing reply view is reported only when all eleven earlier children
      // were found.
      View viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }
      // The nested reply binding is built from the child found under R.id.viewReply and stored in
      // the viewReply field.
      ViewChatReplyBinding binding_viewReply = ViewChatReplyBinding.bind(viewReply);

      // Reached only after all twelve lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new VhChatTextBinding((ConstraintLayout) rootView, imgOtherProfile, layoutOther,
          layoutSelf, tvOther, tvOtherName, tvSelf, binding_viewChatDetail, binding_viewChatJump,
          binding_viewChatPin, binding_viewChatReaction, binding_viewChatRead, binding_viewReply);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as a whole, so no caller ever gets an instance with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
