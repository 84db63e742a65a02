/*
 * Binds the vh_exam_testing_radio_button layout to typed view references so callers reach its
 * views without repeated lookups. Both inflate overloads end in bind. bind resolves each child by
 * id and builds the object only when every one is found; otherwise it throws, naming the first
 * absent id. The root LinearLayout is held twice, as getRoot() and as container, and no reference
 * can change once the binding is built.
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

public final class VhExamTestingRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutQuestionMaterial;

  @NonNull
  public final LinearLayout layoutRegraded;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextViewCustom tvQuestion;

  @NonNull
  public final TextViewCustom tvRegraded;

  private VhExamTestingRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutQuestionMaterial,
      @NonNull LinearLayout layoutRegraded, @NonNull LinearLayout radioGroup,
      @NonNull TextViewCustom tvQuestion, @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.container = container;
    this.layoutQuestionMaterial = layoutQuestionMaterial;
    this.layoutRegraded = layoutRegraded;
    this.radioGroup = radioGroup;
    this.tvQuestion = tvQuestion;
    this.tvRegraded = tvRegraded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExamTestingRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build LayoutParams from the root's
    // layout_* attributes until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's
    // layout_* attributes; attaching is then done by addView below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_exam_testing_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingRadioButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups run in this fixed order. If both layoutRegraded and tvQuestion are absent, the
      // exception names layoutRegraded because it is checked first.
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

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      return new VhExamTestingRadioButtonBinding((LinearLayout) rootView, container,
          layoutQuestionMaterial, layoutRegraded, radioGroup, tvQuestion, tvRegraded);
    }
    // id still holds the failing lookup's value here. For example, an absent tvQuestion gives a
    // message ending in its resource name, in package:id/tvQuestion form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
