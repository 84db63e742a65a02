/*
 * Inflates or wraps a row layout and keeps a typed reference to the one text view inside it. Both
 * inflate overloads reach bind, which builds the object only if that view is found. Otherwise bind
 * throws a NullPointerException naming its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemQuestionListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom tvItemQuestion;

  /**
   * Private; bind is the only caller.
   */
  private VhItemQuestionListBinding(ConstraintLayout rootView, TextViewCustom tvItemQuestion) {
    this.rootView = rootView;
    this.tvItemQuestion = tvItemQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as this layout's root. addView attaches it when asked,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemQuestionListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.tvItemQuestion;
      TextViewCustom tvItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuestion == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new VhItemQuestionListBinding((ConstraintLayout) rootView, tvItemQuestion);
    }
    // With one lookup, the reported name is always that of tvItemQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
