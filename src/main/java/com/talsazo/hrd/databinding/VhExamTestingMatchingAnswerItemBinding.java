/*
 * Binds the matching-answer item layout, whose root is a CardView that also serves as
 * choiceLayout. bind finds an image and two text views below that root and throws, naming the id,
 * at the first one absent. inflate builds the layout and routes it through the same bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExamTestingMatchingAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same CardView as rootView, so changing one changes the other.
   */
  @NonNull
  public final CardView choiceLayout;

  @NonNull
  public final ImageView imgChoice;

  @NonNull
  public final TextViewCustom tvChoice;

  @NonNull
  public final TextViewCustom tvQuestionChoice;

  private VhExamTestingMatchingAnswerItemBinding(@NonNull CardView rootView,
      @NonNull CardView choiceLayout, @NonNull ImageView imgChoice, @NonNull TextViewCustom tvChoice,
      @NonNull TextViewCustom tvQuestionChoice) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.imgChoice = imgChoice;
    this.tvChoice = tvChoice;
    this.tvQuestionChoice = tvQuestionChoice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingMatchingAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingMatchingAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_exam_testing_matching_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingMatchingAnswerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException before a missing child can be reported.
      CardView choiceLayout = (CardView) rootView;

      id = R.id.imgChoice;
      ImageView imgChoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChoice == null) {
        break missingId;
      }

      id = R.id.tvChoice;
      TextViewCustom tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tvQuestionChoice;
      TextViewCustom tvQuestionChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionChoice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both references point to the
      // single CardView cast above.
      return new VhExamTestingMatchingAnswerItemBinding((CardView) rootView, choiceLayout, imgChoice,
          tvChoice, tvQuestionChoice);
    }
    // The id still holds the last one tried, which is the missing one, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
