/*
 * Binds the views of the activity_new_login layout to typed final fields, with a NestedScrollView
 * as the root. Both inflate methods inflate the layout and hand its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required descendant by ID in a
 * fixed order and throws on the first one it cannot find. Only after that does it cast the root
 * and build the binding, so a returned instance never holds a null view. Here layoutBG is a
 * ConstraintLayout found below the root, not the root itself.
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

/**
 * Built only through bind, because the constructor is private; the public final fields let callers
 * read the views but not replace them.
 */
public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBackCloudemyNewLogin;

  /**
   * btnForgotPassword, btnLogin and btnRegister are typed as TextViewCustom, so click handling and
   * text are set through the text view's API.
   */
  @NonNull
  public final TextViewCustom btnForgotPassword;

  @NonNull
  public final TextViewCustom btnLogin;

  @NonNull
  public final TextViewCustom btnRegister;

  /**
   * btnShowPassword is an ImageView held separately from edtPassword; nothing in this class ties
   * the two together, so the code using the binding has to connect them.
   */
  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final EditTextCustom edtPassword;

  @NonNull
  public final EditTextCustom edtUsername;

  /**
   * Despite its name, frameLayout2 is typed as a LinearLayout, and the view with this ID in the
   * layout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout frameLayout2;

  @NonNull
  public final FrameLayout framePassword;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView iconErrorAzure;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * Unlike in a root-bound layout, this layoutBG is looked up under the root, so it is a different
   * object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBG;

  @NonNull
  public final LinearLayout layoutBGForm;

  @NonNull
  public final LinearLayout layoutTalsazo;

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

  /**
   * layoutPassWord is a ConstraintLayout, while every other layout field except layoutBG is a
   * LinearLayout; changing a container's type in the XML means changing its field type here too.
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
   * tilPassword and tilUsername are plain TextViewCustom fields, so only text view operations are
   * available on them.
   */
  @NonNull
  public final TextViewCustom tilPassword;

  @NonNull
  public final TextViewCustom tilUsername;

  @NonNull
  public final TextViewCustom tvTalsazo;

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
   * tvFooter holds a WebView, not a text view, so its content is set through WebView methods such
   * as loadData and not through setText.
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
  public final TextViewCustom tvRegisterDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Assigns each argument to the field of the same name. Many parameters share a type, so swapping
   * two LinearLayout or TextViewCustom arguments at the call site would still compile but bind the
   * wrong views.
   */
  private ActivityNewLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnBackCloudemyNewLogin, @NonNull TextViewCustom btnForgotPassword,
      @NonNull TextViewCustom btnLogin, @NonNull TextViewCustom btnRegister,
      @NonNull ImageView btnShowPassword, @NonNull EditTextCustom edtPassword,
      @NonNull EditTextCustom edtUsername, @NonNull LinearLayout frameLayout2,
      @NonNull FrameLayout framePassword, @NonNull FrameLayout frameUser,
      @NonNull ImageView iconError, @NonNull ImageView iconErrorAzure, @NonNull ImageView imgLogo,
      @NonNull ImageView imgQrcode, @NonNull ConstraintLayout layoutBG,
      @NonNull LinearLayout layoutBGForm, @NonNull LinearLayout layoutTalsazo,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutErrorAzure,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutGoogle,
      @NonNull LinearLayout layoutLSP, @NonNull LinearLayout layoutOtherLogin,
      @NonNull ConstraintLayout layoutPassWord, @NonNull LinearLayout layoutQrcode,
      @NonNull LinearLayout layoutRegister, @NonNull LinearLayout layoutUsername,
      @NonNull LinearLayout layoutVersion, @NonNull TextViewCustom tilPassword,
      @NonNull TextViewCustom tilUsername, @NonNull TextViewCustom tvTalsazo,
      @NonNull TextViewCustom tvError, @NonNull TextViewCustom tvErrorAzure,
      @NonNull TextViewCustom tvFacebook, @NonNull TextViewCustom tvFillPassword,
      @NonNull TextViewCustom tvFillUsername, @NonNull WebView tvFooter,
      @NonNull TextViewCustom tvGoogle, @NonNull TextViewCustom tvLSP,
      @NonNull TextViewCustom tvQrcode, @NonNull TextViewCustom tvRegisterDesc,
      @NonNull TextViewCustom tvTitle) {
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
    this.imgLogo = imgLogo;
    this.imgQrcode = imgQrcode;
    this.layoutBG = layoutBG;
    this.layoutBGForm = layoutBGForm;
    this.layoutTalsazo = layoutTalsazo;
    this.layoutError = layoutError;
    this.layoutErrorAzure = layoutErrorAzure;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoogle = layoutGoogle;
    this.layoutLSP = layoutLSP;
    this.layoutOtherLogin = layoutOtherLogin;
    this.layoutPassWord = layoutPassWord;
    this.layoutQrcode = layoutQrcode;
    this.layoutRegister = layoutRegister;
    this.layoutUsername = layoutUsername;
    this.layoutVersion = layoutVersion;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvTalsazo = tvTalsazo;
    this.tvError = tvError;
    this.tvErrorAzure = tvErrorAzure;
    this.tvFacebook = tvFacebook;
    this.tvFillPassword = tvFillPassword;
    this.tvFillUsername = tvFillUsername;
    this.tvFooter = tvFooter;
    this.tvGoogle = tvGoogle;
    this.tvLSP = tvLSP;
    this.tvQrcode = tvQrcode;
    this.tvRegisterDesc = tvRegisterDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received, which is the top of the bound tree; every
    // other field is a view inside it.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and added to parent afterwards, so bind always gets
   * the inflated root and not the parent. Passing parent still lets the inflater create layout
   * parameters for the root. parent must be non-null when attachToParent is true, because addView
   * is then called on it.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. Control falls
    // through to the throw below, where id still names the lookup that failed.
    missingId: {
      id = R.id.btnBackCloudemyNewLogin;
      // The generic result is assigned to the declared type, so a view with this ID but of another
      // class throws ClassCastException instead of returning null.
      ImageView btnBackCloudemyNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCloudemyNewLogin == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextViewCustom btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextViewCustom btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextViewCustom btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditTextCustom edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported: if edtPassword and edtUsername are both
      // absent, the message names edtPassword, because it is checked first.
      id = R.id.edtUsername;
      EditTextCustom edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.framePassword;
      FrameLayout framePassword = ViewBindings.findChildViewById(rootView, id);
      if (framePassword == null) {
        break missingId;
      }

      id = R.id.frameUser;
      FrameLayout frameUser = ViewBindings.findChildViewById(rootView, id);
      if (frameUser == null) {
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

      // layoutBG is searched for under the root like every other field, so the layout must place a
      // ConstraintLayout with this ID inside the scroll view.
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

      // layoutError and layoutErrorAzure each come with their own icon and text (iconError with
      // tvError, iconErrorAzure with tvErrorAzure); all six views must exist for bind to succeed.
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

      // layoutFacebook, layoutGoogle and layoutLSP are all required, as are their labels
      // tvFacebook, tvGoogle and tvLSP. bind cannot skip an entry, so the layout must always
      // declare all of them.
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

      id = R.id.layoutRegister;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      // Each field's type must match the class declared in the XML for its ID; a mismatch shows up
      // as ClassCastException at that ID's assignment, not as the missing-view error.
      id = R.id.tilPassword;
      TextViewCustom tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextViewCustom tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvTalsazo;
      TextViewCustom tvTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (tvTalsazo == null) {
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

      id = R.id.tvFillPassword;
      TextViewCustom tvFillPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPassword == null) {
        break missingId;
      }

      id = R.id.tvFillUsername;
      TextViewCustom tvFillUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvFillUsername == null) {
        break missingId;
      }

      // The view at R.id.tvFooter must be a WebView or a subclass, even though its name suggests a
      // text view.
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

      id = R.id.tvRegisterDesc;
      TextViewCustom tvRegisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The root is cast to NestedScrollView
      // last, so a root of the wrong type fails only when all the descendants were found.
      return new ActivityNewLoginBinding((NestedScrollView) rootView, btnBackCloudemyNewLogin,
          btnForgotPassword, btnLogin, btnRegister, btnShowPassword, edtPassword, edtUsername,
          frameLayout2, framePassword, frameUser, iconError, iconErrorAzure, imgLogo, imgQrcode,
          layoutBG, layoutBGForm, layoutTalsazo, layoutError, layoutErrorAzure, layoutFacebook,
          layoutGoogle, layoutLSP, layoutOtherLogin, layoutPassWord, layoutQrcode, layoutRegister,
          layoutUsername, layoutVersion, tilPassword, tilUsername, tvTalsazo, tvError,
          tvErrorAzure, tvFacebook, tvFillPassword, tvFillUsername, tvFooter, tvGoogle, tvLSP,
          tvQrcode, tvRegisterDesc, tvTitle);
    }
    // Converts the failing numeric ID into its full resource name for the message; for a missing
    // tvQrcode, for example, the message ends with the package-qualified name of R.id.tvQrcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the NonNull contract of bind and of both
    // inflate methods, which pass the exception on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
