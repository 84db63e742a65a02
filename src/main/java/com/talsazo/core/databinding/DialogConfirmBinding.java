/*
 * Holds the views of the dialog_confirm layout under a ConstraintLayout root: two MaterialButton
 * fields, three ImageView fields, a nested ConstraintLayout and three custom text views. Both
 * inflate paths end in bind. bind looks up the nine views in field order and throws a
 * NullPointerException naming the first one it does not find.
 */
package com.talsazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.talsazo.core.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of dialog_confirm, named as ConfirmDialog reads them: m title, n detail, k subtitle, g and f the icons, d the close icon, j the button row with c (cancel) and e (confirm).
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final MaterialButton e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ConstraintLayout j;

  @NonNull
  public final TextViewCustom k;

  @NonNull
  public final TextViewCustom m;

  @NonNull
  public final TextViewCustom n;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton c, @NonNull ImageView d, @NonNull MaterialButton e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ConstraintLayout j, @NonNull TextViewCustom k, @NonNull TextViewCustom m, @NonNull TextViewCustom n) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.j = j;
    this.k = k;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent and
    // returns the root rather than the parent. The root is added by hand only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the failed view. With j
    // absent, for example, c through g are found first and the message names j's resource.
    missingId: {
      id = R.id.c;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      MaterialButton e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.j;
      // The lookup searches below the root, so j is a different ConstraintLayout from rootView
      // even though both have the same type.
      ConstraintLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextViewCustom k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.m;
      TextViewCustom m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextViewCustom n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new DialogConfirmBinding((ConstraintLayout) rootView, c, d, e, f, g, j, k, m, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
