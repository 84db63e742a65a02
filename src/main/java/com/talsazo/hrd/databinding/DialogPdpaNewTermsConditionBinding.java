/*
 * Binds the ten views of the dialog_pdpa_new_terms_condition layout to typed final fields: two
 * buttons, a close icon, a checkbox group, several containers, a header text and a WebView. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * then pass the root to bind. bind searches below that root for each id in declaration order. It
 * returns a holder only when all ten are present. Otherwise it throws with the resource name of
 * the first one it could not find. The instance keeps the RelativeLayout root privately and
 * returns it from getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; nothing here sets listeners, text or WebView content, so all behaviour
 * comes from whoever uses the fields.
 */
public final class DialogPdpaNewTermsConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ScrollView layoutScrollView;

  @NonNull
  public final TextViewCustom tvHeaderDialog;

  /**
   * The binding just keeps the WebView it found; loading content and configuring settings are left
   * to the caller.
   */
  @NonNull
  public final WebView webViewPDPA;

  private DialogPdpaNewTermsConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout checkBoxGroup, @NonNull ImageView closeButton,
      @NonNull LinearLayout layoutBtn, @NonNull ConstraintLayout layoutButton,
      @NonNull ConstraintLayout layoutDialog, @NonNull ScrollView layoutScrollView,
      @NonNull TextViewCustom tvHeaderDialog, @NonNull WebView webViewPDPA) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkBoxGroup = checkBoxGroup;
    this.closeButton = closeButton;
    this.layoutBtn = layoutBtn;
    this.layoutButton = layoutButton;
    this.layoutDialog = layoutDialog;
    this.layoutScrollView = layoutScrollView;
    this.tvHeaderDialog = tvHeaderDialog;
    this.webViewPDPA = webViewPDPA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdpaNewTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdpaNewTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root that bind casts;
    // attaching, when asked, happens separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_pdpa_new_terms_condition, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on addView, so
    // callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdpaNewTermsConditionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup leaves this block with break while id still holds the resource it tried.
    // The statements after the block therefore run only on failure, because the success path
    // returns from inside.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxGroup;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutScrollView;
      ScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.tvHeaderDialog;
      TextViewCustom tvHeaderDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDialog == null) {
        break missingId;
      }

      // Being the last lookup, webViewPDPA is reported only when all nine earlier views were
      // found. For example, a layout lacking both btnConfirm and webViewPDPA reports btnConfirm.
      id = R.id.webViewPDPA;
      WebView webViewPDPA = ViewBindings.findChildViewById(rootView, id);
      if (webViewPDPA == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to hold; a layout whose root had another
      // class would throw ClassCastException even with all ten children present.
      return new DialogPdpaNewTermsConditionBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          checkBoxGroup, closeButton, layoutBtn, layoutButton, layoutDialog, layoutScrollView,
          tvHeaderDialog, webViewPDPA);
    }
    // getResources on the root view resolves the int id back to its full resource name, so the
    // message shows a readable identifier rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
