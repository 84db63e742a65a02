/*
 * Gives typed references to the children of the vh_chat_unsend layout: six plain views and one
 * nested read-status binding. The inflate overloads build the view tree and call bind, which finds
 * each child by ID in a fixed order, binds the included sub-layout through ViewChatReadBinding,
 * and passes all of them to the private constructor. Fields are final and never null in a returned
 * instance, because a missing child makes bind throw before one is built.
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

public final class VhChatUnsendBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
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
   * The only nested binding here; the detail, jump, pin and reaction sub-layouts bound elsewhere
   * are not looked up for this layout.
   */
  @NonNull
  public final ViewChatReadBinding viewChatRead;

  /**
   * Private so that only bind, after finding every child, creates instances.
   */
  private VhChatUnsendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgOtherProfile, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutSelf, @NonNull TextViewCustom tvOther,
      @NonNull TextViewCustom tvOtherName, @NonNull TextViewCustom tvSelf,
      @NonNull ViewChatReadBinding viewChatRead) {
    this.rootView = rootView;
    this.imgOtherProfile = imgOtherProfile;
    this.layoutOther = layoutOther;
    this.layoutSelf = layoutSelf;
    this.tvOther = tvOther;
    this.tvOtherName = tvOtherName;
    this.tvSelf = tvSelf;
    this.viewChatRead = viewChatRead;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatUnsendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives fitting layout params; with attachToParent true the parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static VhChatUnsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_chat_unsend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatUnsendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id stays declared outside the block so the ID whose lookup failed remains available after
    // the break.
    missingId: {
      // Order matters for reporting: if both imgOtherProfile and tvSelf are missing, the break
      // happens first with id set to R.id.imgOtherProfile, so only that name appears.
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

      id = R.id.viewChatRead;
      View viewChatRead = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRead == null) {
        break missingId;
      }
      // The found child becomes the root of the nested binding, and only that binding is stored.
      ViewChatReadBinding binding_viewChatRead = ViewChatReadBinding.bind(viewChatRead);

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new VhChatUnsendBinding((ConstraintLayout) rootView, imgOtherProfile, layoutOther,
          layoutSelf, tvOther, tvOtherName, tvSelf, binding_viewChatRead);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers get either every field filled or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
