/*
 * Binds the vh_external_training_survey layout, whose CardView root holds a Barrier, three
 * AppCompatImageViews and three TextViewCustom views, to typed references. inflate builds the view
 * tree and hands its root to bind, and bind can also wrap a tree inflated elsewhere. Either way,
 * an object is returned only when all seven children are found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhExternalTrainingSurveyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Binding fails if the layout lacks this Barrier, just as it does for the visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivCompleteSurvey;

  @NonNull
  public final AppCompatImageView ivSurvey;

  @NonNull
  public final AppCompatImageView ivTakeSurvey;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvName;

  private VhExternalTrainingSurveyBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivCompleteSurvey, @NonNull AppCompatImageView ivSurvey,
      @NonNull AppCompatImageView ivTakeSurvey, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCompleteSurvey = ivCompleteSurvey;
    this.ivSurvey = ivSurvey;
    this.ivTakeSurvey = ivTakeSurvey;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated card rather than parent, which is
    // what bind needs. With attachToParent true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.vh_external_training_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from barrier to tvName and stop at the first null. id is assigned
    // before each search so the code after the block can name the view that was missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_CompleteSurvey;
      AppCompatImageView ivCompleteSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteSurvey == null) {
        break missingId;
      }

      id = R.id.iv_Survey;
      AppCompatImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.iv_TakeSurvey;
      AppCompatImageView ivTakeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeSurvey == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhExternalTrainingSurveyBinding((CardView) rootView, barrier, ivCompleteSurvey,
          ivSurvey, ivTakeSurvey, tvDate, tvDescription, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so with iv_Survey
    // absent the exception text ends in a name with id/iv_Survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
