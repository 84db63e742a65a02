/*
 * Wraps a layout whose root is a single RadioButton, so the binding has no child fields and
 * getRoot returns that button. bind performs no id lookups; it only checks for null and casts.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class VhLearningRequestRadioButtonItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private VhLearningRequestRadioButtonItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_learning_request_radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestRadioButtonItemBinding bind(@NonNull View rootView) {
    // bind is public and can be called directly, so a null root fails here with the message
    // rootView. Without this check it would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RadioButton.
    return new VhLearningRequestRadioButtonItemBinding((RadioButton) rootView);
  }
}
