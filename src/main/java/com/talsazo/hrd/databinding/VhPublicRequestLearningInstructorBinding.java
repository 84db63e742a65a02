/*
 * Binds the views of the vh_public_request_learning_instructor layout, whose root is a
 * LinearLayout, to final typed fields: an editable instructor field, its container and three text
 * labels. Either inflate overload builds the layout and delegates to bind. bind looks up the five
 * children in order and throws on the first one that is missing, so only a complete set reaches
 * the private constructor. getRoot returns the same LinearLayout that bind received.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestLearningInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtInstructor;

  @NonNull
  public final LinearLayout layoutInstructor;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvInstructorAnswer;

  @NonNull
  public final TextViewCustom tvInstructorLimit;

  private VhPublicRequestLearningInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtInstructor, @NonNull LinearLayout layoutInstructor,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvInstructorAnswer,
      @NonNull TextViewCustom tvInstructorLimit) {
    this.rootView = rootView;
    this.edtInstructor = edtInstructor;
    this.layoutInstructor = layoutInstructor;
    this.tvInstructor = tvInstructor;
    this.tvInstructorAnswer = tvInstructorAnswer;
    this.tvInstructorLimit = tvInstructorLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestLearningInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestLearningInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here; attaching, when asked for, happens through
    // addView below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_public_request_learning_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestLearningInstructorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a null result breaks out, id still names the
      // missing view. For example, if edtInstructor and layoutInstructor resolve but tvInstructor
      // does not, the message names tvInstructor and the last two lookups never run. A view found
      // under the id but not of the declared type raises ClassCastException on assignment.
      id = R.id.edtInstructor;
      EditTextCustom edtInstructor = ViewBindings.findChildViewById(rootView, id);
      if (edtInstructor == null) {
        break missingId;
      }

      id = R.id.layoutInstructor;
      LinearLayout layoutInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructor == null) {
        break missingId;
      }

      id = R.id.tvInstructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tvInstructorAnswer;
      TextViewCustom tvInstructorAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorAnswer == null) {
        break missingId;
      }

      id = R.id.tvInstructorLimit;
      TextViewCustom tvInstructorLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorLimit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new VhPublicRequestLearningInstructorBinding((LinearLayout) rootView, edtInstructor,
          layoutInstructor, tvInstructor, tvInstructorAnswer, tvInstructorLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
