/*
 * Gives typed access to the layout_title_edit_text_decimal_number layout, whose LinearLayout root
 * contains an etAnswer field and a tvTitle label. inflate creates the view tree and bind resolves
 * the two children, throwing instead of returning a binding with a missing view.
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

public final class LayoutTitleEditTextDecimalNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static LayoutTitleEditTextDecimalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleEditTextDecimalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives matching layout parameters; adding to the parent
    // is left to the addView call that follows.
    View root = inflater.inflate(R.layout.layout_title_edit_text_decimal_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleEditTextDecimalNumberBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout without etAnswer breaks out at once with id equal to R.id.etAnswer,
    // and the exception message ends with that id's full resource name.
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

      return new LayoutTitleEditTextDecimalNumberBinding((LinearLayout) rootView, etAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutTitleEditTextDecimalNumberBinding(@NonNull LinearLayout rootView,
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
