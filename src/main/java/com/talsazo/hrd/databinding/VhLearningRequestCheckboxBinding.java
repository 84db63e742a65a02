/*
 * Binds the vh_learning_request_checkbox layout, exposing a LinearLayoutCompat and a text view
 * under a root ConstraintLayout. The inflate methods create the view and pass it to bind, which
 * finds both children by id. bind throws with the first missing id instead of returning a partial
 * binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root for bind. Attaching happens afterwards through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // linearLayout is checked first, so it is the one reported if both ids are missing.
      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // Only reached after both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new VhLearningRequestCheckboxBinding((ConstraintLayout) rootView, linearLayout,
          tvViewAnswer);
    }
    // Turns the id of the failed lookup into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
