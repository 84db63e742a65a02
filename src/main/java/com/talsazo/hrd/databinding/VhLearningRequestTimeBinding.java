/*
 * Holds typed references to the child views of the vh_learning_request_time layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, and bind can also be called on a view that
 * was inflated elsewhere. bind resolves each child once and stores it in a final field, so callers
 * read fields instead of searching the view tree again. An instance exists only when every
 * required child was found.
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

public final class VhLearningRequestTimeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  /**
   * Private, so instances come only from bind, which passes an argument only after it has checked
   * that argument for null.
   */
  private VhLearningRequestTimeBinding(@NonNull ConstraintLayout rootView,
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
  public static VhLearningRequestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view gets no parent-based layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is done by hand below. Passing attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_learning_request_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if ivClock and tvAnswer are both absent, the break happens at the ivClock check
    // with id still holding R.id.ivClock, so only ivClock is named in the message.
    missingId: {
      id = R.id.groupAnswer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.ivClock;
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

      // This cast runs only after all four children were found, and it throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new VhLearningRequestTimeBinding((ConstraintLayout) rootView, groupAnswer, ivClock,
          tvAnswer, tvViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
