/*
 * Binds the views of the activity_new_forgot_password_result layout to typed final fields, so
 * callers read them directly instead of searching the tree. Both inflate methods inflate the
 * layout and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * throws at the first required ID it cannot find, so a binding it returns never holds a null view.
 * The root must be a RelativeLayout, and it is stored both as the root and as layoutBG.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * The constructor is private, so instances come only from bind; the final fields keep the views
 * each binding was built with for as long as it lives.
 */
public final class ActivityNewForgotPasswordResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnBack;

  @NonNull
  public final ButtonCustom btnNext;

  /**
   * btnReturnToLogin is typed as a TextViewCustom rather than a ButtonCustom, so only the text
   * view's API is reachable through it.
   */
  @NonNull
  public final TextViewCustom btnReturnToLogin;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgCredit;

  /**
   * bind does not look this field up by ID; it assigns the root view itself, so layoutBG and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout layoutBG;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSelectOTPType;

  @NonNull
  public final RadioButton radioButtonEmail;

  @NonNull
  public final RadioButton radioButtonPhone;

  @NonNull
  public final TextViewCustom tvCredit;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvEmailTitle;

  @NonNull
  public final TextViewCustom tvPhone;

  @NonNull
  public final TextViewCustom tvPhoneTitle;

  @NonNull
  public final TextViewCustom tvSuggest;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Stores the views exactly as bind passes them, without checks; bind only reaches this call once
   * every lookup has succeeded.
   */
  private ActivityNewForgotPasswordResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnBack, @NonNull ButtonCustom btnNext,
      @NonNull TextViewCustom btnReturnToLogin, @NonNull ImageView icBack,
      @NonNull ImageView imgCredit, @NonNull RelativeLayout layoutBG,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutSelectOTPType, @NonNull RadioButton radioButtonEmail,
      @NonNull RadioButton radioButtonPhone, @NonNull TextViewCustom tvCredit,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvEmailTitle,
      @NonNull TextViewCustom tvPhone, @NonNull TextViewCustom tvPhoneTitle,
      @NonNull TextViewCustom tvSuggest, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnReturnToLogin = btnReturnToLogin;
    this.icBack = icBack;
    this.imgCredit = imgCredit;
    this.layoutBG = layoutBG;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutSelectOTPType = layoutSelectOTPType;
    this.radioButtonEmail = radioButtonEmail;
    this.radioButtonPhone = radioButtonPhone;
    this.tvCredit = tvCredit;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityNewForgotPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching and is added afterwards, so bind receives the
   * layout's own root and not the parent (LayoutInflater.inflate returns the parent when asked to
   * attach). Passing parent still lets the inflater build layout parameters for the root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityNewForgotPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_forgot_password_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewForgotPasswordResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor call and lands on
    // the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.btnBack;
      // The result is assigned to the declared type, so a view with this ID but of an unrelated
      // class fails with ClassCastException rather than coming back as null.
      ButtonCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgCredit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here. That happens only after the five lookups above succeed; if
      // btnNext is also missing, btnNext is reported instead.
      RelativeLayout layoutBG = (RelativeLayout) rootView;

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutSelectOTPType;
      LinearLayout layoutSelectOTPType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectOTPType == null) {
        break missingId;
      }

      id = R.id.radioButtonEmail;
      RadioButton radioButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEmail == null) {
        break missingId;
      }

      id = R.id.radioButtonPhone;
      RadioButton radioButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPhone == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextViewCustom tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextViewCustom tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextViewCustom tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextViewCustom tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextViewCustom tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutBG.
      return new ActivityNewForgotPasswordResultBinding((RelativeLayout) rootView, btnBack, btnNext,
          btnReturnToLogin, icBack, imgCredit, layoutBG, layoutEmail, layoutPhone,
          layoutSelectOTPType, radioButtonEmail, radioButtonPhone, tvCredit, tvEmail, tvEmailTitle,
          tvPhone, tvPhoneTitle, tvSuggest, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message; if tvSuggest is absent,
    // for example, the message ends with the package-qualified name of R.id.tvSuggest.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind and of both inflate
    // methods, which let the exception reach their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
