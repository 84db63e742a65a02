/*
 * Binds a small dialog layout with a ConstraintLayout root, a MaterialButton, a description text
 * view and an inner LinearLayout. Both inflate overloads pass the new tree to bind. bind fetches
 * the three children by id and throws with the name of the first one it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextViewCustom desc;

  /**
   * main is a LinearLayout child found by id. It is a separate view from the ConstraintLayout root
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  private DialogCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextViewCustom desc,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.desc = desc;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater fit layout params to it without attaching.
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    // The order is btnConfirm, then desc, then main. With desc and main both absent, the message
    // names desc.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewCustom desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException.
      return new DialogCompleteBinding((ConstraintLayout) rootView, btnConfirm, desc, main);
    }
    // Turns the int id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
