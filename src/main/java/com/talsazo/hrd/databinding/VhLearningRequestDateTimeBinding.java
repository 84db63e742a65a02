/*
 * Binds the vh_learning_request_date_time layout, exposing a ConstraintLayout Group, a clock icon
 * and two text views under a root ConstraintLayout. The inflate methods create the root and
 * delegate to bind. bind resolves the four children by id, in field order, and passes them to the
 * private constructor. A missing id makes bind throw a NullPointerException that names the first
 * gap.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it also applies to the views it
   * references.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAnswer, @NonNull AppCompatImageView ivClock,
      @NonNull TextViewCustom tvAnswer, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.groupAnswer = groupAnswer;
    this.ivClock = ivClock;
    this.tvAnswer = tvAnswer;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root. Attaching is done separately
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run from groupAnswer to tvViewAnswer. If ivClock and tvViewAnswer are both
      // missing, the message names ivClock.
      id = R.id.groupAnswer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.ivClock;
      // A view with this id of a type other than AppCompatImageView fails at this assignment with
      // ClassCastException, not with the missing-id error.
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // Only reached once all four lookups have succeeded. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new VhLearningRequestDateTimeBinding((ConstraintLayout) rootView, groupAnswer, ivClock,
          tvAnswer, tvViewAnswer);
    }
    // Converts the id of the failed lookup into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
