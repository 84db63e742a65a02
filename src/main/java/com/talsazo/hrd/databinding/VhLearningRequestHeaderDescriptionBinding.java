/*
 * Binds the description header: a root ConstraintLayout with description and duplicate text views
 * and a see-more text view. It also covers an image area made of a CardView, a FrameLayout, a
 * LinearLayoutCompat, three image views and a text view named tvImage. The inflate overloads
 * produce the view tree and route it through bind. bind resolves all ten children by id before
 * constructing the binding, so a missing id stops construction with a NullPointerException.
 * Nothing here loads images or sets text; it only holds references.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestHeaderDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextViewCustom despite the btn prefix, so any click listener is attached to a text
   * view.
   */
  @NonNull
  public final TextViewCustom btnSeeMore;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flImage;

  /**
   * ivImage1 to ivImage3 are three separate fields with fixed ids iv_image_1 to iv_image_3, not a
   * list. A fourth image slot would need a new id, field, constructor parameter and lookup.
   */
  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final AppCompatImageView ivImage2;

  @NonNull
  public final AppCompatImageView ivImage3;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvDuplicate;

  @NonNull
  public final TextViewCustom tvImage;

  private VhLearningRequestHeaderDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnSeeMore, @NonNull CardView cvImage, @NonNull FrameLayout flImage,
      @NonNull AppCompatImageView ivImage1, @NonNull AppCompatImageView ivImage2,
      @NonNull AppCompatImageView ivImage3, @NonNull LinearLayoutCompat llImage,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvDuplicate,
      @NonNull TextViewCustom tvImage) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.cvImage = cvImage;
    this.flImage = flImage;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.llImage = llImage;
    this.tvDescription = tvDescription;
    this.tvDuplicate = tvDuplicate;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and its layout_ attributes are not applied as
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here, and attaching is done separately below. That step
    // fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.vh_learning_request_header_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestHeaderDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      TextViewCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      // Image lookups run in number order. For example, if iv_image_2 and iv_image_3 are both
      // missing, the error names iv_image_2.
      id = R.id.iv_image_1;
      AppCompatImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      AppCompatImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image_3;
      AppCompatImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayoutCompat llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      TextViewCustom tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextViewCustom tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share a type (three AppCompatImageView, four TextViewCustom), so a swap would still
      // compile but wire the wrong views.
      return new VhLearningRequestHeaderDescriptionBinding((ConstraintLayout) rootView, btnSeeMore,
          cvImage, flImage, ivImage1, ivImage2, ivImage3, llImage, tvDescription, tvDuplicate,
          tvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
