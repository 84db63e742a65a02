/*
 * Holds typed references for the vh_chat_audio layout, which has two ConstraintLayouts,
 * layoutOther and layoutSelf, two forward buttons, a profile image, a name text, and seven
 * included layouts. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves thirteen ids in a fixed order, wraps each included layout in its binding type, and
 * throws a NullPointerException naming the first id it cannot find. The private constructor runs
 * only after every lookup succeeds, so an instance never holds a null view.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChatAudioBinding implements ViewBinding {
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

  /**
   * This field and the next four are bindings of included layouts, not views; each is created in
   * bind from the view found under its own id.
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
   * viewOtherAudio and viewSelfAudio share the type ViewChatAudioBinding but come from two
   * different ids, so each wraps a distinct view and its children.
   */
  @NonNull
  public final ViewChatAudioBinding viewOtherAudio;

  @NonNull
  public final ViewChatAudioBinding viewSelfAudio;

  /**
   * Takes already-built nested bindings, not raw views, for the seven included layouts, and
   * assigns everything without checks.
   */
  private VhChatAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnOtherForward, @NonNull ShapeableImageView btnSelfForward,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatJumpBinding viewChatJump,
      @NonNull ViewChatPinBinding viewChatPin, @NonNull ViewChatReactionBinding viewChatReaction,
      @NonNull ViewChatReadBinding viewChatRead, @NonNull ViewChatAudioBinding viewOtherAudio,
      @NonNull ViewChatAudioBinding viewSelfAudio) {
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
    this.viewOtherAudio = viewOtherAudio;
    this.viewSelfAudio = viewSelfAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, and parent, when given,
    // only supplies layout parameters; an attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing id stops the lookup; for instance, if viewChatDetail is absent, the six earlier
   * views have been found but no included binding exists yet, and the error names viewChatDetail.
   */
  @NonNull
  public static VhChatAudioBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its resource name.
    int id;
    missingId: {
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
      // Included layouts are found as plain View and converted only after the null check, so a
      // missing include is reported under its own id.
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

      id = R.id.viewOtherAudio;
      View viewOtherAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherAudio == null) {
        break missingId;
      }
      // Both audio bindings are built the same way from different roots; swapping the ids here
      // would swap what the other and self audio fields refer to.
      ViewChatAudioBinding binding_viewOtherAudio = ViewChatAudioBinding.bind(viewOtherAudio);

      id = R.id.viewSelfAudio;
      View viewSelfAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfAudio == null) {
        break missingId;
      }
      ViewChatAudioBinding binding_viewSelfAudio = ViewChatAudioBinding.bind(viewSelfAudio);

      return new VhChatAudioBinding((ConstraintLayout) rootView, btnOtherForward, btnSelfForward,
          imgOtherProfile, layoutOther, layoutSelf, tvOtherName, binding_viewChatDetail,
          binding_viewChatJump, binding_viewChatPin, binding_viewChatReaction, binding_viewChatRead,
          binding_viewOtherAudio, binding_viewSelfAudio);
    }
    // The resource name for the message is looked up only on failure, so a successful bind does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
