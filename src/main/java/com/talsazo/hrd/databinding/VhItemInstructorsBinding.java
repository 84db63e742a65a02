/*
 * Binds the vh_item_instructors layout: a LinearLayout root that holds a ConstraintLayout with a
 * circular image and a custom text view. inflate builds the layout and calls bind, which looks up
 * the three children in order and constructs the binding only once all are non-null. A missing
 * child stops the lookups and raises a NullPointerException with that child's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhItemInstructorsBinding implements ViewBinding {
  /**
   * Holds the root cast in bind, which requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library, so code that sets this image
   * works with that type and not a plain ImageView.
   */
  @NonNull
  public final CircleImageView imgInstructor;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout itemInstructor;

  @NonNull
  public final TextViewCustom tvInstructor;

  private VhItemInstructorsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgInstructor, @NonNull ConstraintLayout itemInstructor,
      @NonNull TextViewCustom tvInstructor) {
    this.rootView = rootView;
    this.imgInstructor = imgInstructor;
    this.itemInstructor = itemInstructor;
    this.tvInstructor = tvInstructor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemInstructorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemInstructorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attachment is done by hand below. Passing
    // false keeps the return value as the inflated root.
    View root = inflater.inflate(R.layout.vh_item_instructors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemInstructorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if img_instructor is missing the error names it and item_instructor and
      // tv_instructor are not searched.
      id = R.id.img_instructor;
      CircleImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.item_instructor;
      ConstraintLayout itemInstructor = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructor == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new VhItemInstructorsBinding((LinearLayout) rootView, imgInstructor, itemInstructor,
          tvInstructor);
    }
    // Turns the id saved before the failed lookup into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
