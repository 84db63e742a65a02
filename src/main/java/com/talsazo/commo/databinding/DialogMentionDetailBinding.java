/*
 * Gives typed access to the views of the dialog_mention_detail layout. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id and hands them all to the
 * private constructor. The lookups run in a fixed order, and the first id that cannot be found
 * stops the bind with an exception naming it, so a binding is either complete or not created at
 * all.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMentionDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnVideoCall;

  @NonNull
  public final MaterialButton btnVoiceCall;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of the
   * public fields can be null.
   */
  private DialogMentionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChat, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnVideoCall, @NonNull MaterialButton btnVoiceCall,
      @NonNull ShapeableImageView imgProfile, @NonNull LinearLayout layoutButton,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.btnVideoCall = btnVideoCall;
    this.btnVoiceCall = btnVoiceCall;
    this.imgProfile = imgProfile;
    this.layoutButton = layoutButton;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout parameters from parent
    // without attaching it. Attaching happens below, and only on request. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_mention_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view. For
    // example, if tvName and tvPosition are both absent, the bind stops at tvName and the message
    // names tvName, not tvPosition.
    missingId: {
      id = R.id.btnChat;
      // findChildViewById searches the views below rootView, not rootView itself.
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVideoCall;
      MaterialButton btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btnVoiceCall;
      MaterialButton btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DialogMentionDetailBinding((ConstraintLayout) rootView, btnChat, btnClose,
          btnVideoCall, btnVoiceCall, imgProfile, layoutButton, tvName, tvPosition);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
