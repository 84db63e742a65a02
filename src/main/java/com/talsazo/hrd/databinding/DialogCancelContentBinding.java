/*
 * Wraps the dialog_cancel_content layout, a ConstraintLayout root with thirteen required child
 * views, in one object whose public final fields hold those views. Inflation always goes through
 * bind. bind looks the children up in a fixed order and either builds the binding with all
 * thirteen or throws, naming the first one it could not find. The fields are assigned once in the
 * private constructor and never change, so a binding stays tied to the view tree it was built
 * from.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCancelContentBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns; layoutButton is a separate ConstraintLayout inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnConfirm are MaterialButton instances, while btnClose, despite its prefix, is
   * a plain ImageView.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The only text-entry view in this layout, typed as EditTextCustom from the core view package
   * rather than a framework EditText.
   */
  @NonNull
  public final EditTextCustom edtNote;

  @NonNull
  public final ImageView imgWarningTitle;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutSpecify;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextViewCustom tvDescBottom;

  @NonNull
  public final TextViewCustom tvDescTop;

  @NonNull
  public final TextViewCustom tvSpecify;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Bound to the view with ID tvdorkjun, the last ID in the lookup order.
   */
  @NonNull
  public final TextViewCustom tvdorkjun;

  private DialogCancelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull EditTextCustom edtNote,
      @NonNull ImageView imgWarningTitle, @NonNull ConstraintLayout layoutButton,
      @NonNull LinearLayout layoutSpecify, @NonNull LinearLayout layoutWarning,
      @NonNull TextViewCustom tvDescBottom, @NonNull TextViewCustom tvDescTop,
      @NonNull TextViewCustom tvSpecify, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvdorkjun) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.edtNote = edtNote;
    this.imgWarningTitle = imgWarningTitle;
    this.layoutButton = layoutButton;
    this.layoutSpecify = layoutSpecify;
    this.layoutWarning = layoutWarning;
    this.tvDescBottom = tvDescBottom;
    this.tvDescTop = tvDescTop;
    this.tvSpecify = tvSpecify;
    this.tvTitle = tvTitle;
    this.tvdorkjun = tvdorkjun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is always the layout's own
    // root, which bind requires. Attaching, when asked, is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in ID order, btn_cancel first and tvdorkjun last, and the first failure wins. If
    // both edt_note and tv_title are missing, the message names edt_note, because its check comes
    // fourth and breaks before tv_title is searched.
    missingId: {
      id = R.id.btn_cancel;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.edt_note;
      EditTextCustom edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.img_warning_title;
      ImageView imgWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTitle == null) {
        break missingId;
      }

      id = R.id.layout_button;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_specify;
      LinearLayout layoutSpecify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecify == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.tv_desc_bottom;
      TextViewCustom tvDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc_top;
      TextViewCustom tvDescTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTop == null) {
        break missingId;
      }

      id = R.id.tv_specify;
      TextViewCustom tvSpecify = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvdorkjun;
      TextViewCustom tvdorkjun = ViewBindings.findChildViewById(rootView, id);
      if (tvdorkjun == null) {
        break missingId;
      }

      return new DialogCancelContentBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnConfirm, edtNote, imgWarningTitle, layoutButton, layoutSpecify, layoutWarning,
          tvDescBottom, tvDescTop, tvSpecify, tvTitle, tvdorkjun);
    }
    // Only reached by a break, with id holding the missing view's ID; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
