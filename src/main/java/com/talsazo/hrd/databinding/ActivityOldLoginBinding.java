/*
 * Holds typed references to the 44 required child views of the activity_old_login layout, plus its
 * NestedScrollView root. Both inflate overloads build the tree and pass the root to bind. bind
 * looks up each child by id in the same order as the constructor's parameters, then builds the
 * binding in one call. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it. A created binding therefore always has every field non-null. The
 * class only finds views: it sets no text, visibility or listeners, so all behaviour is left to
 * the caller.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityOldLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to NestedScrollView, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * An ImageView; any click handling must be attached by the caller, since this class sets none.
   */
  @NonNull
  public final ImageView btnBackCloudemyNewLogin;

  @NonNull
  public final TextViewCustom btnForgotPassword;

  @NonNull
  public final TextViewCustom btnLogin;

  @NonNull
  public final TextViewCustom btnRegister;

  @NonNull
  public final ImageView btnShowPassword;

  /**
   * Both EditTextCustom fields are the editable inputs. Entered text is read from these, not from
   * the til fields below.
   */
  @NonNull
  public final EditTextCustom edtPassword;

  @NonNull
  public final EditTextCustom edtUsername;

  /**
   * Declared as a LinearLayout despite its name, and found under id frame_layout2.
   */
  @NonNull
  public final LinearLayout frameLayout2;

  /**
   * framePassword and frameUser are FrameLayouts, unlike most containers here, which are
   * LinearLayouts.
   */
  @NonNull
  public final FrameLayout framePassword;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView iconErrorAzure;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * A ConstraintLayout here, while the register layout binds the same id name layout_b_g to a
   * LinearLayout. Each binding's field type follows its own layout.
   */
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
  public final LinearLayout layoutOtherLogin;

  /**
   * One of only two ConstraintLayout children, the other being layoutBG. A change of type in the
   * layout must be mirrored here and in bind.
   */
  @NonNull
  public final ConstraintLayout layoutPassWord;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final LinearLayout layoutVersion;

  /**
   * tilPassword and tilUsername are TextViewCustom, so they display text only; input comes from
   * edtPassword and edtUsername.
   */
  @NonNull
  public final TextViewCustom tilPassword;

  @NonNull
  public final TextViewCustom tilUsername;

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

  @NonNull
  public final TextViewCustom tvFillPassword;

  @NonNull
  public final TextViewCustom tvFillUsername;

  /**
   * Holds a WebView, not a text view, so content is set through WebView methods even though the
   * name starts with tv.
   */
  @NonNull
  public final WebView tvFooter;

  @NonNull
  public final TextViewCustom tvGoogle;

  @NonNull
  public final TextViewCustom tvQrcode;

  @NonNull
  public final TextViewCustom tvRegisterDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvVersion;

  /**
   * Many parameters share a type, for example over twenty are TextViewCustom. Swapping two
   * same-typed arguments at the call site would still compile but wire the wrong views.
   */
  private ActivityOldLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnBackCloudemyNewLogin, @NonNull TextViewCustom btnForgotPassword,
      @NonNull TextViewCustom btnLogin, @NonNull TextViewCustom btnRegister,
      @NonNull ImageView btnShowPassword, @NonNull EditTextCustom edtPassword,
      @NonNull EditTextCustom edtUsername, @NonNull LinearLayout frameLayout2,
      @NonNull FrameLayout framePassword, @NonNull FrameLayout frameUser, @NonNull ImageView iconError,
      @NonNull ImageView iconErrorAzure, @NonNull ImageView imgCredit, @NonNull ImageView imgLogo,
      @NonNull ImageView imgQrcode, @NonNull ConstraintLayout layoutBG,
      @NonNull LinearLayout layoutBGForm, @NonNull LinearLayout layoutTalsazo,
      @NonNull LinearLayout layoutCredit, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutErrorAzure, @NonNull LinearLayout layoutFacebook,
      @NonNull LinearLayout layoutGoogle, @NonNull LinearLayout layoutOtherLogin,
      @NonNull ConstraintLayout layoutPassWord, @NonNull LinearLayout layoutQrcode,
      @NonNull LinearLayout layoutRegister, @NonNull LinearLayout layoutUsername,
      @NonNull LinearLayout layoutVersion, @NonNull TextViewCustom tilPassword,
      @NonNull TextViewCustom tilUsername, @NonNull TextViewCustom tvTalsazo,
      @NonNull TextViewCustom tvCredit, @NonNull TextViewCustom tvError,
      @NonNull TextViewCustom tvErrorAzure, @NonNull TextViewCustom tvFacebook,
      @NonNull TextViewCustom tvFillPassword, @NonNull TextViewCustom tvFillUsername,
      @NonNull WebView tvFooter, @NonNull TextViewCustom tvGoogle,
      @NonNull TextViewCustom tvQrcode, @NonNull TextViewCustom tvRegisterDesc,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvVersion) {
    this.rootView = rootView;
    this.btnBackCloudemyNewLogin = btnBackCloudemyNewLogin;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnShowPassword = btnShowPassword;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.frameLayout2 = frameLayout2;
    this.framePassword = framePassword;
    this.frameUser = frameUser;
    this.iconError = iconError;
    this.iconErrorAzure = iconErrorAzure;
    this.imgCredit = imgCredit;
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
    this.layoutOtherLogin = layoutOtherLogin;
    this.layoutPassWord = layoutPassWord;
    this.layoutQrcode = layoutQrcode;
    this.layoutRegister = layoutRegister;
    this.layoutUsername = layoutUsername;
    this.layoutVersion = layoutVersion;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvTalsazo = tvTalsazo;
    this.tvCredit = tvCredit;
    this.tvError = tvError;
    this.tvErrorAzure = tvErrorAzure;
    this.tvFacebook = tvFacebook;
    this.tvFillPassword = tvFillPassword;
    this.tvFillUsername = tvFillUsername;
    this.tvFooter = tvFooter;
    this.tvGoogle = tvGoogle;
    this.tvQrcode = tvQrcode;
    this.tvRegisterDesc = tvRegisterDesc;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false, so the returned view is the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_old_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return below. Every null check breaks out with id
    // holding the id just tried, so the throw after the block reports exactly that one. Only the
    // first missing view of the 44 is named, even if later ones are missing too.
    missingId: {
      id = R.id.btn_back_cloudemy_new_login;
      // The view's class is inferred from the assignment target. A view of another class under
      // this id throws ClassCastException here rather than reaching the missing-view message.
      ImageView btnBackCloudemyNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCloudemyNewLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextViewCustom btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextViewCustom btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The id name btn_register is also bound in the register layout; this lookup searches only
      // under the rootView passed in, so the two do not collide.
      id = R.id.btn_register;
      TextViewCustom btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditTextCustom edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditTextCustom edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the view with id frame_layout2 must be a LinearLayout or a
      // subclass of it.
      id = R.id.frame_layout2;
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_password;
      FrameLayout framePassword = ViewBindings.findChildViewById(rootView, id);
      if (framePassword == null) {
        break missingId;
      }

      id = R.id.frame_user;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.icon_error_azure;
      ImageView iconErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (iconErrorAzure == null) {
        break missingId;
      }

      id = R.id.img_credit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.layout_b_g;
      // Expects a ConstraintLayout. If the layout changed this view's type, the lookup would fail
      // with a ClassCastException, not a missing-view error.
      ConstraintLayout layoutBG = ViewBindings.findChildViewById(rootView, id);
      if (layoutBG == null) {
        break missingId;
      }

      id = R.id.layout_b_g_form;
      LinearLayout layoutBGForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBGForm == null) {
        break missingId;
      }

      id = R.id.layout_talsazo;
      LinearLayout layoutTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalsazo == null) {
        break missingId;
      }

      id = R.id.layout_credit;
      LinearLayout layoutCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredit == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_error_azure;
      LinearLayout layoutErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorAzure == null) {
        break missingId;
      }

      id = R.id.layout_facebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_google;
      LinearLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_other_login;
      LinearLayout layoutOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLogin == null) {
        break missingId;
      }

      id = R.id.layout_pass_word;
      // The second ConstraintLayout lookup; every other layout lookup in this group expects a
      // LinearLayout.
      ConstraintLayout layoutPassWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassWord == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_register;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      // The lookups switch here from containers to text views; the fixed order matches the
      // constructor's parameter list.
      id = R.id.til_password;
      TextViewCustom tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextViewCustom tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tv_talsazo;
      TextViewCustom tvTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (tvTalsazo == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextViewCustom tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextViewCustom tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_azure;
      TextViewCustom tvErrorAzure = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAzure == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextViewCustom tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_fill_password;
      TextViewCustom tvFillPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPassword == null) {
        break missingId;
      }

      id = R.id.tv_fill_username;
      TextViewCustom tvFillUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvFillUsername == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      // Assigned as a WebView, so the view with id tv_footer must be a WebView.
      WebView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextViewCustom tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextViewCustom tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_register_desc;
      TextViewCustom tvRegisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextViewCustom tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all 44 lookups succeed. The arguments follow the constructor's order
      // exactly, with the cast root first and the views in lookup order after it.
      return new ActivityOldLoginBinding((NestedScrollView) rootView, btnBackCloudemyNewLogin,
          btnForgotPassword, btnLogin, btnRegister, btnShowPassword, edtPassword, edtUsername,
          frameLayout2, framePassword, frameUser, iconError, iconErrorAzure, imgCredit, imgLogo,
          imgQrcode, layoutBG, layoutBGForm, layoutTalsazo, layoutCredit, layoutError,
          layoutErrorAzure, layoutFacebook, layoutGoogle, layoutOtherLogin, layoutPassWord,
          layoutQrcode, layoutRegister, layoutUsername, layoutVersion, tilPassword, tilUsername,
          tvTalsazo, tvCredit, tvError, tvErrorAzure, tvFacebook, tvFillPassword, tvFillUsername,
          tvFooter, tvGoogle, tvQrcode, tvRegisterDesc, tvTitle, tvVersion);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
