/*
 * Binds the layout_title_edit_text_character_limit layout, exposing its LinearLayout root plus an
 * etAnswer input and a tvTitle heading as final fields. Callers either inflate a fresh copy or
 * bind an existing view; both paths end in bind, which fails fast when a child is absent.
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

public final class LayoutTitleEditTextCharacterLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static LayoutTitleEditTextCharacterLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleEditTextCharacterLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_edit_text_character_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleEditTextCharacterLimitBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order, etAnswer then tvTitle, and the first absent one stops
    // the search; the thrown NullPointerException names it through getResourceName, so a layout
    // lacking both reports only etAnswer.
    missingId: {
      id = R.id.etAnswer;
      EditTextCustom etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutTitleEditTextCharacterLimitBinding((LinearLayout) rootView, etAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutTitleEditTextCharacterLimitBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom etAnswer, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
