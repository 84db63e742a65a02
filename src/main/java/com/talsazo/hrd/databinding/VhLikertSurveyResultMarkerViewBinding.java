/*
 * Wraps the inflated vh_likert_survey_result_marker_view layout, a ConstraintLayout root holding
 * one AppCompatTextView, and exposes that text view as tvContent. Either inflate overload inflates
 * the layout and hands its root to bind, which finds the text view by its tv_content id or throws
 * an exception naming the id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLikertSurveyResultMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private VhLikertSurveyResultMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLikertSurveyResultMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLikertSurveyResultMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root rather than the
    // parent, which bind needs. The parent is used only for layout parameters until addView
    // attaches the root, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_likert_survey_result_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLikertSurveyResultMarkerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup leaves this block by break and falls through to the throw, so the return
    // is reached only when the text view exists.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Binding succeeds only if the root is a ConstraintLayout; another root type fails this cast
      // with ClassCastException.
      return new VhLikertSurveyResultMarkerViewBinding((ConstraintLayout) rootView, tvContent);
    }
    // For example, a layout lacking tv_content makes the message end in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
