/*
 * Holds typed references to the views of the vh_chat_image_list layout: a ConstraintLayout root
 * with two forward buttons, a profile image, a name label, two RecyclerViews and five nested
 * bindings for included sub-layouts. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order. It either builds the holder or throws, naming the first
 * id it could not find. The fields are final, so the references never change after construction.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhChatImageListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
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
  public final RecyclerView rvOtherImage;

  @NonNull
  public final RecyclerView rvSelfImage;

  @NonNull
  public final TextViewCustom tvOtherName;

  /**
   * This field and the four below hold bindings of included sub-layouts rather than plain views;
   * each was built by passing the included root view to that binding's own bind.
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
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private VhChatImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull ShapeableImageView btnSelfForward,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull RecyclerView rvOtherImage,
      @NonNull RecyclerView rvSelfImage, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead) {
    this.rootView = rootView;
    this.btnOtherForward = btnOtherForward;
    this.btnSelfForward = btnSelfForward;
    this.imgOtherProfile = imgOtherProfile;
    this.rvOtherImage = rvOtherImage;
    this.rvSelfImage = rvSelfImage;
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
  public static VhChatImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the layout's root are not applied;
    // use the three-argument overload when a container's params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params. Attached
    // this way, inflate would return the parent rather than the inflated root, and bind would get
    // the wrong view; attaching by hand below avoids that.
    View root = inflater.inflate(R.layout.vh_chat_image_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatImageListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Each step stores the id before searching, so after a break, id holds the missing view's id;
    // the lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnOtherForward;
      // The search covers the descendants of rootView; the cast throws ClassCastException if the
      // view found under this id has another type.
      ShapeableImageView btnOtherForward = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOtherForward == null) {
        break missingId;
      }

      id = R.id.btnSelfForward;
      ShapeableImageView btnSelfForward = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelfForward == null) {
        break missingId;
      }

      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.rvOtherImage;
      RecyclerView rvOtherImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOtherImage == null) {
        break missingId;
      }

      id = R.id.rvSelfImage;
      RecyclerView rvSelfImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelfImage == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextViewCustom tvOtherName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.viewChatDetail;
      View viewChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatDetail == null) {
        break missingId;
      }
      // The included root is handed to its own binding at once, before the later ids of this
      // layout are checked.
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

      // The cast requires the inflated root to be a ConstraintLayout.
      return new VhChatImageListBinding((ConstraintLayout) rootView, btnOtherForward,
          btnSelfForward, imgOtherProfile, rvOtherImage, rvSelfImage, tvOtherName,
          binding_viewChatDetail, binding_viewChatJump, binding_viewChatPin, binding_viewChatReaction,
          binding_viewChatRead);
    }
    // Reached only through a break; getResourceName turns the int id into its package:id/name form
    // for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
