/*
 * Holds typed references to the views of the vh_chat_link layout: a ConstraintLayout root,
 * separate other and self container layouts, a profile image, a name label, and four nested
 * bindings. Two of the nested bindings share one type. Both inflate overloads end in bind, which
 * checks each required id in order and either builds the holder or throws, naming the first
 * missing id.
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
 * Every field is assigned once, in the constructor, from views found by bind.
 */
public final class VhChatLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ViewChatReadBinding viewChatRead;

  /**
   * The other and self links use the same binding type, but each holds its own instance bound to a
   * different included root, told apart only by id.
   */
  @NonNull
  public final ViewChatLinkBinding viewOtherLink;

  @NonNull
  public final ViewChatLinkBinding viewSelfLink;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private VhChatLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOtherName,
      @NonNull ViewChatDetailBinding viewChatDetail, @NonNull ViewChatReadBinding viewChatRead,
      @NonNull ViewChatLinkBinding viewOtherLink, @NonNull ViewChatLinkBinding viewSelfLink) {
    this.rootView = rootView;
    this.imgOtherProfile = imgOtherProfile;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
    this.tvOtherName = tvOtherName;
    this.viewChatDetail = viewChatDetail;
    this.viewChatRead = viewChatRead;
    this.viewOtherLink = viewOtherLink;
    this.viewSelfLink = viewSelfLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params declared on the inflated root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, the inflater would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.vh_chat_link, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatLinkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found in this
    // order.
    missingId: {
      id = R.id.imgOtherProfile;
      ShapeableImageView imgOtherProfile = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOtherProfile == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      // The cast throws ClassCastException if the view under this id is not a ConstraintLayout.
      ConstraintLayout layoutOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutSelf;
      ConstraintLayout layoutSelf = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelf == null) {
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
      ViewChatDetailBinding binding_viewChatDetail = ViewChatDetailBinding.bind(viewChatDetail);

      id = R.id.viewChatRead;
      View viewChatRead = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRead == null) {
        break missingId;
      }
      ViewChatReadBinding binding_viewChatRead = ViewChatReadBinding.bind(viewChatRead);

      id = R.id.viewOtherLink;
      View viewOtherLink = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLink == null) {
        break missingId;
      }
      // Binds the included root at once; the self link below goes through the same bind with its
      // own root.
      ViewChatLinkBinding binding_viewOtherLink = ViewChatLinkBinding.bind(viewOtherLink);

      id = R.id.viewSelfLink;
      View viewSelfLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLink == null) {
        break missingId;
      }
      ViewChatLinkBinding binding_viewSelfLink = ViewChatLinkBinding.bind(viewSelfLink);

      // Requires the inflated root itself to be a ConstraintLayout.
      return new VhChatLinkBinding((ConstraintLayout) rootView, imgOtherProfile, layoutOther,
          layoutSelf, tvOtherName, binding_viewChatDetail, binding_viewChatRead, binding_viewOtherLink,
          binding_viewSelfLink);
    }
    // getResourceName gives the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
