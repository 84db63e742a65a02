/*
 * Binds vh_enroll_progress. bind looks up five child views, a flag ImageView, a ProgressBar and
 * three TextViewCustom fields, and exposes the LinearLayout root twice: privately as rootView_ for
 * getRoot and publicly as rootView. inflate builds the tree and hands it to bind, and a missing id
 * ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhEnrollProgressBinding implements ViewBinding {
  /**
   * Refers to the same object as the public rootView field, because bind passes the root for both;
   * the trailing underscore lets the two fields coexist.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvCompleted;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvProgress;

  private VhEnrollProgressBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imgFlag,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvCompleted, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvProgress) {
    this.rootView_ = rootView_;
    this.imgFlag = imgFlag;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvCompleted = tvCompleted;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhEnrollProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEnrollProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only supplies layout params; attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_enroll_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEnrollProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so the rootView field needs no lookup and can
      // never be the cause of the exception. A root that is not a LinearLayout throws
      // ClassCastException here, after imgFlag and progressBar were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCompleted;
      TextViewCustom tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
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

      return new VhEnrollProgressBinding((LinearLayout) rootView, imgFlag, progressBar, root,
          tvCompleted, tvPercent, tvProgress);
    }
    // Example: if tvPercent is absent, id still holds R.id.tvPercent, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
