/*
 * Binds the vh_home5_continue_learning layout: a LinearLayoutCompat root with two ImageViews, a
 * ShapeableImageView, a ProgressBar and six TextViewCustom labels. Both inflate overloads lead
 * into bind, which resolves the ten children one by one before calling the private constructor. A
 * returned binding therefore never holds a null field. A missing child stops the lookups at once
 * and becomes a NullPointerException naming that child's ID. The fields hold references to the
 * inflated views, so changes made through them show in the layout itself.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhHome5ContinueLearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ShapeableImageView imgPicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvContinuePercent;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDot;

  @NonNull
  public final TextViewCustom tvProgressTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every argument.
   */
  private VhHome5ContinueLearningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnMore, @NonNull ImageView imgIcon,
      @NonNull ShapeableImageView imgPicture, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvContinuePercent,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDot,
      @NonNull TextViewCustom tvProgressTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgIcon = imgIcon;
    this.imgPicture = imgPicture;
    this.progressBar = progressBar;
    this.tvContentType = tvContentType;
    this.tvContinuePercent = tvContinuePercent;
    this.tvDesc = tvDesc;
    this.tvDot = tvDot;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5ContinueLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which gives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5ContinueLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false here and calling addView
    // afterwards still lets parent shape the root's layout params, but it needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.vh_home5_continue_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5ContinueLearningBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup in this sequence is the one
      // reported. For example, with tvDot and tvTitle both missing, the message names tvDot.
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvContinuePercent;
      TextViewCustom tvContinuePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePercent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextViewCustom tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextViewCustom tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point, but the root cast can still throw
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new VhHome5ContinueLearningBinding((LinearLayoutCompat) rootView, btnMore, imgIcon,
          imgPicture, progressBar, tvContentType, tvContinuePercent, tvDesc, tvDot,
          tvProgressTitle, tvTitle);
    }
    // getResourceName turns the failing id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
