/*
 * Wraps the learning result layout: bind finds four required children by id and keeps them in
 * public final fields beside the root ConstraintLayout. The inflate overloads build the tree from
 * the layout resource and then call bind, so every way of making an instance runs the same
 * missing-view check. A missing child stops construction with a NullPointerException naming its
 * id, so no partly filled binding is ever returned.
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

public final class FragmentExternalTrainingLearningResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvClearAll;

  @NonNull
  public final TextViewCustom tvSubmit;

  private FragmentExternalTrainingLearningResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvClearAll, @NonNull TextViewCustom tvSubmit) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.recyclerView = recyclerView;
    this.tvClearAll = tvClearAll;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalTrainingLearningResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller receives a detached root and is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTrainingLearningResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root, which bind needs;
    // parent then serves only for layout params, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_external_training_learning_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTrainingLearningResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextViewCustom tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // If the top view is not a ConstraintLayout this cast throws ClassCastException after all
      // four children were found.
      return new FragmentExternalTrainingLearningResultBinding((ConstraintLayout) rootView,
          clButton, recyclerView, tvClearAll, tvSubmit);
    }
    // A NullPointerException carrying the full resource name is thrown instead of returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
