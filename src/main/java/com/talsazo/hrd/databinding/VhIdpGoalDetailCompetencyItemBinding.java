/*
 * Maps the vh_idp_goal_detail_competency_item layout, whose root is a LinearLayout, onto five
 * typed child views. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpGoalDetailCompetencyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final TextViewCustom tvCompetencyTag;

  @NonNull
  public final TextViewCustom tvCurrent;

  @NonNull
  public final TextViewCustom tvFuture;

  @NonNull
  public final TextViewCustom tvLevel;

  private VhIdpGoalDetailCompetencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull TextViewCustom tvCompetencyTag,
      @NonNull TextViewCustom tvCurrent, @NonNull TextViewCustom tvFuture,
      @NonNull TextViewCustom tvLevel) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.tvCompetencyTag = tvCompetencyTag;
    this.tvCurrent = tvCurrent;
    this.tvFuture = tvFuture;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpGoalDetailCompetencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpGoalDetailCompetencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_idp_goal_detail_competency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; the cast in the return throws ClassCastException for any other
   * root type.
   */
  @NonNull
  public static VhIdpGoalDetailCompetencyItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Updated before each lookup so that, after a break, id still holds the child that failed.
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.tv_competency_tag;
      TextViewCustom tvCompetencyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyTag == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextViewCustom tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_future;
      TextViewCustom tvFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Reached only if all five children were found.
      return new VhIdpGoalDetailCompetencyItemBinding((LinearLayout) rootView, icArrow,
          tvCompetencyTag, tvCurrent, tvFuture, tvLevel);
    }
    // For example, a missing tv_future yields a message ending in :id/tv_future, and tv_level is
    // not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
