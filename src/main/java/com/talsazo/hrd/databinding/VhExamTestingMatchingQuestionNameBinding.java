/*
 * Binds the matching-question name layout, a LinearLayout root that also serves as container and
 * holds two layouts and two text views. inflate builds the layout and passes it to bind. bind
 * checks the four children in order and throws, naming the id, at the first one absent; otherwise
 * it returns all of them with the root.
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

public final class VhExamTestingMatchingQuestionNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView; bind assigns the root itself to it and does not search for
   * it by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutQuestionMaterial;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final TextViewCustom tvQuestion;

  @NonNull
  public final TextViewCustom tvRegraded;

  private VhExamTestingMatchingQuestionNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutQuestionMaterial,
      @NonNull LinearLayout layoutRegraded, @NonNull TextViewCustom tvQuestion,
      @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.container = container;
    this.layoutQuestionMaterial = layoutQuestionMaterial;
    this.layoutRegraded = layoutRegraded;
    this.tvQuestion = tvQuestion;
    this.tvRegraded = tvRegraded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingMatchingQuestionNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_exam_testing_matching_question_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingMatchingQuestionNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      // The id is assigned before each lookup so that the message after the block names the right
      // view; if layoutQuestionMaterial and tvRegraded are both missing, only
      // layoutQuestionMaterial is reported.
      id = R.id.layoutQuestionMaterial;
      LinearLayout layoutQuestionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionMaterial == null) {
        break missingId;
      }

      id = R.id.layoutRegraded;
      LinearLayout layoutRegraded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextViewCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRegraded;
      TextViewCustom tvRegraded = ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once as container, so both fields
      // refer to one object.
      return new VhExamTestingMatchingQuestionNameBinding((LinearLayout) rootView, container,
          layoutQuestionMaterial, layoutRegraded, tvQuestion, tvRegraded);
    }
    // The numeric id becomes its package:type/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
