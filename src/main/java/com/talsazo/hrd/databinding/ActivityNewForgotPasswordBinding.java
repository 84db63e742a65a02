/*
 * Wraps the activity_new_forgot_password layout's views in typed final fields: a next button, a
 * return-to-login text, an email input, error and icon views and several labels, all under a
 * RelativeLayout root. The inflate overloads create the tree and give its root to bind. bind
 * resolves fourteen child ids one after another and, on the first absent one, throws
 * NullPointerException with that id's resource name. The root is stored twice, as the private
 * rootView and as the public layoutBG, so code can reach it through either.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewForgotPasswordBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same object as layoutBG.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnNext;

  @NonNull
  public final TextViewCustom btnReturnToLogin;

  @NonNull
  public final TextInputEditTextCustom edtEmail;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView iconAccountLocked;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView imgBack;

  /**
   * Not looked up by id: bind casts the root view itself into this field. It is therefore
   * identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutBG;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextViewCustom tilEmail;

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvFillEmail;

  @NonNull
  public final TextViewCustom tvForgotPasswordSuggest;

  @NonNull
  public final TextViewCustom tvForgotPasswordTitle;

  /**
   * Called only from bind after every lookup has produced a view. The parameter order must match
   * the argument order in bind's return statement, since most arguments share a declared type and
   * a swap would still compile.
   */
  private ActivityNewForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnNext, @NonNull TextViewCustom btnReturnToLogin,
      @NonNull TextInputEditTextCustom edtEmail, @NonNull FrameLayout frameUser,
      @NonNull ImageView iconAccountLocked, @NonNull ImageView iconError, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutBG, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutError, @NonNull TextViewCustom tilEmail,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvFillEmail,
      @NonNull TextViewCustom tvForgotPasswordSuggest,
      @NonNull TextViewCustom tvForgotPasswordTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReturnToLogin = btnReturnToLogin;
    this.edtEmail = edtEmail;
    this.frameUser = frameUser;
    this.iconAccountLocked = iconAccountLocked;
    this.iconError = iconError;
    this.imgBack = imgBack;
    this.layoutBG = layoutBG;
    this.layoutEmail = layoutEmail;
    this.layoutError = layoutError;
    this.tilEmail = tilEmail;
    this.tvError = tvError;
    this.tvFillEmail = tvFillEmail;
    this.tvForgotPasswordSuggest = tvForgotPasswordSuggest;
    this.tvForgotPasswordTitle = tvForgotPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the false flag defers attaching to the check
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityNewForgotPasswordBinding.bind(root);
  }

  @NonNull
  public static ActivityNewForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    // The lookups run in the order written, and the first null one breaks out of this block.
    // Everything after the block builds and throws the error, so falling out of the block is only
    // ever the failure path.
    missingId: {
      id = R.id.btnNext;
      ButtonCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReturnToLogin;
      TextViewCustom btnReturnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditTextCustom edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.frameUser;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.iconAccountLocked;
      ImageView iconAccountLocked = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountLocked == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. If the layout's root were not a
      // RelativeLayout, this cast would throw ClassCastException before any later id was checked.
      RelativeLayout layoutBG = (RelativeLayout) rootView;

      // The id is set again after the cast, so a failure from here on reports layoutEmail or a
      // later id, not the one from the previous lookup.
      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextViewCustom tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextViewCustom tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFillEmail;
      TextViewCustom tvFillEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFillEmail == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordSuggest;
      TextViewCustom tvForgotPasswordSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordSuggest == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordTitle;
      TextViewCustom tvForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field. Both casts yield the same object
      // that layoutBG already holds.
      return new ActivityNewForgotPasswordBinding((RelativeLayout) rootView, btnNext,
          btnReturnToLogin, edtEmail, frameUser, iconAccountLocked, iconError, imgBack, layoutBG,
          layoutEmail, layoutError, tilEmail, tvError, tvFillEmail, tvForgotPasswordSuggest,
          tvForgotPasswordTitle);
    }
    // For example, if btnNext through layoutEmail are all found but layoutError is absent, the id
    // still holds layoutError, so the message ends with its package:type/entry name. Later ids
    // such as tilEmail are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
