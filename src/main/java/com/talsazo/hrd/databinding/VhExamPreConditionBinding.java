/*
 * Binds the views of one inflated layout to final fields: a nested binding for the condition
 * child, a RecyclerView and two text views. Both inflate overloads end in bind. bind checks the
 * children in a fixed order and either builds the object with all four set or throws, naming the
 * first missing id.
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

public final class VhExamPreConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the condition child, so that child's own views are reached
   * through it.
   */
  @NonNull
  public final ViewExamScoreBinding condition;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotal;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private VhExamPreConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExamScoreBinding condition, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.condition = condition;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamPreConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamPreConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually on request; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_exam_pre_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamPreConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A break exits this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.condition;
      View condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }
      // The nested bind runs first; anything it throws propagates out, and rvItem, tv_title and
      // tv_total are then not checked.
      ViewExamScoreBinding bindingCondition = ViewExamScoreBinding.bind(condition);

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Cast last, so a root that is not a ConstraintLayout only fails once every child is found.
      return new VhExamPreConditionBinding((ConstraintLayout) rootView, bindingCondition, rvItem,
          tvTitle, tvTotal);
    }
    // For example, a missing tv_total gives a message ending in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
