/*
 * Wraps the force-email screen's view tree in an object holding typed, non-null references to a
 * MaterialButton, an ImageView, a LinearLayout, two TextInputLayouts and eight TextViewCustom
 * labels. The constructor is private, so instances come only from inflate or bind. inflate builds
 * R.layout.activity_force_email and hands the new root to bind. bind looks up every child by id in
 * a fixed order and either returns a fully populated instance or throws. Because every field is
 * final, a binding keeps referring to the views it was built with.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets callers handle this object generically through getRoot; every
 * public field is non-null in any instance, because bind refuses to construct one while a view is
 * absent.
 */
public final class ActivityForceEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that type before passing it in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextInputLayout layoutEdtEmail;

  @NonNull
  public final TextInputLayout layoutEdtEmailConfirm;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvEmailConfirm;

  @NonNull
  public final TextViewCustom tvRequireEmail;

  @NonNull
  public final TextViewCustom tvRequireEmailConfirm;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWaringEmail;

  @NonNull
  public final TextViewCustom tvWaringEmailConfirm;

  /**
   * Only bind calls this, and only after each lookup has returned a view; the constructor stores
   * the references without checking them again.
   */
  private ActivityForceEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imgProfile,
      @NonNull TextInputLayout layoutEdtEmail, @NonNull TextInputLayout layoutEdtEmailConfirm,
      @NonNull LinearLayout layoutProfile, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvEmailConfirm,
      @NonNull TextViewCustom tvRequireEmail, @NonNull TextViewCustom tvRequireEmailConfirm,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvWaringEmail,
      @NonNull TextViewCustom tvWaringEmailConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgProfile = imgProfile;
    this.layoutEdtEmail = layoutEdtEmail;
    this.layoutEdtEmailConfirm = layoutEdtEmailConfirm;
    this.layoutProfile = layoutProfile;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvEmailConfirm = tvEmailConfirm;
    this.tvRequireEmail = tvRequireEmail;
    this.tvRequireEmailConfirm = tvRequireEmailConfirm;
    this.tvTitle = tvTitle;
    this.tvWaringEmail = tvWaringEmail;
    this.tvWaringEmailConfirm = tvWaringEmailConfirm;
  }

  /**
   * Returns the top-level view of the tree, the same object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the XML root's layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityForceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater still uses
    // the parent for layout parameters but returns the new root rather than the parent; the attach
    // is done separately just below.
    View root = inflater.inflate(R.layout.activity_force_email, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it works on the same tree whether or not the tree was added
    // to a parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries the expected ids, including one inflated elsewhere; lookups
   * run in declaration order and the first null result ends the search.
   */
  @NonNull
  public static ActivityForceEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves id holding the missing view's id and jumps past the block;
    // reaching the return inside the block means all thirteen views were found.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the null check below relies on this. The typed assignment also casts, so a view with
      // the right id but the wrong class throws ClassCastException instead of taking the
      // missing-id path.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutEdtEmail;
      TextInputLayout layoutEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtEmail == null) {
        break missingId;
      }

      id = R.id.layoutEdtEmailConfirm;
      TextInputLayout layoutEdtEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtEmailConfirm == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailConfirm;
      TextViewCustom tvEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_require_email;
      TextViewCustom tvRequireEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireEmail == null) {
        break missingId;
      }

      id = R.id.tv_require_emailConfirm;
      TextViewCustom tvRequireEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireEmailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_waringEmail;
      TextViewCustom tvWaringEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringEmail == null) {
        break missingId;
      }

      id = R.id.tv_waringEmailConfirm;
      TextViewCustom tvWaringEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringEmailConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityForceEmailBinding((ConstraintLayout) rootView, btnConfirm, imgProfile,
          layoutEdtEmail, layoutEdtEmailConfirm, layoutProfile, tvDesc, tvEmail, tvEmailConfirm,
          tvRequireEmail, tvRequireEmailConfirm, tvTitle, tvWaringEmail, tvWaringEmailConfirm);
    }
    // Only reached through a break. For example, if tv_desc were absent but the five views before
    // it were present, id would still hold R.id.tv_desc, and that id's full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result honest, and the message tells
    // the caller exactly which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
