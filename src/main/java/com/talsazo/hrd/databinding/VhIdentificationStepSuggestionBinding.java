/*
 * Binds the vh_identification_step_suggestion layout, whose root is itself an AppCompatImageView
 * with no children to look up. The holder wraps only that root, and bind performs a null check and
 * a cast.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhIdentificationStepSuggestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private VhIdentificationStepSuggestionBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdentificationStepSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the image gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdentificationStepSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the image itself; attaching it then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_identification_step_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdentificationStepSuggestionBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so the check throws a NullPointerException naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatImageView fails here with ClassCastException.
    return new VhIdentificationStepSuggestionBinding((AppCompatImageView) rootView);
  }
}
