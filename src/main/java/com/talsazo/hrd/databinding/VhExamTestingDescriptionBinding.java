/*
 * Gathers seven child views of one inflated layout, whose root is a LinearLayout, into final
 * fields for direct typed access. Both inflate overloads end in bind. bind looks the children up
 * in a fixed order and wraps them in a new instance only when all are found. Otherwise it throws,
 * naming the first missing id. The layout's root type differs from most of its neighbours, so the
 * root cast and getRoot both use LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExamTestingDescriptionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtDescription;

  /**
   * This description container is a RelativeLayout here, so code that expects a ConstraintLayout
   * with this name will not match.
   */
  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutQuestionMaterial;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final TextViewCustom tvAnswerTitle;

  @NonNull
  public final TextViewCustom tvQuestion;

  @NonNull
  public final TextViewCustom tvRegraded;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private VhExamTestingDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtDescription, @NonNull RelativeLayout layoutDescription,
      @NonNull LinearLayout layoutQuestionMaterial, @NonNull LinearLayout layoutRegraded,
      @NonNull TextViewCustom tvAnswerTitle, @NonNull TextViewCustom tvQuestion,
      @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.layoutDescription = layoutDescription;
    this.layoutQuestionMaterial = layoutQuestionMaterial;
    this.layoutRegraded = layoutRegraded;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvQuestion = tvQuestion;
    this.tvRegraded = tvRegraded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only on request; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_exam_testing_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A break skips the constructor and reaches the error path with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.edt_description;
      EditTextCustom edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.layout_description;
      // Looked up as a RelativeLayout; a view with this id of an unrelated type is not caught by
      // the null check and fails when assigned.
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_question_material;
      LinearLayout layoutQuestionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionMaterial == null) {
        break missingId;
      }

      id = R.id.layout_regraded;
      LinearLayout layoutRegraded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextViewCustom tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_regraded;
      TextViewCustom tvRegraded = ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups; a different root type raises
      // ClassCastException, not the missing-view error.
      return new VhExamTestingDescriptionBinding((LinearLayout) rootView, edtDescription,
          layoutDescription, layoutQuestionMaterial, layoutRegraded, tvAnswerTitle, tvQuestion,
          tvRegraded);
    }
    // For example, if layout_regraded is absent, the message ends in id/layout_regraded and
    // tv_answer_title onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
