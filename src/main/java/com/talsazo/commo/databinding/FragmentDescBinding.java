/*
 * Binds the fragment_desc layout to an included bar layout and the tvDesc text. bind wraps the
 * include's root in a nested LayoutBarBinding and then looks up tvDesc, throwing on the first id
 * not found.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bar layout, built by LayoutBarBinding.bind on its root.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final TextViewCustom tvDesc;

  private FragmentDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull TextViewCustom tvDesc) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes layout parameters from parent without attaching. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // layoutBar is checked first, so if both views are missing, the message names layoutBar.
    missingId: {
      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // This runs before tvDesc is looked up, so the nested binding exists even when tvDesc is
      // then found to be missing.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentDescBinding((ConstraintLayout) rootView, binding_layoutBar, tvDesc);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
