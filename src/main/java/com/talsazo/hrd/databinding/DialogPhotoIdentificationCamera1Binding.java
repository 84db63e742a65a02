/*
 * Binds the eleven child views of the dialog_photo_identification_camera_1 layout to typed final
 * fields: three ConstraintLayouts, an info icon, a NestedScrollView, a ProgressBar, four text
 * views and a plain View. Callers obtain an instance from an inflate overload, which inflates
 * detached and then calls bind, or from bind directly on an existing tree. bind resolves each id
 * in turn below the given root and stops at the first one absent, throwing with its name. Only
 * when every lookup succeeds does it wrap the RelativeLayout root and the found views in a new
 * binding. getRoot then hands that root back.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means instances come only from bind, which guarantees every field is
 * non-null when one exists.
 */
public final class DialogPhotoIdentificationCamera1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnConfirmProgress;

  @NonNull
  public final ConstraintLayout btnSetting;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final NestedScrollView layoutDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvConfirmBtn;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvSetting;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted, and
   * callers get no narrower type to work with.
   */
  @NonNull
  public final View viewline1;

  private DialogPhotoIdentificationCamera1Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnConfirmProgress, @NonNull ConstraintLayout btnSetting,
      @NonNull ImageView imgInfo, @NonNull ConstraintLayout layout1,
      @NonNull NestedScrollView layoutDescription, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvConfirmBtn, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvSetting, @NonNull TextViewCustom tvTitle, @NonNull View viewline1) {
    this.rootView = rootView;
    this.btnConfirmProgress = btnConfirmProgress;
    this.btnSetting = btnSetting;
    this.imgInfo = imgInfo;
    this.layout1 = layout1;
    this.layoutDescription = layoutDescription;
    this.progressBar = progressBar;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvDesc = tvDesc;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.viewline1 = viewline1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoIdentificationCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoIdentificationCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here, because with true the inflater would return parent
    // instead of the layout root and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_photo_identification_camera_1, parent, false);
    // This path dereferences parent, so attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoIdentificationCamera1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // break out of this labeled block is the only way to reach the throw below, and id holds the
    // failing resource at that moment.
    missingId: {
      // Order matters for reporting: with btnSetting and tvTitle both absent, the first failure is
      // at btnSetting, so only that id reaches the message.
      id = R.id.btnConfirmProgress;
      ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProgress == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ConstraintLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      NestedScrollView layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvConfirmBtn;
      TextViewCustom tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextViewCustom tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewline1;
      View viewline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewline1 == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point; the cast still requires the root itself to be
      // a RelativeLayout, or ClassCastException is thrown.
      return new DialogPhotoIdentificationCamera1Binding((RelativeLayout) rootView,
          btnConfirmProgress, btnSetting, imgInfo, layout1, layoutDescription, progressBar,
          tvConfirmBtn, tvDesc, tvSetting, tvTitle, viewline1);
    }
    // Reached only through a break, when id is the resource that was not found under rootView. The
    // message carries its full resource name, for example "com.talsazo.hrd:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
