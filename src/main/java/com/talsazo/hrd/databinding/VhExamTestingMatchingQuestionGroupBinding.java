/*
 * Binds the matching-question group layout, a NestedScrollView that holds one RecyclerView.
 * inflate builds the layout and hands it to bind, which returns both views or throws with the
 * resource name of rvItem if it is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhExamTestingMatchingQuestionGroupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvItem;

  private VhExamTestingMatchingQuestionGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingMatchingQuestionGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; adding the view to it happens separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_exam_testing_matching_question_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException at this
      // cast, after rvItem has been found.
      return new VhExamTestingMatchingQuestionGroupBinding((NestedScrollView) rootView, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
