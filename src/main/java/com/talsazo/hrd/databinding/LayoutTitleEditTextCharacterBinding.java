/*
 * Wraps the layout_title_edit_text_character view tree in an object with typed references to its
 * root LinearLayout, the etAnswer edit field and the tvTitle label. Both inflate overloads inflate
 * the layout and hand the result to bind, which resolves the two children once.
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

public final class LayoutTitleEditTextCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static LayoutTitleEditTextCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleEditTextCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout parameters and the view is
    // attached by hand below; parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_edit_text_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleEditTextCharacterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the id of the first missing view; if
    // etAnswer is found but tvTitle is not, the message carries the tvTitle resource name.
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

      return new LayoutTitleEditTextCharacterBinding((LinearLayout) rootView, etAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private LayoutTitleEditTextCharacterBinding(@NonNull LinearLayout rootView,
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
