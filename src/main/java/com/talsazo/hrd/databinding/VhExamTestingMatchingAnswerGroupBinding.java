/*
 * Binds the matching-answer group layout, whose only required child is a RecyclerView. inflate
 * builds the layout and passes it to bind, which fails with a named-id exception if rvItem is
 * absent and otherwise returns the root together with the list.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhExamTestingMatchingAnswerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  private VhExamTestingMatchingAnswerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingMatchingAnswerGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingMatchingAnswerGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the view is added by hand only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_exam_testing_matching_answer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingMatchingAnswerGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after rvItem is found, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new VhExamTestingMatchingAnswerGroupBinding((LinearLayout) rootView, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
