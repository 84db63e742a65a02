/*
 * Binds the sixteen child views of the dialog_playlist_setting layout to typed final fields. They
 * are three text-style buttons and a close icon, two checkboxes with their ConstraintLayout rows,
 * a detail container, two divider Views and six text views. The inflate overloads create the
 * layout detached, attach it only on request, and hand the root to bind. bind looks up each id
 * below that root in declaration order. It fails fast with the first missing one, or builds the
 * holder around the LinearLayout root. Callers then read the fields directly and get the root from
 * getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A bound instance never changes which views it points at; rebinding after a new inflation needs a
 * new call to bind or inflate.
 */
public final class DialogPlaylistSettingBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and exposed only through getRoot, which returns
   * it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack and btnConfirm are TextViewCustom rather than Button, so any click behaviour is set on
   * the text views themselves by the caller.
   */
  @NonNull
  public final TextViewCustom btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom btnConfirm;

  @NonNull
  public final CheckBox checkBoxDuplicate;

  @NonNull
  public final CheckBox checkBoxFollow;

  @NonNull
  public final ConstraintLayout layoutCheckBoxDuplicate;

  @NonNull
  public final ConstraintLayout layoutCheckBoxFollow;

  @NonNull
  public final LinearLayout layoutDetail;

  /**
   * layoutLine1 and layoutLine2 are plain Views, so any view class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View layoutLine1;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final TextViewCustom tvDescDuplicate;

  @NonNull
  public final TextViewCustom tvDescFollow;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleDuplicate;

  @NonNull
  public final TextViewCustom tvTitleFollow;

  @NonNull
  public final TextViewCustom tvTitleHeader;

  private DialogPlaylistSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnBack, @NonNull ImageView btnClose,
      @NonNull TextViewCustom btnConfirm, @NonNull CheckBox checkBoxDuplicate,
      @NonNull CheckBox checkBoxFollow, @NonNull ConstraintLayout layoutCheckBoxDuplicate,
      @NonNull ConstraintLayout layoutCheckBoxFollow, @NonNull LinearLayout layoutDetail,
      @NonNull View layoutLine1, @NonNull View layoutLine2, @NonNull TextViewCustom tvDescDuplicate,
      @NonNull TextViewCustom tvDescFollow, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitleDuplicate, @NonNull TextViewCustom tvTitleFollow,
      @NonNull TextViewCustom tvTitleHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.checkBoxDuplicate = checkBoxDuplicate;
    this.checkBoxFollow = checkBoxFollow;
    this.layoutCheckBoxDuplicate = layoutCheckBoxDuplicate;
    this.layoutCheckBoxFollow = layoutCheckBoxFollow;
    this.layoutDetail = layoutDetail;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.tvDescDuplicate = tvDescDuplicate;
    this.tvDescFollow = tvDescFollow;
    this.tvTitle = tvTitle;
    this.tvTitleDuplicate = tvTitleDuplicate;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root, the view bind
    // needs; attaching, if requested, is done right after.
    View root = inflater.inflate(R.layout.dialog_playlist_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets any failed lookup break straight to the error path with id still holding the
    // resource that was not found; success returns from inside and never reaches the code after
    // the block.
    missingId: {
      // Sixteen lookups run in this order. If checkBoxFollow and tvTitleHeader were both missing,
      // the exception would name checkBoxFollow, the fifth lookup, and never get to the sixteenth.
      id = R.id.btnBack;
      TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.checkBoxDuplicate;
      CheckBox checkBoxDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDuplicate == null) {
        break missingId;
      }

      id = R.id.checkBoxFollow;
      CheckBox checkBoxFollow = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFollow == null) {
        break missingId;
      }

      id = R.id.layoutCheckBoxDuplicate;
      ConstraintLayout layoutCheckBoxDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBoxDuplicate == null) {
        break missingId;
      }

      id = R.id.layoutCheckBoxFollow;
      ConstraintLayout layoutCheckBoxFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBoxFollow == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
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

      id = R.id.tvDescDuplicate;
      TextViewCustom tvDescDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDuplicate == null) {
        break missingId;
      }

      id = R.id.tvDescFollow;
      TextViewCustom tvDescFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFollow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDuplicate;
      TextViewCustom tvTitleDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuplicate == null) {
        break missingId;
      }

      id = R.id.tvTitleFollow;
      TextViewCustom tvTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextViewCustom tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The LinearLayout cast holds only when the layout root is a LinearLayout; another root
      // class would throw ClassCastException here despite all children being found.
      return new DialogPlaylistSettingBinding((LinearLayout) rootView, btnBack, btnClose, btnConfirm,
          checkBoxDuplicate, checkBoxFollow, layoutCheckBoxDuplicate, layoutCheckBoxFollow,
          layoutDetail, layoutLine1, layoutLine2, tvDescDuplicate, tvDescFollow, tvTitle,
          tvTitleDuplicate, tvTitleFollow, tvTitleHeader);
    }
    // The int id is turned back into its full resource name so the error identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
