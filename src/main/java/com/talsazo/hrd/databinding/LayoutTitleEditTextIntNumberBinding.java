/*
 * Connects code to the layout_title_edit_text_int_number layout by holding its LinearLayout root,
 * the etAnswer entry field and the tvTitle label. The single-argument inflate delegates with no
 * parent, the three-argument one inflates and optionally attaches, and bind performs the checked
 * child lookups that all paths share.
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

public final class LayoutTitleEditTextIntNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static LayoutTitleEditTextIntNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleEditTextIntNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added only once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_title_edit_text_int_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleEditTextIntNumberBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the error after the labelled block can name the
    // missing view.
    int id;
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

      return new LayoutTitleEditTextIntNumberBinding((LinearLayout) rootView, etAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores views already verified non-null by bind.
   */
  private LayoutTitleEditTextIntNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom etAnswer, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view bind received, cast to LinearLayout.
    return rootView;
  }
}
