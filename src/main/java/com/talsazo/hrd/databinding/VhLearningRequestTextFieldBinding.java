/*
 * Holds typed references to the vh_learning_request_text_field layout: a ConstraintLayout root
 * with an answer EditTextCustom, a constraint Group and two TextViewCustom views. The inflate
 * overloads build the tree and call bind, which resolves the four children by id in field order.
 * The holder is built only when all four are present; otherwise bind throws a NullPointerException
 * naming the first view it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustom etAnswer;

  /**
   * A ConstraintLayout Group is a non-drawing helper that points at the views listed in its XML;
   * changing its visibility changes theirs together.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final TextViewCustom tvAnswerCount;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustom etAnswer, @NonNull Group groupAnswer,
      @NonNull TextViewCustom tvAnswerCount, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.groupAnswer = groupAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, because with attachToRoot true the inflater
    // would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.vh_learning_request_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestTextFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if etAnswer and groupAnswer are found but tvAnswerCount is not, id equals
    // R.id.tvAnswerCount at the break. The message reports tvAnswerCount, and tvViewAnswer is
    // never searched.
    missingId: {
      id = R.id.etAnswer;
      EditTextCustom etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.groupAnswer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextViewCustom tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VhLearningRequestTextFieldBinding((ConstraintLayout) rootView, etAnswer, groupAnswer,
          tvAnswerCount, tvViewAnswer);
    }
    // getResourceName turns the failing numeric id into its full resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
