/*
 * Holds typed references to the vh_learning_request_radio_button layout: a ConstraintLayout root
 * with a RadioGroup and a TextViewCustom. The inflate overloads build the tree and call bind,
 * which finds both children by id and then constructs the holder. No individual radio buttons are
 * bound here, so code that needs them must reach them through radioGroup.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; with attachToRoot true the inflater would
    // return the parent, and bind would search that instead of this layout.
    View root = inflater.inflate(R.layout.vh_learning_request_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // radioGroup is searched first, so a layout missing both views reports radioGroup.
    // tvViewAnswer is searched only once radioGroup has been found.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when bind is given a root of a
      // different type.
      return new VhLearningRequestRadioButtonBinding((ConstraintLayout) rootView, radioGroup,
          tvViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
