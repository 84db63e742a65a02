/*
 * Binds the vh_public_request_learning_result_note layout to public final fields. The layout has a
 * LinearLayout root holding a note editor, its container, a header with an optional marker, and
 * label texts. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * seven children one at a time and throws on the first absent id, so a returned binding has every
 * field set. The fields are not reassigned after construction.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestLearningResultNoteBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtNote;

  /**
   * Shares its id name with a field in the attachment binding. Each binding searches only under
   * its own root, so the two lookups stay apart.
   */
  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutNoteHeader;

  @NonNull
  public final TextViewCustom tvNote;

  @NonNull
  public final TextViewCustom tvNoteHeader;

  @NonNull
  public final TextViewCustom tvNoteLimit;

  /**
   * Private, so instances come only from bind, once all seven children have been found.
   */
  private VhPublicRequestLearningResultNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtNote, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutNote, @NonNull LinearLayout layoutNoteHeader,
      @NonNull TextViewCustom tvNote, @NonNull TextViewCustom tvNoteHeader,
      @NonNull TextViewCustom tvNoteLimit) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.iconOptional = iconOptional;
    this.layoutNote = layoutNote;
    this.layoutNoteHeader = layoutNoteHeader;
    this.tvNote = tvNote;
    this.tvNoteHeader = tvNoteHeader;
    this.tvNoteLimit = tvNoteLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestLearningResultNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestLearningResultNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, not the parent. Adding to
    // parent, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_public_request_learning_result_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestLearningResultNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // If edtNote and iconOptional resolve but layoutNote is absent, the break leaves id at
      // R.id.layoutNote and the message names it. The remaining four lookups are skipped.
      id = R.id.edtNote;
      EditTextCustom edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutNoteHeader;
      LinearLayout layoutNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteHeader == null) {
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

      // Casting the root assumes a LinearLayout. Any other root type throws ClassCastException
      // here, even after all children were found.
      return new VhPublicRequestLearningResultNoteBinding((LinearLayout) rootView, edtNote,
          iconOptional, layoutNote, layoutNoteHeader, tvNote, tvNoteHeader, tvNoteLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
