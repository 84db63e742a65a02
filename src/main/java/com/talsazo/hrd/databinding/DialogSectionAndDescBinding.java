/*
 * Gives typed, final references to the views of the dialog_section_and_desc layout: a FrameLayout
 * root and eleven children, among them close and confirm controls, status and date rows, and
 * title, section, description and status labels. The inflate overloads create the layout and
 * delegate to bind, which looks up each child beneath the root and builds the object through the
 * private constructor only when every ID is found. A missing child ends the search and is reported
 * by resource name in a NullPointerException, so no partial binding is ever returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSectionAndDescBinding implements ViewBinding {
  /**
   * Cast to FrameLayout only in bind's final return, after all lookups, so a wrong root type
   * surfaces as ClassCastException rather than a missing-ID message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvSection;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogSectionAndDescBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imageView2,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutStatus, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvSection,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imageView2 = imageView2;
    this.imgStatus = imgStatus;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvSection = tvSection;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the root in XML are not applied.
   */
  @NonNull
  public static DialogSectionAndDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is then called on
   * it.
   */
  @NonNull
  public static DialogSectionAndDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind expects, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_section_and_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must come from this layout; only its descendants are searched.
   */
  @NonNull
  public static DialogSectionAndDescBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // On a failed lookup the break skips to the throw with id still set; if layout_date were
    // missing, id would be R.id.layout_date after four successful lookups.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextViewCustom tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven children were found.
      return new DialogSectionAndDescBinding((FrameLayout) rootView, btnClose, btnConfirm,
          imageView2, imgStatus, layoutDate, layoutStatus, tvDate, tvDesc, tvSection, tvStatus,
          tvTitle);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
