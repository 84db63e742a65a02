/*
 * Holds typed references to the seven named views of the vh_learning_result_comment layout: a note
 * text field, its header and container, and the note's alert, header and limit labels. The inflate
 * methods produce the root view and hand it to bind. bind looks up each ID in the order written
 * and constructs the binding only when none is missing; otherwise it throws, naming the first
 * missing ID. The root is exposed through getRoot as a LinearLayoutCompat.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextCustom edtNote;

  /**
   * Uses the same ID name, icon_optional, as the certificate binding; bind searches only under the
   * root it is given, so the two layouts do not clash.
   */
  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayoutCompat layoutNote;

  @NonNull
  public final LinearLayoutCompat layoutNoteHeader;

  @NonNull
  public final TextViewCustom tvNoteAlert;

  @NonNull
  public final TextViewCustom tvNoteHeader;

  @NonNull
  public final TextViewCustom tvNoteLimit;

  private VhLearningResultCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextCustom edtNote, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayoutCompat layoutNote, @NonNull LinearLayoutCompat layoutNoteHeader,
      @NonNull TextViewCustom tvNoteAlert, @NonNull TextViewCustom tvNoteHeader,
      @NonNull TextViewCustom tvNoteLimit) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.iconOptional = iconOptional;
    this.layoutNote = layoutNote;
    this.layoutNoteHeader = layoutNoteHeader;
    this.tvNoteAlert = tvNoteAlert;
    this.tvNoteHeader = tvNoteHeader;
    this.tvNoteLimit = tvNoteLimit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningResultCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningResultCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attaching, if asked
    // for, is done by addView next.
    View root = inflater.inflate(R.layout.vh_learning_result_comment, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that failed, which the code after the block turns into a
    // readable name.
    missingId: {
      id = R.id.edt_note;
      EditTextCustom edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.icon_optional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayoutCompat layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_note_header;
      LinearLayoutCompat layoutNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteHeader == null) {
        break missingId;
      }

      id = R.id.tv_note_alert;
      TextViewCustom tvNoteAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAlert == null) {
        break missingId;
      }

      id = R.id.tv_note_header;
      TextViewCustom tvNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteHeader == null) {
        break missingId;
      }

      id = R.id.tv_note_limit;
      TextViewCustom tvNoteLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLimit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayoutCompat; any other type
      // fails with ClassCastException here even after all seven lookups pass.
      return new VhLearningResultCommentBinding((LinearLayoutCompat) rootView, edtNote,
          iconOptional, layoutNote, layoutNoteHeader, tvNoteAlert, tvNoteHeader, tvNoteLimit);
    }
    // Example: with edt_note present and icon_optional missing, the message names icon_optional.
    // It never names a later ID such as tv_note_limit, even if that one is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
