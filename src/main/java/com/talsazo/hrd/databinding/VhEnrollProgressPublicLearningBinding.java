/*
 * Binds vh_enroll_progress_public_learning, whose root is a ConstraintLayout, to fourteen child
 * views: icons, nested ConstraintLayout and LinearLayout containers, a plain View, a ProgressBar
 * and six TextViewCustom fields. inflate creates the tree and passes it to bind, which checks each
 * id in alphabetical order and stops at the first one not found, throwing a NullPointerException
 * that names it. The root is exposed twice, privately as rootView_ for getRoot and publicly as
 * rootView, and both hold the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhEnrollProgressPublicLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ImageView iconDuration;

  @NonNull
  public final ConstraintLayout layoutCalendar;

  @NonNull
  public final ConstraintLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Typed as plain View, so a widget of any type with this id satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvDurationText;

  @NonNull
  public final TextViewCustom tvLearningPeriod;

  @NonNull
  public final TextViewCustom tvLearningPeriodText;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvProgress;

  /**
   * Four parameters are ConstraintLayout and six are TextViewCustom, so the compiler cannot catch
   * swapped arguments; the call in bind must keep this exact order, with the root both first and
   * tenth.
   */
  private VhEnrollProgressPublicLearningBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView iconCalendar, @NonNull ImageView iconDuration,
      @NonNull ConstraintLayout layoutCalendar, @NonNull ConstraintLayout layoutDuration,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutTime, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvDurationText,
      @NonNull TextViewCustom tvLearningPeriod, @NonNull TextViewCustom tvLearningPeriodText,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvProgress) {
    this.rootView_ = rootView_;
    this.iconCalendar = iconCalendar;
    this.iconDuration = iconDuration;
    this.layoutCalendar = layoutCalendar;
    this.layoutDuration = layoutDuration;
    this.layoutProgress = layoutProgress;
    this.layoutTime = layoutTime;
    this.line = line;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
    this.tvLearningPeriod = tvLearningPeriod;
    this.tvLearningPeriodText = tvLearningPeriodText;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhEnrollProgressPublicLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEnrollProgressPublicLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only supplies layout params; attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_enroll_progress_public_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEnrollProgressPublicLearningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the failed id. Order decides
    // what is reported: if iconDuration and tvProgress are both absent, only iconDuration is
    // named, because its lookup comes first.
    missingId: {
      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.iconDuration;
      ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDuration == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      // If the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path; each typed lookup here behaves
      // the same way.
      ConstraintLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      ConstraintLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs after the first eight lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, and any later missing id goes unreported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationText;
      TextViewCustom tvDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationText == null) {
        break missingId;
      }

      id = R.id.tvLearningPeriod;
      TextViewCustom tvLearningPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningPeriod == null) {
        break missingId;
      }

      id = R.id.tvLearningPeriodText;
      TextViewCustom tvLearningPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningPeriodText == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView is cast again for rootView_, so both root fields hold the same object as root.
      return new VhEnrollProgressPublicLearningBinding((ConstraintLayout) rootView, iconCalendar,
          iconDuration, layoutCalendar, layoutDuration, layoutProgress, layoutTime, line,
          progressBar, root, tvDuration, tvDurationText, tvLearningPeriod, tvLearningPeriodText,
          tvPercent, tvProgress);
    }
    // Example: with tvLearningPeriodText absent, id is R.id.tvLearningPeriodText and the message
    // ends with its name in package:id/tvLearningPeriodText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
