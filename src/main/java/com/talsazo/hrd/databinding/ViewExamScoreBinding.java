/*
 * Binds the view_exam_score layout: a LinearLayout root with eight required text views, named as
 * four value-and-title pairs for full score, pass score, re-test and test time. inflate creates
 * the tree and passes it to bind. bind checks each id in a fixed order, each value before its
 * title, and builds the immutable holder only when all eight exist. A missing view makes bind
 * throw a NullPointerException naming the first id it failed on.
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

public final class ViewExamScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value field has a matching Title field. Both are filled only by bind, so neither is ever
   * null on a returned holder.
   */
  @NonNull
  public final TextViewCustom tvFullScore;

  @NonNull
  public final TextViewCustom tvFullScoreTitle;

  @NonNull
  public final TextViewCustom tvPassScore;

  @NonNull
  public final TextViewCustom tvPassScoreTitle;

  @NonNull
  public final TextViewCustom tvReTest;

  @NonNull
  public final TextViewCustom tvReTestTitle;

  @NonNull
  public final TextViewCustom tvTestTime;

  @NonNull
  public final TextViewCustom tvTestTimeTitle;

  /**
   * Private, taking the root and the eight text views in field order; only bind calls it.
   */
  private ViewExamScoreBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvFullScore,
      @NonNull TextViewCustom tvFullScoreTitle, @NonNull TextViewCustom tvPassScore,
      @NonNull TextViewCustom tvPassScoreTitle, @NonNull TextViewCustom tvReTest,
      @NonNull TextViewCustom tvReTestTitle, @NonNull TextViewCustom tvTestTime,
      @NonNull TextViewCustom tvTestTimeTitle) {
    this.rootView = rootView;
    this.tvFullScore = tvFullScore;
    this.tvFullScoreTitle = tvFullScoreTitle;
    this.tvPassScore = tvPassScore;
    this.tvPassScoreTitle = tvPassScoreTitle;
    this.tvReTest = tvReTest;
    this.tvReTestTitle = tvReTestTitle;
    this.tvTestTime = tvTestTime;
    this.tvTestTimeTitle = tvTestTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView call after inflation, so attachToParent true requires a
   * non-null parent. A non-null parent with false only gives the root its layout parameters.
   */
  @NonNull
  public static ViewExamScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exam_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamScoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Example: if tv_re_test_title is the only absent view, the first five lookups succeed and id
    // holds R.id.tv_re_test_title at the break. The message ends in id/tv_re_test_title, and the
    // two test-time views are never searched.
    missingId: {
      id = R.id.tv_full_score;
      TextViewCustom tvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_full_score_title;
      TextViewCustom tvFullScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass_score;
      TextViewCustom tvPassScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPassScore == null) {
        break missingId;
      }

      id = R.id.tv_pass_score_title;
      TextViewCustom tvPassScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_re_test;
      TextViewCustom tvReTest = ViewBindings.findChildViewById(rootView, id);
      if (tvReTest == null) {
        break missingId;
      }

      id = R.id.tv_re_test_title;
      TextViewCustom tvReTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextViewCustom tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_test_time_title;
      TextViewCustom tvTestTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTimeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type shows
      // as a ClassCastException rather than the missing-id message.
      return new ViewExamScoreBinding((LinearLayout) rootView, tvFullScore, tvFullScoreTitle,
          tvPassScore, tvPassScoreTitle, tvReTest, tvReTestTitle, tvTestTime, tvTestTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
