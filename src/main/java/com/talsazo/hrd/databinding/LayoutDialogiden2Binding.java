/*
 * Binds the layout_dialogiden2 layout, exposing its submit button, guideline, top image and two
 * text views over a RelativeLayout root. Both inflate overloads end in bind. bind checks each
 * required child in order and throws, naming the first one that is missing. The root is reachable
 * twice, through getRoot() and through rootViewBanner, and both return the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutDialogiden2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIdenSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imvTop;

  /**
   * This is the same object as rootView: bind fills it by casting the root instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout rootViewBanner;

  @NonNull
  public final TextViewCustom tvMain;

  @NonNull
  public final TextViewCustom tvSecond;

  private LayoutDialogiden2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnIdenSubmit,
      @NonNull Guideline guideline, @NonNull ImageView imvTop,
      @NonNull RelativeLayout rootViewBanner, @NonNull TextViewCustom tvMain,
      @NonNull TextViewCustom tvSecond) {
    this.rootView = rootView;
    this.btnIdenSubmit = btnIdenSubmit;
    this.guideline = guideline;
    this.imvTop = imvTop;
    this.rootViewBanner = rootViewBanner;
    this.tvMain = tvMain;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogiden2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogiden2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false here means parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, and the binding still wraps the dialog root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_dialogiden2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogiden2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reaches the error path naming
    // the exact missing view. For example, a layout without imv_top fails with that resource name
    // after the button and guideline were already found.
    missingId: {
      id = R.id.btn_iden_submit;
      Button btnIdenSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnIdenSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_top;
      ImageView imvTop = ViewBindings.findChildViewById(rootView, id);
      if (imvTop == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is used. A root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rootViewBanner = (RelativeLayout) rootView;

      id = R.id.tv_main;
      TextViewCustom tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextViewCustom tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new LayoutDialogiden2Binding((RelativeLayout) rootView, btnIdenSubmit, guideline,
          imvTop, rootViewBanner, tvMain, tvSecond);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
