/*
 * Binds the layout_external_training_form_summary_learner_header layout, holding its root
 * LinearLayout and four TextViewCustom children in final fields. The inflate overloads create the
 * view tree and hand it to bind. Only bind creates instances, so every returned holder has all
 * four references set.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutExternalTrainingFormSummaryLearnerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvHeaderLearnerDepartment;

  @NonNull
  public final TextViewCustom tvHeaderLearnerImage;

  @NonNull
  public final TextViewCustom tvHeaderLearnerName;

  @NonNull
  public final TextViewCustom tvHeaderLearnerNo;

  private LayoutExternalTrainingFormSummaryLearnerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvHeaderLearnerDepartment,
      @NonNull TextViewCustom tvHeaderLearnerImage, @NonNull TextViewCustom tvHeaderLearnerName,
      @NonNull TextViewCustom tvHeaderLearnerNo) {
    this.rootView = rootView;
    this.tvHeaderLearnerDepartment = tvHeaderLearnerDepartment;
    this.tvHeaderLearnerImage = tvHeaderLearnerImage;
    this.tvHeaderLearnerName = tvHeaderLearnerName;
    this.tvHeaderLearnerNo = tvHeaderLearnerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params; use the three-argument
    // form to size it for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies LayoutParams; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_external_training_form_summary_learner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingFormSummaryLearnerHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvHeaderLearnerDepartment;
      TextViewCustom tvHeaderLearnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLearnerDepartment == null) {
        break missingId;
      }

      // Looked up as a TextViewCustom even though the name mentions an image, so the layout must
      // put this id on that widget class; any other class fails at the assignment with a
      // ClassCastException, not with the missing-view message.
      id = R.id.tvHeaderLearnerImage;
      TextViewCustom tvHeaderLearnerImage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLearnerImage == null) {
        break missingId;
      }

      id = R.id.tvHeaderLearnerName;
      TextViewCustom tvHeaderLearnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLearnerName == null) {
        break missingId;
      }

      id = R.id.tvHeaderLearnerNo;
      TextViewCustom tvHeaderLearnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLearnerNo == null) {
        break missingId;
      }

      // Runs only after the four lookups succeed; rootView must be a LinearLayout for this cast.
      return new LayoutExternalTrainingFormSummaryLearnerHeaderBinding((LinearLayout) rootView,
          tvHeaderLearnerDepartment, tvHeaderLearnerImage, tvHeaderLearnerName, tvHeaderLearnerNo);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
