/*
 * Gives typed access to a dialog layout with a RelativeLayout root containing an EditTextCustom
 * note field and its surrounding layouts, plus warning and specify sections. It also has title,
 * description, alert, note-limit and bottom-note text views, confirm and cancel labels, a close
 * image and two plain divider views. inflate builds the tree and hands it to bind. bind resolves
 * all 16 children in a fixed order and returns a fully populated binding, or throws naming the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogConfirmCancelContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edtNote is the only input view here. tvNoteLimit is a separate text view, and this class does
   * not connect the two.
   */
  @NonNull
  public final EditTextCustom edtNote;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutEditNoteText;

  @NonNull
  public final LinearLayout layoutSpecify;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvBtmNote;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvConfirm;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvNoteLimit;

  @NonNull
  public final TextViewCustom tvSpecify;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * tvdorkjun is a required TextViewCustom like the others. bind fails when it is missing, just as
   * for any other child.
   */
  @NonNull
  public final TextViewCustom tvdorkjun;

  /**
   * viewline1 and viewline2 are typed as plain View, so any widget class at those ids passes bind.
   */
  @NonNull
  public final View viewline1;

  @NonNull
  public final View viewline2;

  /**
   * Private, so instances come only from bind, which has null-checked each of the 16 children
   * first.
   */
  private DialogConfirmCancelContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextCustom edtNote, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutEditNoteText, @NonNull LinearLayout layoutSpecify,
      @NonNull LinearLayout layoutWarning, @NonNull TextViewCustom tvAlert,
      @NonNull TextViewCustom tvBtmNote, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvConfirm, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvNoteLimit, @NonNull TextViewCustom tvSpecify,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvdorkjun, @NonNull View viewline1,
      @NonNull View viewline2) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.imgClose = imgClose;
    this.layoutEditNoteText = layoutEditNoteText;
    this.layoutSpecify = layoutSpecify;
    this.layoutWarning = layoutWarning;
    this.tvAlert = tvAlert;
    this.tvBtmNote = tvBtmNote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvNoteLimit = tvNoteLimit;
    this.tvSpecify = tvSpecify;
    this.tvTitle = tvTitle;
    this.tvdorkjun = tvdorkjun;
    this.viewline1 = viewline1;
    this.viewline2 = viewline2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCancelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCancelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params, and attaching happens via addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_cancel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCancelContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    // id holds whichever id was being searched when the block breaks. For example, with tvCancel
    // and tvTitle both absent, the message names tvCancel because it is looked up first.
    missingId: {
      id = R.id.edtNote;
      // The result is assigned as EditTextCustom. A view of another, unrelated class at this id
      // throws ClassCastException rather than the missing-view message.
      EditTextCustom edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutEditNoteText;
      ConstraintLayout layoutEditNoteText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditNoteText == null) {
        break missingId;
      }

      id = R.id.layoutSpecify;
      LinearLayout layoutSpecify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecify == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvBtmNote;
      TextViewCustom tvBtmNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmNote == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextViewCustom tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNoteLimit;
      TextViewCustom tvNoteLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLimit == null) {
        break missingId;
      }

      id = R.id.tvSpecify;
      TextViewCustom tvSpecify = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvdorkjun;
      TextViewCustom tvdorkjun = ViewBindings.findChildViewById(rootView, id);
      if (tvdorkjun == null) {
        break missingId;
      }

      id = R.id.viewline1;
      View viewline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewline1 == null) {
        break missingId;
      }

      // viewline2 is the 16th and last lookup. Passing its check means every required child
      // exists.
      id = R.id.viewline2;
      View viewline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewline2 == null) {
        break missingId;
      }

      // The argument order must match the constructor. Eight adjacent TextViewCustom parameters
      // mean a swap compiles but silently stores views under the wrong field names.
      return new DialogConfirmCancelContentBinding((RelativeLayout) rootView, edtNote, imgClose,
          layoutEditNoteText, layoutSpecify, layoutWarning, tvAlert, tvBtmNote, tvCancel, tvConfirm,
          tvDesc, tvNoteLimit, tvSpecify, tvTitle, tvdorkjun, viewline1, viewline2);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
