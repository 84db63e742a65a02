/*
 * Binds the older login layout, a large form inside a NestedScrollView, to one final field per
 * required child view. inflate creates the tree from R.layout.activity_login_old and passes the
 * root to bind. bind looks up all 44 ids in a fixed order and stops at the first one absent;
 * otherwise it hands the views to the private constructor in the same order. Every field is
 * required, so a layout that drops or renames any one of these ids makes bind throw instead of
 * leaving a field null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityLoginOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBackCloudemy;

  @NonNull
  public final TextViewCustom btnForgotPassword;

  @NonNull
  public final ButtonCustom btnLogin;

  @NonNull
  public final TextViewCustom btnRegister;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final TextInputEditTextCustom edtPassword;

  @NonNull
  public final TextInputEditTextCustom edtUsername;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView iconErrorAzure;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ConstraintLayout layoutBG;

  @NonNull
  public final LinearLayout layoutBGForm;

  @NonNull
  public final LinearLayout layoutTalsazo;

  @NonNull
  public final LinearLayout layoutCredit;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutErrorAzure;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutGoogle;

  @NonNull
  public final LinearLayout layoutLSP;

  @NonNull
  public final LinearLayout layoutOtherLogin;

  @NonNull
  public final ConstraintLayout layoutPassWord;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutVersion;

  /**
   * Declared as plain View, so the layout may use any view class for this id without failing the
   * typed lookup; the same holds for linePassword and lineUsername.
   */
  @NonNull
  public final View lineOr1;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineUsername;

  /**
   * Typed as LinearLayout, so the layout entry with this id must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tilPassword;

  @NonNull
  public final LinearLayout tilUsername;

  @NonNull
  public final TextViewCustom tvTalsazo;

  @NonNull
  public final TextViewCustom tvCredit;

  @NonNull
  public final TextViewCustom tvError;

  @NonNull
  public final TextViewCustom tvErrorAzure;

  @NonNull
  public final TextViewCustom tvFacebook;

  /**
   * This field and its lookup are typed WebView, so the view with id tvFooter in the layout must
   * be a WebView.
   */
  @NonNull
  public final WebView tvFooter;

  @NonNull
  public final TextViewCustom tvGoogle;

  @NonNull
  public final TextViewCustom tvLSP;

  @NonNull
  public final TextViewCustom tvQrcode;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvVersion;

  /**
   * Takes every view positionally. Many parameters share a type, so two same-typed arguments
   * swapped in the call from bind would still compile and wire one view to the other's field.
   */
  private ActivityLoginOldBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnBackCloudemy, @NonNull TextViewCustom btnForgotPassword,
      @NonNull ButtonCustom btnLogin, @NonNull TextViewCustom btnRegister,
      @NonNull ImageView btnShowPassword, @NonNull TextInputEditTextCustom edtPassword,
      @NonNull TextInputEditTextCustom edtUsername, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView iconError, @NonNull ImageView iconErrorAzure,
      @NonNull ImageView imgCredit, @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle,
      @NonNull ImageView imgLogo, @NonNull ImageView imgQrcode, @NonNull ConstraintLayout layoutBG,
      @NonNull LinearLayout layoutBGForm, @NonNull LinearLayout layoutTalsazo,
      @NonNull LinearLayout layoutCredit, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutErrorAzure, @NonNull LinearLayout layoutFacebook,
      @NonNull LinearLayout layoutGoogle, @NonNull LinearLayout layoutLSP,
      @NonNull LinearLayout layoutOtherLogin, @NonNull ConstraintLayout layoutPassWord,
      @NonNull LinearLayout layoutQrcode, @NonNull LinearLayout layoutVersion,
      @NonNull View lineOr1, @NonNull View linePassword, @NonNull View lineUsername,
      @NonNull LinearLayout tilPassword, @NonNull LinearLayout tilUsername,
      @NonNull TextViewCustom tvTalsazo, @NonNull TextViewCustom tvCredit,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvErrorAzure,
      @NonNull TextViewCustom tvFacebook, @NonNull WebView tvFooter,
      @NonNull TextViewCustom tvGoogle, @NonNull TextViewCustom tvLSP,
      @NonNull TextViewCustom tvQrcode, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvVersion) {
    // Plain assignments; the binding keeps references only and adds no listeners or state of its
    // own.
    this.rootView = rootView;
    this.btnBackCloudemy = btnBackCloudemy;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnShowPassword = btnShowPassword;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.frameLayout2 = frameLayout2;
    this.iconError = iconError;
    this.iconErrorAzure = iconErrorAzure;
    this.imgCredit = imgCredit;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.imgLogo = imgLogo;
    this.imgQrcode = imgQrcode;
    this.layoutBG = layoutBG;
    this.layoutBGForm = layoutBGForm;
    this.layoutTalsazo = layoutTalsazo;
    this.layoutCredit = layoutCredit;
    this.layoutError = layoutError;
    this.layoutErrorAzure = layoutErrorAzure;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoogle = layoutGoogle;
    this.layoutLSP = layoutLSP;
    this.layoutOtherLogin = layoutOtherLogin;
    this.layoutPassWord = layoutPassWord;
    this.layoutQrcode = layoutQrcode;
    this.layoutVersion = layoutVersion;
    this.lineOr1 = lineOr1;
    this.linePassword = linePassword;
    this.lineUsername = lineUsername;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvTalsazo = tvTalsazo;
    this.tvCredit = tvCredit;
    this.tvError = tvError;
    this.tvErrorAzure = tvErrorAzure;
    this.tvFacebook = tvFacebook;
    this.tvFooter = tvFooter;
    this.tvGoogle = tvGoogle;
    this.tvLSP = tvLSP;
    this.tvQrcode = tvQrcode;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top of the inflated tree, not any of the child fields.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout attributes on the root that depend on a
   * parent are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then calls bind at once, so a layout missing a required id fails at inflation
   * rather than on first use of a field.
   */
  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while leaving the
    // add to the explicit step below.
    View root = inflater.inflate(R.layout.activity_login_old, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null and false and so skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view of the wrong class throws
   * ClassCastException at that assignment, while an absent one breaks out of the block with its id
   * still held.
   */
  @NonNull
  public static ActivityLoginOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are absent: with
      // btnBackCloudemy and btn_login both gone, the message names btnBackCloudemy because it is
      // checked first.
      id = R.id.btnBackCloudemy;
      ImageView btnBackCloudemy = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCloudemy == null) {
        break missingId;
      }

      // Resource ids keep the layout's spelling, so this one is btn_forgot_password while the
      // field is btnForgotPassword; the error message uses the layout spelling.
      id = R.id.btn_forgot_password;
      TextViewCustom btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ButtonCustom btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextViewCustom btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditTextCustom edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      TextInputEditTextCustom edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.iconErrorAzure;
      ImageView iconErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (iconErrorAzure == null) {
        break missingId;
      }

      id = R.id.imgCredit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgGoogle;
      ImageView imgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgQrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // layoutBG and layoutPassWord are bound as ConstraintLayout, unlike the other layout
      // containers here, which are LinearLayout, so the layout must use that class for both.
      id = R.id.layoutBG;
      ConstraintLayout layoutBG = ViewBindings.findChildViewById(rootView, id);
      if (layoutBG == null) {
        break missingId;
      }

      id = R.id.layoutBGForm;
      LinearLayout layoutBGForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBGForm == null) {
        break missingId;
      }

      id = R.id.layoutTalsazo;
      LinearLayout layoutTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalsazo == null) {
        break missingId;
      }

      id = R.id.layoutCredit;
      LinearLayout layoutCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredit == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutErrorAzure;
      LinearLayout layoutErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorAzure == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutGoogle;
      LinearLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layoutLSP;
      LinearLayout layoutLSP = ViewBindings.findChildViewById(rootView, id);
      if (layoutLSP == null) {
        break missingId;
      }

      id = R.id.layoutOtherLogin;
      LinearLayout layoutOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLogin == null) {
        break missingId;
      }

      id = R.id.layoutPassWord;
      ConstraintLayout layoutPassWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassWord == null) {
        break missingId;
      }

      id = R.id.layoutQrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      // These three separator views are fetched as View, so only their presence is checked, not
      // their class.
      id = R.id.line_or1;
      View lineOr1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOr1 == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_username;
      View lineUsername = ViewBindings.findChildViewById(rootView, id);
      if (lineUsername == null) {
        break missingId;
      }

      id = R.id.til_password;
      LinearLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      LinearLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvTalsazo;
      TextViewCustom tvTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (tvTalsazo == null) {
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

      id = R.id.tvErrorAzure;
      TextViewCustom tvErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAzure == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextViewCustom tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      // Found by id tvFooter but assigned to a WebView, so a text view with this id would fail the
      // cast rather than the null check.
      id = R.id.tvFooter;
      WebView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextViewCustom tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvLSP;
      TextViewCustom tvLSP = ViewBindings.findChildViewById(rootView, id);
      if (tvLSP == null) {
        break missingId;
      }

      id = R.id.tvQrcode;
      TextViewCustom tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every child was found, and the root cast below
      // is the only remaining check.
      id = R.id.tvVersion;
      TextViewCustom tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a NestedScrollView
      // but has every id present throws ClassCastException, while one with an absent id reports
      // that id first.
      return new ActivityLoginOldBinding((NestedScrollView) rootView, btnBackCloudemy,
          btnForgotPassword, btnLogin, btnRegister, btnShowPassword, edtPassword, edtUsername,
          frameLayout2, iconError, iconErrorAzure, imgCredit, imgFacebook, imgGoogle, imgLogo,
          imgQrcode, layoutBG, layoutBGForm, layoutTalsazo, layoutCredit, layoutError,
          layoutErrorAzure, layoutFacebook, layoutGoogle, layoutLSP, layoutOtherLogin,
          layoutPassWord, layoutQrcode, layoutVersion, lineOr1, linePassword, lineUsername,
          tilPassword, tilUsername, tvTalsazo, tvCredit, tvError, tvErrorAzure, tvFacebook,
          tvFooter, tvGoogle, tvLSP, tvQrcode, tvTitle, tvVersion);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name. The
    // message therefore shows the layout id, for example a name ending in id/edt_username when
    // that view is absent, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding keeps every @NonNull field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
