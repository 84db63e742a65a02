/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated id lookups. Instances come only from bind, and both inflate overloads end in it. bind
 * finds each required child by id in a fixed order and wraps the condition child in its own nested
 * binding. It then either builds the object with every reference set, or throws naming the first
 * id it could not find. The fields are final, so the references stay fixed to the view tree that
 * was bound.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExamPostConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewExamScoreBinding condition;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final ImageView resultButton;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvResult;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so bind is the only way to create an instance and every field comes from a lookup
   * that succeeded.
   */
  private VhExamPostConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExamScoreBinding condition, @NonNull LinearLayout layoutResult,
      @NonNull ImageView resultButton, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvResult, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.condition = condition;
    this.layoutResult = layoutResult;
    this.resultButton = resultButton;
    this.rvItem = rvItem;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamPostConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamPostConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so bind sees the same root either
    // way; passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.vh_exam_post_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamPostConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A break leaves this labelled block, skips the constructor and falls to the error path with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.condition;
      View condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws is not
      // caught here, so no later id is checked.
      ViewExamScoreBinding bindingCondition = ViewExamScoreBinding.bind(condition);

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.result_button;
      ImageView resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextViewCustom tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      return new VhExamPostConditionBinding((ConstraintLayout) rootView, bindingCondition,
          layoutResult, resultButton, rvItem, tvResult, tvStatus, tvTitle);
    }
    // For example, if tv_status is absent, the break happens with id set to that lookup, and the
    // message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
