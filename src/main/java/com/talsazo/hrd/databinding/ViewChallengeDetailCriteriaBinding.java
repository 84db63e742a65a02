/*
 * Binds a small criteria row layout of a mark image beside a criteria name text, under a
 * ConstraintLayout root. Callers either inflate it, which creates the views and runs bind, or call
 * bind on a root they already have. bind fails fast with a NullPointerException naming the missing
 * id when either child is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewChallengeDetailCriteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCorrectMark;

  @NonNull
  public final TextViewCustom tvCriteriaName;

  private ViewChallengeDetailCriteriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCorrectMark, @NonNull TextViewCustom tvCriteriaName) {
    this.rootView = rootView;
    this.imgCorrectMark = imgCorrectMark;
    this.tvCriteriaName = tvCriteriaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeDetailCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeDetailCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent with attach set to false keeps the returned view as the layout root,
    // which bind expects. If attachToParent is true, the parent receives the root afterwards.
    View root = inflater.inflate(R.layout.view_challenge_detail_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeDetailCriteriaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // With img_correct_mark present but tv_criteria_name absent, the block exits on the second
    // check and the message names tv_criteria_name.
    missingId: {
      id = R.id.img_correct_mark;
      ImageView imgCorrectMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrectMark == null) {
        break missingId;
      }

      id = R.id.tv_criteria_name;
      TextViewCustom tvCriteriaName = ViewBindings.findChildViewById(rootView, id);
      if (tvCriteriaName == null) {
        break missingId;
      }

      return new ViewChallengeDetailCriteriaBinding((ConstraintLayout) rootView, imgCorrectMark,
          tvCriteriaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
