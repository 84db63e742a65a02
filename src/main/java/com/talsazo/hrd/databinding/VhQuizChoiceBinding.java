/*
 * Gives typed access to the vh_quiz_choice layout, whose root is a ConstraintLayout with five
 * required children. The inflate overloads create that layout and pass the root to bind, or bind
 * can be given a root directly. bind resolves each child by id in order, builds the instance only
 * when all five are found, and otherwise throws a NullPointerException that names the first
 * missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuizChoiceBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind's cast throws a ClassCastException for anything
   * else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCheck;

  /**
   * progressBarFail and progressBarSuccess are separate ProgressBars with their own ids, and both
   * are required.
   */
  @NonNull
  public final ProgressBar progressBarFail;

  @NonNull
  public final ProgressBar progressBarSuccess;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvQuizTitle;

  /**
   * Private, so the only source of instances is bind. The two ProgressBar parameters share a type,
   * so their order must match bind's call.
   */
  private VhQuizChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCheck,
      @NonNull ProgressBar progressBarFail, @NonNull ProgressBar progressBarSuccess,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvQuizTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.progressBarFail = progressBarFail;
    this.progressBarSuccess = progressBarSuccess;
    this.tvPercent = tvPercent;
    this.tvQuizTitle = tvQuizTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuizChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuizChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout, not parent, and adds it by hand below when
    // requested.
    View root = inflater.inflate(R.layout.vh_quiz_choice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuizChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the exception names the child that failed. If
      // progressBarSuccess and tvQuizTitle are both absent, progressBarSuccess is reported, since
      // it is checked third.
      id = R.id.btnCheck;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.progressBarFail;
      ProgressBar progressBarFail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFail == null) {
        break missingId;
      }

      id = R.id.progressBarSuccess;
      ProgressBar progressBarSuccess = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSuccess == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextViewCustom tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      return new VhQuizChoiceBinding((ConstraintLayout) rootView, btnCheck, progressBarFail,
          progressBarSuccess, tvPercent, tvQuizTitle);
    }
    // Produces the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
