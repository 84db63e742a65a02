/*
 * Binds the dialog_alert_upload layout, rooted at a LinearLayout, to seven typed child fields.
 * inflate creates the tree, and bind fills the fields by id lookups in declaration order. An
 * instance is built only when all seven are found; otherwise a NullPointerException names the
 * first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogAlertUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnConfirm;

  @NonNull
  public final ConstraintLayout btnConfirmProgress;

  /**
   * An AppCompatImageView, so the view behind the id icon must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Plain View type: any view with the id layoutLine2 passes.
   */
  @NonNull
  public final View layoutLine2;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private DialogAlertUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnConfirm, @NonNull ConstraintLayout btnConfirmProgress,
      @NonNull AppCompatImageView icon, @NonNull View layoutLine2,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmProgress = btnConfirmProgress;
    this.icon = icon;
    this.layoutLine2 = layoutLine2;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root gets no container layout
    // parameters until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the layout root. The root is
    // attached by hand below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertUploadBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: a tree missing only tvDetail passes the first five checks, then breaks out with id
    // set to R.id.tvDetail, so tvTitle is never looked up.
    missingId: {
      id = R.id.btnConfirm;
      TextViewCustom btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmProgress;
      ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout's root is not a LinearLayout, even after
      // every child was found.
      return new DialogAlertUploadBinding((LinearLayout) rootView, btnConfirm, btnConfirmProgress,
          icon, layoutLine2, tvDescription, tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
