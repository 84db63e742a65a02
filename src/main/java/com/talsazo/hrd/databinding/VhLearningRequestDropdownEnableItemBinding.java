/*
 * Binds the enabled dropdown item layout, whose root is a lone TextViewCustom, so the binding
 * holds one view under two names, text1 and the root. inflate creates the view, and bind
 * null-checks and casts it without any child lookups.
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

public final class VhLearningRequestDropdownEnableItemBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom text1;

  private VhLearningRequestDropdownEnableItemBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestDropdownEnableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestDropdownEnableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only and is not attached to here. The add below fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.vh_learning_request_dropdown_enable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestDropdownEnableItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is caught here and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is raised here if the view passed in is some other type.
    TextViewCustom text1 = (TextViewCustom) rootView;

    return new VhLearningRequestDropdownEnableItemBinding((TextViewCustom) rootView, text1);
  }
}
