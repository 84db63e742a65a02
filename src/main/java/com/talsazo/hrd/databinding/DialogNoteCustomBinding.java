/*
 * Gives typed access to the thirteen views of the dialog_note_custom layout: two clickable
 * RelativeLayouts, an EditTextCustom, three LinearLayouts and seven TextViewCustom labels. inflate
 * builds the view tree and passes its root to bind; bind can also be called alone on a root
 * inflated elsewhere. bind checks the views one by one in a fixed order, and the object exists
 * only if all thirteen are present. A single absent view makes bind throw instead of returning a
 * partial binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogNoteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final EditTextCustom edtTextField;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextViewCustom textLimitCharacter;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvNoteTitle;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The order of
   * the parameters matches the order of the fields, not the order of the lookups in bind.
   */
  private DialogNoteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnSubmit,
      @NonNull EditTextCustom edtTextField, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutNote,
      @NonNull LinearLayout layoutTitle, @NonNull TextViewCustom textLimitCharacter,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvNoteTitle, @NonNull TextViewCustom tvSubmit,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtTextField = edtTextField;
    this.iconOptional = iconOptional;
    this.layoutComment = layoutComment;
    this.layoutNote = layoutNote;
    this.layoutTitle = layoutTitle;
    this.textLimitCharacter = textLimitCharacter;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvNoteTitle = tvNoteTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the dialog's own root, even when
    // parent is given. When attachToParent is true, the root is added afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_note_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on break, so it names the first missing
    // view. For example, if iconOptional and tvTitle are both absent, the checks stop at
    // iconOptional and the message names it.
    missingId: {
      id = R.id.btnCancel;
      // Only descendants of rootView are searched. The assignment casts the result to
      // RelativeLayout, so a view of a different class under this id throws ClassCastException.
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtTextField;
      // The layout must declare this id as EditTextCustom or a subclass of it; a plain EditText
      // would fail the cast on assignment.
      EditTextCustom edtTextField = ViewBindings.findChildViewById(rootView, id);
      if (edtTextField == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textLimitCharacter;
      TextViewCustom textLimitCharacter = ViewBindings.findChildViewById(rootView, id);
      if (textLimitCharacter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextViewCustom tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type; any other root class
      // throws ClassCastException.
      return new DialogNoteCustomBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          edtTextField, iconOptional, layoutComment, layoutNote, layoutTitle, textLimitCharacter,
          tvCancel, tvDetail, tvNoteTitle, tvSubmit, tvTitle);
    }
    // For example, a missing tvTitle gives "Missing required view with ID:
    // com.talsazo.hrd:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
