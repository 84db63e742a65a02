/*
 * Exposes the views of the activity_new_forgot_password_otp layout as typed final fields: six
 * single-field OTP inputs, next and resend controls, an error row, icons and several labels, all
 * under a RelativeLayout root. inflate creates the tree and passes its root to bind. bind walks
 * twenty-one child ids in a fixed order, then returns a binding only if all were found. The first
 * missing id stops the walk and is reported by resource name in a NullPointerException. The root
 * appears both as the private rootView and as the public layoutBG.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewForgotPasswordOtpBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind supplies the same root object for layoutBG too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnNext;

  @NonNull
  public final TextViewCustom btnResend;

  /**
   * The six OTP inputs are separate fields, not an array, so code reading the full entry has to
   * visit edtOTP1 through edtOTP6 one by one. bind requires all six, and a layout with fewer fails
   * on the first absent one.
   */
  @NonNull
  public final EditTextCustom edtOTP1;

  @NonNull
  public final EditTextCustom edtOTP2;

  @NonNull
  public final EditTextCustom edtOTP3;

  @NonNull
  public final EditTextCustom edtOTP4;

  @NonNull
  public final EditTextCustom edtOTP5;

  @NonNull
  public final EditTextCustom edtOTP6;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout layoutBG;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutOTP;

  @NonNull
  public final TextViewCustom tvCredit;

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvFillOTP;

  @NonNull
  public final TextViewCustom tvOtpTitle;

  @NonNull
  public final TextViewCustom tvRessend;

  @NonNull
  public final TextViewCustom tvSuggest;

  @NonNull
  public final TextViewCustom tvSuggest2;

  /**
   * Reached only from bind once all twenty-one lookups have succeeded. Many parameters share a
   * type, so the argument order in bind must follow this list exactly, since a mismatch still
   * compiles.
   */
  private ActivityNewForgotPasswordOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnNext, @NonNull TextViewCustom btnResend,
      @NonNull EditTextCustom edtOTP1, @NonNull EditTextCustom edtOTP2,
      @NonNull EditTextCustom edtOTP3, @NonNull EditTextCustom edtOTP4,
      @NonNull EditTextCustom edtOTP5, @NonNull EditTextCustom edtOTP6, @NonNull ImageView icBack,
      @NonNull ImageView iconError, @NonNull ImageView imgCredit, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout layoutBG, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutOTP, @NonNull TextViewCustom tvCredit,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvFillOTP,
      @NonNull TextViewCustom tvOtpTitle, @NonNull TextViewCustom tvRessend,
      @NonNull TextViewCustom tvSuggest, @NonNull TextViewCustom tvSuggest2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
    this.edtOTP1 = edtOTP1;
    this.edtOTP2 = edtOTP2;
    this.edtOTP3 = edtOTP3;
    this.edtOTP4 = edtOTP4;
    this.edtOTP5 = edtOTP5;
    this.edtOTP6 = edtOTP6;
    this.icBack = icBack;
    this.iconError = iconError;
    this.imgCredit = imgCredit;
    this.imgIcon = imgIcon;
    this.layoutBG = layoutBG;
    this.layoutError = layoutError;
    this.layoutOTP = layoutOTP;
    this.tvCredit = tvCredit;
    this.tvError = tvError;
    this.tvFillOTP = tvFillOTP;
    this.tvOtpTitle = tvOtpTitle;
    this.tvRessend = tvRessend;
    this.tvSuggest = tvSuggest;
    this.tvSuggest2 = tvSuggest2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation gives no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while attaching is done below only on request. When the flag
    // is true, parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_forgot_password_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityNewForgotPasswordOtpBinding.bind(root);
  }

  @NonNull
  public static ActivityNewForgotPasswordOtpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    // A null result at any step breaks to the reporting code after this block. Reaching the return
    // means every field below is non-null.
    missingId: {
      id = R.id.btnNext;
      ButtonCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextViewCustom btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // The OTP inputs are checked from 1 to 6. If edtOTP3 and edtOTP5 were both missing, only
      // edtOTP3 would be reported, because the walk stops at the first gap.
      id = R.id.edtOTP1;
      EditTextCustom edtOTP1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP1 == null) {
        break missingId;
      }

      id = R.id.edtOTP2;
      EditTextCustom edtOTP2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP2 == null) {
        break missingId;
      }

      id = R.id.edtOTP3;
      EditTextCustom edtOTP3 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP3 == null) {
        break missingId;
      }

      id = R.id.edtOTP4;
      EditTextCustom edtOTP4 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP4 == null) {
        break missingId;
      }

      id = R.id.edtOTP5;
      EditTextCustom edtOTP5 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP5 == null) {
        break missingId;
      }

      id = R.id.edtOTP6;
      EditTextCustom edtOTP6 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP6 == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.imgCredit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is taken as is; the cast throws ClassCastException for a non-RelativeLayout root,
      // before layoutError and the ids after it are checked.
      RelativeLayout layoutBG = (RelativeLayout) rootView;

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutOTP;
      LinearLayout layoutOTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutOTP == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextViewCustom tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextViewCustom tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFillOTP;
      TextViewCustom tvFillOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvFillOTP == null) {
        break missingId;
      }

      id = R.id.tvOtpTitle;
      TextViewCustom tvOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTitle == null) {
        break missingId;
      }

      // tvRessend and btnResend are separate ids with separate fields, and both must be present.
      id = R.id.tvRessend;
      TextViewCustom tvRessend = ViewBindings.findChildViewById(rootView, id);
      if (tvRessend == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextViewCustom tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvSuggest2;
      TextViewCustom tvSuggest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest2 == null) {
        break missingId;
      }

      // The root is cast again for the private field. It is the same object as layoutBG.
      return new ActivityNewForgotPasswordOtpBinding((RelativeLayout) rootView, btnNext, btnResend,
          edtOTP1, edtOTP2, edtOTP3, edtOTP4, edtOTP5, edtOTP6, icBack, iconError, imgCredit,
          imgIcon, layoutBG, layoutError, layoutOTP, tvCredit, tvError, tvFillOTP, tvOtpTitle,
          tvRessend, tvSuggest, tvSuggest2);
    }
    // The id holds the last lookup attempted, which is the one that failed. For example, if only
    // tvSuggest2 is absent, every other view was found and the message ends with the resource name
    // for tvSuggest2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
