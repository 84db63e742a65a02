/*
 * Wraps the vh_const_center layout, whose root is a ConstraintLayout with two TextViewCustom
 * children, in an object that exposes those children as final fields. inflate builds the view tree
 * and passes it to bind, and bind alone accepts a tree inflated elsewhere. Every path ends in
 * bind, which resolves each child id and throws if one cannot be found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhConstCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom code;

  @NonNull
  public final TextViewCustom name;

  private VhConstCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom code,
      @NonNull TextViewCustom name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhConstCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhConstCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params and the view is not attached here.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_const_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhConstCenterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.code;
      TextViewCustom code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewCustom name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new VhConstCenterBinding((ConstraintLayout) rootView, code, name);
    }
    // Reached only through a break. At that point id names the first lookup that returned null,
    // such as R.id.name when code was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
