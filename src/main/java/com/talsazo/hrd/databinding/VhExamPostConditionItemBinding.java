/*
 * Exposes a container and three text views from one inflated layout as final fields, so callers
 * use them directly. Both inflate overloads inflate the layout detached and hand the root to bind.
 * bind looks up the four children in a fixed order. It either returns an object with all four set
 * or throws, naming the first missing id.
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

public final class VhExamPostConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPassFullScore;

  @NonNull
  public final TextViewCustom tvSubmissionTime;

  /**
   * Private; every instance comes from bind after all four children were found.
   */
  private VhExamPostConditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPassFullScore, @NonNull TextViewCustom tvSubmissionTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvName = tvName;
    this.tvPassFullScore = tvPassFullScore;
    this.tvSubmissionTime = tvSubmissionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamPostConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamPostConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added manually only when asked, and asking with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_exam_post_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamPostConditionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id left at that lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      // The cast runs last, so a root of another type surfaces as ClassCastException only when
      // every child exists.
      return new VhExamPostConditionItemBinding((ConstraintLayout) rootView, constraintLayout,
          tvName, tvPassFullScore, tvSubmissionTime);
    }
    // Turns the numeric id into its resource name, so the exception names, for example,
    // tv_submission_time rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
