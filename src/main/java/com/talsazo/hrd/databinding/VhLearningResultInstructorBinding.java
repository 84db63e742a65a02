/*
 * Wraps the vh_learning_result_instructor layout: a LinearLayoutCompat root holding an instructor
 * text field, its container and three labels. Both inflate overloads funnel into bind. bind
 * requires all five IDs to be present and otherwise throws a NullPointerException that names the
 * first missing one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextCustom edtInstructor;

  @NonNull
  public final LinearLayoutCompat layoutInstructor;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvInstructorAlert;

  @NonNull
  public final TextViewCustom tvInstructorLimit;

  private VhLearningResultInstructorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextCustom edtInstructor, @NonNull LinearLayoutCompat layoutInstructor,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvInstructorAlert,
      @NonNull TextViewCustom tvInstructorLimit) {
    this.rootView = rootView;
    this.edtInstructor = edtInstructor;
    this.layoutInstructor = layoutInstructor;
    this.tvInstructor = tvInstructor;
    this.tvInstructorAlert = tvInstructorAlert;
    this.tvInstructorLimit = tvInstructorLimit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningResultInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningResultInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_learning_result_instructor, parent, false);
    // Adding the view by hand keeps the value passed to bind the layout root whether or not the
    // view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultInstructorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edt_instructor, layout_instructor, tv_instructor, tv_instructor_alert,
    // tv_instructor_limit; the first null among them decides the reported ID.
    missingId: {
      id = R.id.edt_instructor;
      EditTextCustom edtInstructor = ViewBindings.findChildViewById(rootView, id);
      if (edtInstructor == null) {
        break missingId;
      }

      id = R.id.layout_instructor;
      LinearLayoutCompat layoutInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructor == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tv_instructor_alert;
      TextViewCustom tvInstructorAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorAlert == null) {
        break missingId;
      }

      id = R.id.tv_instructor_limit;
      TextViewCustom tvInstructorLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorLimit == null) {
        break missingId;
      }

      // Only reachable after all five non-null checks, which is what lets every field carry
      // @NonNull.
      return new VhLearningResultInstructorBinding((LinearLayoutCompat) rootView, edtInstructor,
          layoutInstructor, tvInstructor, tvInstructorAlert, tvInstructorLimit);
    }
    // getResourceName expands the int ID into a name, for example one ending in
    // id/tv_instructor_alert, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
