/*
 * Binds the external training survey layout: a list and two text views found by id under a
 * ConstraintLayout root. The inflate methods build the tree and always finish in bind. bind looks
 * the three children up in order and either returns a complete binding or throws for the first one
 * absent. All fields are final and set once in the private constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentExternalTrainingSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvCount;

  @NonNull
  public final TextViewCustom tvTitle;

  private FragmentExternalTrainingSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextViewCustom tvCount,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalTrainingSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTrainingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_external_training_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTrainingSurveyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Setting id before each lookup means that after a break, id names the first child not found.
    missingId: {
      id = R.id.recyclerView;
      // The result is cast to RecyclerView on assignment; a view with this id but another class
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout.
      return new FragmentExternalTrainingSurveyBinding((ConstraintLayout) rootView, recyclerView,
          tvCount, tvTitle);
    }
    // getResourceName yields package:type/entry, and throws Resources.NotFoundException if id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
