/*
 * Exposes eight child views of one inflated layout as final fields. These are a button, two
 * constraint layouts and five text views. Both inflate overloads hand the root to bind, which
 * looks the children up in a fixed order. bind then either returns an object with all eight set or
 * throws on the first missing id. Because the fields are final, an instance stays tied to the tree
 * it was bound to.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExamPreConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCustom btnSeeMore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A second ConstraintLayout below the root, distinct from both the root and constraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPassFullScore;

  @NonNull
  public final TextViewCustom tvSubmissionTime;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so every instance comes from bind with none of the eight fields null.
   */
  private VhExamPreConditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCustom btnSeeMore, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout layoutDescription, @NonNull TextViewCustom tvInfo,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPassFullScore,
      @NonNull TextViewCustom tvSubmissionTime, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.constraintLayout = constraintLayout;
    this.layoutDescription = layoutDescription;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPassFullScore = tvPassFullScore;
    this.tvSubmissionTime = tvSubmissionTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamPreConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout params are not resolved from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamPreConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added afterwards on request, and true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.vh_exam_pre_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamPreConditionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out with id holding that lookup, skipping the constructor.
    missingId: {
      // btn_see_more is checked first; if it is missing, the exception names it and none of the
      // other seven is looked up.
      id = R.id.btn_see_more;
      ButtonCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_full_score;
      TextViewCustom tvPassFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPassFullScore == null) {
        break missingId;
      }

      id = R.id.tv_submission_time;
      TextViewCustom tvSubmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new VhExamPreConditionItemBinding((ConstraintLayout) rootView, btnSeeMore,
          constraintLayout, layoutDescription, tvInfo, tvName, tvPassFullScore, tvSubmissionTime,
          tvTitle);
    }
    // Resolves the failing id to its name, so a missing tv_info gives a message ending in
    // id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
