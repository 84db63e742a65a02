/*
 * Binds the disabled dropdown item layout, whose root is itself a TextViewCustom, so text1 and
 * getRoot return the same view. inflate builds the view, and bind only null-checks and casts it,
 * with no child lookups.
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

public final class VhLearningRequestDropdownDisableItemBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom text1;

  private VhLearningRequestDropdownDisableItemBinding(@NonNull TextViewCustom rootView,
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
  public static VhLearningRequestDropdownDisableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestDropdownDisableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. The add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_dropdown_disable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestDropdownDisableItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because @NonNull is not enforced at run time. The exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextViewCustom fails here with ClassCastException.
    TextViewCustom text1 = (TextViewCustom) rootView;

    return new VhLearningRequestDropdownDisableItemBinding((TextViewCustom) rootView, text1);
  }
}
