/*
 * Binds the number-answer layout: an EditTextCustom inside its own layout, question text, an
 * answer title and a layout with its text view. inflate builds the layout and hands it to bind.
 * bind checks the seven children in a fixed order and throws, naming the resource id, at the first
 * one absent; otherwise it returns them with the root. Callers then read and write the views
 * through the public final fields.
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

public final class VhExamTestingNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtNumber;

  @NonNull
  public final RelativeLayout layoutNumber;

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
   * Only bind calls this. The LinearLayout and TextViewCustom parameters sit next to others of the
   * same type, so the argument order in bind must match this order exactly or views end up in the
   * wrong fields without a compile error.
   */
  private VhExamTestingNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtNumber, @NonNull RelativeLayout layoutNumber,
      @NonNull LinearLayout layoutQuestionMaterial, @NonNull LinearLayout layoutRegraded,
      @NonNull TextViewCustom tvAnswerTitle, @NonNull TextViewCustom tvQuestion,
      @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.edtNumber = edtNumber;
    this.layoutNumber = layoutNumber;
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
  public static VhExamTestingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it. Attachment is
    // done separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_exam_testing_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block name the missing view; with
      // edtNumber and tvQuestion both absent, the message names edtNumber because it is checked
      // first.
      id = R.id.edtNumber;
      EditTextCustom edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      RelativeLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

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

      id = R.id.tvAnswerTitle;
      TextViewCustom tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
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

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new VhExamTestingNumberBinding((LinearLayout) rootView, edtNumber, layoutNumber,
          layoutQuestionMaterial, layoutRegraded, tvAnswerTitle, tvQuestion, tvRegraded);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
