/*
 * Wraps the dropdown row layout so callers reach its root ConstraintLayout, a Group, an arrow
 * image, a spinner and a custom text view through typed fields. Both inflate overloads turn the
 * layout resource into views and hand the root to bind. bind can also be called on its own with a
 * view built elsewhere. It resolves every child by id and either constructs the binding or throws.
 * The fields are final and are set once in the private constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so a visibility change on it applies to each view it
   * references.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAnswer, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatSpinner spinner, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.groupAnswer = groupAnswer;
    this.ivArrow = ivArrow;
    this.spinner = spinner;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. The add happens below and
    // throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.vh_learning_request_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestDropdownBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_answer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_view_answer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new VhLearningRequestDropdownBinding((ConstraintLayout) rootView, groupAnswer,
          ivArrow, spinner, tvViewAnswer);
    }
    // id holds the lookup that failed. For example, with iv_arrow and spinner both absent, the
    // block exits at iv_arrow and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
