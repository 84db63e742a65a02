/*
 * Wraps the view_text_spinner layout, whose root is itself the TextViewCustom exposed as tvName,
 * so getRoot and tvName return the same object. inflate builds the single view, and bind casts it
 * with no child lookup.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTextSpinnerBinding implements ViewBinding {
  /**
   * Same object as tvName.
   */
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom tvName;

  private ViewTextSpinnerBinding(@NonNull TextViewCustom rootView, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.view_text_spinner, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextSpinnerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException carrying the parameter name before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself, so no id lookup is needed; a root of any other type throws
    // ClassCastException here.
    TextViewCustom tvName = (TextViewCustom) rootView;

    return new ViewTextSpinnerBinding((TextViewCustom) rootView, tvName);
  }
}
