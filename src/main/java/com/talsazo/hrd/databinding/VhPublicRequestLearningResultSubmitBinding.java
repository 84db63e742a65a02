/*
 * Binds the vh_public_request_learning_result_submit layout to final fields. The layout is a
 * LinearLayout root with a button row holding clear and submit buttons. inflate inflates the
 * layout and calls bind, which resolves the three children in order and throws with the first
 * missing id. When all three are found, the private constructor stores them.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestLearningResultSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnClear;

  @NonNull
  public final ButtonCustom btnSubmit;

  @NonNull
  public final LinearLayout layoutBtn;

  private VhPublicRequestLearningResultSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnClear, @NonNull ButtonCustom btnSubmit,
      @NonNull LinearLayout layoutBtn) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.layoutBtn = layoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestLearningResultSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestLearningResultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based LayoutParams without
    // attaching it. A requested attach then uses addView, which throws NullPointerException on a
    // null parent.
    View root = inflater.inflate(R.layout.vh_public_request_learning_result_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestLearningResultSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // If btnClear resolves but btnSubmit does not, id is still R.id.btnSubmit when the block
      // breaks. The message then names btnSubmit, and layoutBtn is never looked up.
      id = R.id.btnClear;
      ButtonCustom btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new VhPublicRequestLearningResultSubmitBinding((LinearLayout) rootView, btnClear,
          btnSubmit, layoutBtn);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
