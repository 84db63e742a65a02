/*
 * Binds the vh_activity_upload_file layout: a LinearLayout root holding two custom buttons, a
 * custom edit text, an image view, three LinearLayouts, a RecyclerView and seven custom text
 * views. inflate creates the tree detached and passes it to bind, which looks up all fifteen
 * children in alphabetical field order and stops at the first missing one, throwing a
 * NullPointerException that names its resource. No public field aliases the root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhActivityUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnClear;

  @NonNull
  public final ButtonCustom btnSubmit;

  /**
   * Typed as a LinearLayout; if the layout gives this id another view type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnUpload;

  /**
   * The only editable view bound here; bind only finds it and attaches no listeners.
   */
  @NonNull
  public final EditTextCustom edtNote;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvLimited;

  @NonNull
  public final TextViewCustom tvNote;

  @NonNull
  public final TextViewCustom tvNoteHeader;

  @NonNull
  public final TextViewCustom tvNoteLimit;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUpload;

  /**
   * Arguments are positional and many share a type, so the order in bind's constructor call must
   * match this list exactly; swapping two text views compiles but binds each field to the other's
   * view.
   */
  private VhActivityUploadFileBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom btnClear,
      @NonNull ButtonCustom btnSubmit, @NonNull LinearLayout btnUpload,
      @NonNull EditTextCustom edtNote, @NonNull ImageView imgUpload,
      @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutNote,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvLimited,
      @NonNull TextViewCustom tvNote, @NonNull TextViewCustom tvNoteHeader,
      @NonNull TextViewCustom tvNoteLimit, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvUpload) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.edtNote = edtNote;
    this.imgUpload = imgUpload;
    this.layoutBtn = layoutBtn;
    this.layoutNote = layoutNote;
    this.rvItem = rvItem;
    this.tvLimited = tvLimited;
    this.tvNote = tvNote;
    this.tvNoteHeader = tvNoteHeader;
    this.tvNoteLimit = tvNoteLimit;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned root is the inflated view; the manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_activity_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityUploadFileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which view is reported when several are missing; a missing btnClear
      // is reported even if every other view is absent too.
      id = R.id.btnClear;
      ButtonCustom btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditTextCustom edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      // rvItem is only located here; bind sets no adapter or layout manager on it.
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvLimited;
      TextViewCustom tvLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextViewCustom tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteHeader;
      TextViewCustom tvNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteHeader == null) {
        break missingId;
      }

      id = R.id.tvNoteLimit;
      TextViewCustom tvNoteLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLimit == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast unchecked only after every lookup succeeds, so a root that is not a
      // LinearLayout passes all the lookups and then fails here with ClassCastException.
      return new VhActivityUploadFileBinding((LinearLayout) rootView, btnClear, btnSubmit, btnUpload,
          edtNote, imgUpload, layoutBtn, layoutNote, rvItem, tvLimited, tvNote, tvNoteHeader,
          tvNoteLimit, tvSubTitle, tvTitle, tvUpload);
    }
    // Example: with tvNoteHeader absent, lookups pass through tvNote, the next check breaks with
    // id equal to R.id.tvNoteHeader, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
