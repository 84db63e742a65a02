/*
 * Maps the vh_chat_file layout onto typed fields. It holds a forward button for each side, the
 * other side's profile image and name, a container for each side, five shared chat sub-layout
 * bindings, and two file sub-layout bindings, one for the other side and one for the self side.
 * inflate creates the tree under an optional parent and passes it to bind, and bind can also be
 * used alone on an existing tree. bind resolves ids in a fixed order, wraps each included
 * sub-layout in its own binding, and throws a NullPointerException naming the first id it cannot
 * find.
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
 * Only bind creates instances, through the private constructor, so all thirteen public fields are
 * set to found views or bound sub-layouts.
 */
public final class VhChatFileBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout in bind; getRoot hands it back for placement, for example as
   * a list item's view.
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
   * viewOtherFile and viewSelfFile share the ViewChatFileBinding type, but each is bound on the
   * view found under its own id, so each side's file widgets are reached through its own field.
   */
  @NonNull
  public final ViewChatFileBinding viewOtherFile;

  @NonNull
  public final ViewChatFileBinding viewSelfFile;

  private VhChatFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull ShapeableImageView btnSelfForward,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead, @NonNull ViewChatFileBinding viewOtherFile,
      @NonNull ViewChatFileBinding viewSelfFile) {
    // No validation happens here; bind has already found every view before this is called.
    this.rootView = rootView;
    this.btnOtherForward = btnOtherForward;
    this.btnSelfForward = btnSelfForward;
    this.imgOtherProfile = imgOtherProfile;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
    this.tvOtherName = tvOtherName;
    this.viewChatDetail = viewChatDetail;
    this.viewChatJump = viewChatJump;
    this.viewChatPin = viewChatPin;
    this.viewChatReaction = viewChatReaction;
    this.viewChatRead = viewChatRead;
    this.viewOtherFile = viewOtherFile;
    this.viewSelfFile = viewSelfFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so it can provide layout params, then addView attaches
    // the root only when asked; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.vh_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatFileBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      // The order here decides which id is reported: with btnSelfForward and viewSelfFile both
      // missing, only btnSelfForward appears in the message.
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
      // The nested bind runs before the next lookup, so an error from inside the included layout
      // can be raised while later ids in this layout remain unchecked.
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

      id = R.id.viewOtherFile;
      View viewOtherFile = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherFile == null) {
        break missingId;
      }
      // Binding the same layout type twice produces two independent objects, one per included
      // view.
      ViewChatFileBinding binding_viewOtherFile = ViewChatFileBinding.bind(viewOtherFile);

      id = R.id.viewSelfFile;
      View viewSelfFile = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfFile == null) {
        break missingId;
      }
      ViewChatFileBinding binding_viewSelfFile = ViewChatFileBinding.bind(viewSelfFile);

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new VhChatFileBinding((ConstraintLayout) rootView, btnOtherForward, btnSelfForward,
          imgOtherProfile, layoutOther, layoutSelf, tvOtherName, binding_viewChatDetail,
          binding_viewChatJump, binding_viewChatPin, binding_viewChatReaction, binding_viewChatRead,
          binding_viewOtherFile, binding_viewSelfFile);
    }
    // The message uses the resource name rather than the integer id, so a missing viewOtherFile
    // shows up with a name ending in id/viewOtherFile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
