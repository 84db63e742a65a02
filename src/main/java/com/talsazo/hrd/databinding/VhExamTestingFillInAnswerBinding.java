/*
 * Gives typed access to the views of the fill-in answer layout. Both inflate methods end in bind,
 * which looks up each required child by id and either returns an object holding the root and those
 * children or throws an exception that names the first one it could not find. The object keeps no
 * state besides these final references, and the views remain part of the hierarchy they were
 * inflated into.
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

public final class VhExamTestingFillInAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root itself rather than searching for
   * it, because the lookup helper only searches below the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditTextCustom edtAnswer;

  @NonNull
  public final RelativeLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutQuestionList;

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
   * Only bind calls this. The arguments are positional and several share a type, so swapping two
   * LinearLayout or TextViewCustom arguments here or at the call still compiles but puts the wrong
   * views in the fields.
   */
  private VhExamTestingFillInAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull EditTextCustom edtAnswer,
      @NonNull RelativeLayout layoutAnswer, @NonNull LinearLayout layoutQuestionList,
      @NonNull LinearLayout layoutQuestionMaterial, @NonNull LinearLayout layoutRegraded,
      @NonNull TextViewCustom tvAnswerTitle, @NonNull TextViewCustom tvQuestion,
      @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.container = container;
    this.edtAnswer = edtAnswer;
    this.layoutAnswer = layoutAnswer;
    this.layoutQuestionList = layoutQuestionList;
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

  /**
   * Inflates with no parent, so layout attributes on the root that depend on a container are not
   * applied; the caller attaches the returned root.
   */
  @NonNull
  public static VhExamTestingFillInAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamTestingFillInAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it, and attach is
    // always false here; the view is added by hand afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_exam_testing_fill_in_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamTestingFillInAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Setting id before each lookup lets the code after the block report which view was missing.
      // Because the checks run in this order, if both edtAnswer and tvQuestion are absent the
      // message names edtAnswer.
      id = R.id.edtAnswer;
      EditTextCustom edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      RelativeLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutQuestionList;
      LinearLayout layoutQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionList == null) {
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

      return new VhExamTestingFillInAnswerBinding((LinearLayout) rootView, container, edtAnswer,
          layoutAnswer, layoutQuestionList, layoutQuestionMaterial, layoutRegraded, tvAnswerTitle,
          tvQuestion, tvRegraded);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; a bad
    // layout therefore surfaces as a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
