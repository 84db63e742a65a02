/*
 * Holds the views of the dialog_error layout: a ConstraintLayout root with one LinearLayout, one
 * ImageView and three custom text views. The layout is either inflated here or an existing tree is
 * bound. Both routes end in bind, which fails on the first of the five views it cannot find, in
 * field order.
 */
package com.talsazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.core.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of dialog_error, named as ErrorDialog reads them: d the image, j the title, g the description, c the button and i its label.
 */
public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextViewCustom g;

  @NonNull
  public final TextViewCustom i;

  @NonNull
  public final TextViewCustom j;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout c, @NonNull ImageView d, @NonNull TextViewCustom g, @NonNull TextViewCustom i, @NonNull TextViewCustom j) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.g = g;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params and
    // returns the root itself. The root is added only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means a break ran, and id then holds the missing view.
    // For example, when c and d are found and g is not, the message names g.
    missingId: {
      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.g;
      TextViewCustom g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      TextViewCustom i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextViewCustom j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The cast runs only once all five children are found. A root of another class fails here
      // with a ClassCastException.
      return new DialogErrorBinding((ConstraintLayout) rootView, c, d, g, i, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
