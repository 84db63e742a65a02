/*
 * Turns the dialog_success_custom layout into a holder with seven non-null child views plus the
 * RelativeLayout root. Both inflate overloads end in bind, which performs the lookups in a fixed
 * order and only then calls the private constructor, so any instance returned has every field set.
 * If a child cannot be found, construction is abandoned and a NullPointerException reports which
 * ID was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogSuccessCustomBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Declared as plain View, so no subtype is required of the layout element with this ID.
   */
  @NonNull
  public final View lineBtnSubmit;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogSuccessCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutTitle, @NonNull View lineBtnSubmit,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvSubmit,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgAlert = imgAlert;
    this.layoutTitle = layoutTitle;
    this.lineBtnSubmit = lineBtnSubmit;
    this.tvDetail = tvDetail;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout params come from the layout alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the manual addView below keeps the return value as the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_success_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order of checks is btn_submit, img_alert, layout_title, line_btn_submit, tv_detail,
    // tv_submit, tv_title. A missing img_alert stops the block before layout_title is even looked
    // up.
    missingId: {
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_btn_submit;
      View lineBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-RelativeLayout root passes all lookups yet fails this cast with ClassCastException.
      return new DialogSuccessCustomBinding((RelativeLayout) rootView, btnSubmit, imgAlert,
          layoutTitle, lineBtnSubmit, tvDetail, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
