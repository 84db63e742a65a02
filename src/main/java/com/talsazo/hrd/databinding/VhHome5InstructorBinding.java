/*
 * Wraps the vh_home5_instructor layout, whose root is a LinearLayoutCompat, and keeps direct
 * references to its image view and two custom text views so callers need no id lookups of their
 * own. Both inflate overloads end in bind, which resolves the three children in a fixed order and
 * builds the holder only when all of them are found. A missing child stops construction with a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhHome5InstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imgInstructor;

  @NonNull
  public final TextViewCustom tvContentNumber;

  @NonNull
  public final TextViewCustom tvInstructorName;

  private VhHome5InstructorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView imgInstructor, @NonNull TextViewCustom tvContentNumber,
      @NonNull TextViewCustom tvInstructorName) {
    this.rootView = rootView;
    this.imgInstructor = imgInstructor;
    this.tvContentNumber = tvContentNumber;
    this.tvInstructorName = tvInstructorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static VhHome5InstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5InstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view as the layout root,
    // which bind needs for its cast, while a non-null parent still supplies layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5InstructorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgInstructor;
      ShapeableImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.tvContentNumber;
      TextViewCustom tvContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNumber == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextViewCustom tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException instead of the missing-id error.
      return new VhHome5InstructorBinding((LinearLayoutCompat) rootView, imgInstructor,
          tvContentNumber, tvInstructorName);
    }
    // Reached only through a break, when id still holds the lookup that failed; if imgInstructor
    // resolves but tvContentNumber does not, the message names the tvContentNumber resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
