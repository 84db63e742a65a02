/*
 * Binds the vh_pathway_grid layout into typed fields, all under a ConstraintLayout root. These are
 * three ShapeableImageViews, three ImageViews, five LinearLayouts, two ConstraintLayout groups,
 * ten TextViewCustom labels and one included layout exposed as a ViewLayoutDateLargeBinding.
 * inflate builds the view tree and passes it to bind, which resolves twenty-four ids in a fixed
 * order and only then calls the private constructor, so every public field is non-null. The
 * included date layout is found as a plain View and wrapped in its own binding before the
 * remaining lookups continue. The first absent child ends binding with a NullPointerException
 * naming its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPathwayGridBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and handed out by getRoot. bind fills it by casting the
   * incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgPeriod;

  @NonNull
  public final ImageView imgContentType;

  @NonNull
  public final ImageView imgGamification;

  @NonNull
  public final ShapeableImageView imgPathway;

  @NonNull
  public final ShapeableImageView imgProvider;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutContentType;

  /**
   * A nested binding rather than a View. bind wraps the child found under R.id.layoutDate in
   * ViewLayoutDateLargeBinding, so the date views are reached through this field.
   */
  @NonNull
  public final ViewLayoutDateLargeBinding layoutDate;

  /**
   * A ConstraintLayout child, separate from the root and from bgPeriod and tvPeriod, which are
   * looked up under their own ids.
   */
  @NonNull
  public final ConstraintLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutReview;

  /**
   * Another ConstraintLayout child; like layoutPeriod, it is found by id and is not the root.
   */
  @NonNull
  public final ConstraintLayout layoutReviewAndStatus;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvDot;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvReview;

  @NonNull
  public final TextViewCustom tvSale;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhPathwayGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgPeriod, @NonNull ImageView imgContentType,
      @NonNull ImageView imgGamification, @NonNull ShapeableImageView imgPathway,
      @NonNull ShapeableImageView imgProvider, @NonNull ImageView imgReview,
      @NonNull LinearLayout layoutContentProvider, @NonNull LinearLayout layoutContentType,
      @NonNull ViewLayoutDateLargeBinding layoutDate, @NonNull ConstraintLayout layoutPeriod,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutReview, @NonNull ConstraintLayout layoutReviewAndStatus,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvDot,
      @NonNull TextViewCustom tvPeriod, @NonNull TextViewCustom tvPoint,
      @NonNull TextViewCustom tvPrice, @NonNull TextViewCustom tvReview,
      @NonNull TextViewCustom tvSale, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.bgPeriod = bgPeriod;
    this.imgContentType = imgContentType;
    this.imgGamification = imgGamification;
    this.imgPathway = imgPathway;
    this.imgProvider = imgProvider;
    this.imgReview = imgReview;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutContentType = layoutContentType;
    this.layoutDate = layoutDate;
    this.layoutPeriod = layoutPeriod;
    this.layoutPoint = layoutPoint;
    this.layoutPrice = layoutPrice;
    this.layoutReview = layoutReview;
    this.layoutReviewAndStatus = layoutReviewAndStatus;
    this.tvCategory = tvCategory;
    this.tvContentProvider = tvContentProvider;
    this.tvContentType = tvContentType;
    this.tvDot = tvDot;
    this.tvPeriod = tvPeriod;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvReview = tvReview;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false. The parent only lends layout params, and addView below does any
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pathway_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the result wraps the same view the
    // parent may now hold.
    return bind(root);
  }

  @NonNull
  public static VhPathwayGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // On any break, id still holds the child that failed. For example, if tvPrice is the first
    // absent child, the twenty lookups before it succeed (including wrapping layoutDate), id stays
    // R.id.tvPrice, and tvReview, tvSale and tvTitle are never searched.
    missingId: {
      id = R.id.bgPeriod;
      ShapeableImageView bgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bgPeriod == null) {
        break missingId;
      }

      id = R.id.imgContentType;
      ImageView imgContentType = ViewBindings.findChildViewById(rootView, id);
      if (imgContentType == null) {
        break missingId;
      }

      id = R.id.imgGamification;
      ImageView imgGamification = ViewBindings.findChildViewById(rootView, id);
      if (imgGamification == null) {
        break missingId;
      }

      id = R.id.imgPathway;
      ShapeableImageView imgPathway = ViewBindings.findChildViewById(rootView, id);
      if (imgPathway == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ShapeableImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.imgReview;
      ImageView imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.layoutContentProvider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layoutContentType;
      LinearLayout layoutContentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentType == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      // Found as a plain View, since only the include's root is needed. The null check comes
      // before wrapping, so a missing include reaches the message below like any other child.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Wrapping runs mid-chain. Any exception from ViewLayoutDateLargeBinding.bind leaves this
      // method directly, bypasses the missing-id message and skips the fifteen lookups after it.
      ViewLayoutDateLargeBinding binding_layoutDate = ViewLayoutDateLargeBinding.bind(layoutDate);

      id = R.id.layoutPeriod;
      ConstraintLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutReviewAndStatus;
      ConstraintLayout layoutReviewAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewAndStatus == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextViewCustom tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextViewCustom tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextViewCustom tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextViewCustom tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes binding_layoutDate, not the raw include view. The cast needs rootView to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new VhPathwayGridBinding((ConstraintLayout) rootView, bgPeriod, imgContentType,
          imgGamification, imgPathway, imgProvider, imgReview, layoutContentProvider,
          layoutContentType, binding_layoutDate, layoutPeriod, layoutPoint, layoutPrice,
          layoutReview, layoutReviewAndStatus, tvCategory, tvContentProvider, tvContentType, tvDot,
          tvPeriod, tvPoint, tvPrice, tvReview, tvSale, tvTitle);
    }
    // Reached only by a break. getResourceName expands the failing int id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources lack that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
