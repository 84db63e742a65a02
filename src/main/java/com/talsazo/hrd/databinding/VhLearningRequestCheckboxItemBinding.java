/*
 * Binds the vh_learning_request_checkbox_item layout, whose root view is itself an
 * AppCompatCheckBox. bind does no id lookups; it checks for null and casts the root, so checkBox
 * and getRoot() return the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class VhLearningRequestCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private VhLearningRequestCheckboxItemBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the checkbox's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the checkbox itself. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestCheckboxItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" rather than
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

    return new VhLearningRequestCheckboxItemBinding((AppCompatCheckBox) rootView, checkBox);
  }
}
