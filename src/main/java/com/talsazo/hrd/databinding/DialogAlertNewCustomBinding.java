/*
 * Binds the dialog_alert_new_custom layout, with a LinearLayout root, to eleven typed child
 * fields. Both inflate overloads end in bind, which looks up each child by id in declaration
 * order. It builds an instance only when all eleven are present; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and assigned once, so
 * they keep pointing at the views of the tree that was bound.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogAlertNewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom btnConfirm;

  /**
   * A ConstraintLayout, not a text view. The lookup's assignment throws ClassCastException if this
   * id names a view of another class.
   */
  @NonNull
  public final ConstraintLayout btnConfirmProgress;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so any kind of view carrying the id layoutLine1 satisfies the lookup; the
   * same holds for layoutLine2.
   */
  @NonNull
  public final View layoutLine1;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitleHeader;

  private DialogAlertNewCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnCancel, @NonNull ImageView btnClose,
      @NonNull TextViewCustom btnConfirm, @NonNull ConstraintLayout btnConfirmProgress,
      @NonNull ImageView icon, @NonNull View layoutLine1, @NonNull View layoutLine2,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvTitleHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnConfirmProgress = btnConfirmProgress;
    this.icon = icon;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's own layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which is what bind expects. Attaching happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_alert_new_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNewCustomBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if the tree holds btnCancel and btnClose but no btnConfirm, the third check breaks
    // out with id equal to R.id.btnConfirm, and the eight later children are never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutLine1;
      View layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tvTitleHeader;
      TextViewCustom tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      return new DialogAlertNewCustomBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnConfirm, btnConfirmProgress, icon, layoutLine1, layoutLine2, progressBar,
          tvDescription, tvDetail, tvTitleHeader);
    }
    // getResourceName gives a package:type/entry string, so for the case above the message ends in
    // id/btnConfirm. An id unknown to the resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
