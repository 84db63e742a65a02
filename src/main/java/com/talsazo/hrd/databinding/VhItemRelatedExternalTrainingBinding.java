package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file {@code R.layout.vh_item_related_external_training}.
 */
public final class VhItemRelatedExternalTrainingBinding implements ViewBinding {

  /**
   * The root of the layout. It stays private and is reached only through getRoot(). bind() casts
   * to ConstraintLayout, so the layout's top element must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view field corresponding to the {@code R.id.ic_detail} view.
   */
  @NonNull
  public final AppCompatImageView icDetail;

  /**
   * The view field corresponding to the {@code R.id.tv_category} view.
   */
  @NonNull
  public final TextViewCustom tvCategory;

  /**
   * The view field corresponding to the {@code R.id.tv_category_title} view.
   */
  @NonNull
  public final TextViewCustom tvCategoryTitle;

  /**
   * The view field corresponding to the {@code R.id.tv_content_provider} view.
   */
  @NonNull
  public final TextViewCustom tvContentProvider;

  /**
   * The view field corresponding to the {@code R.id.tv_content_provider_title} view.
   */
  @NonNull
  public final TextViewCustom tvContentProviderTitle;

  /**
   * The view field corresponding to the {@code R.id.tv_name} view.
   */
  @NonNull
  public final TextViewCustom tvName;

  /**
   * The view field corresponding to the {@code R.id.tv_name_title} view.
   */
  @NonNull
  public final TextViewCustom tvNameTitle;

  /**
   * The view field corresponding to the {@code R.id.tv_period} view.
   */
  @NonNull
  public final TextViewCustom tvPeriod;

  /**
   * The view field corresponding to the {@code R.id.tv_period_title} view.
   */
  @NonNull
  public final TextViewCustom tvPeriodTitle;

  /**
   * The view field corresponding to the {@code R.id.tv_position} view.
   */
  @NonNull
  public final TextViewCustom tvPosition;

  /**
   * The view field corresponding to the {@code R.id.tv_tuition_fees} view.
   */
  @NonNull
  public final TextViewCustom tvTuitionFees;

  /**
   * The view field corresponding to the {@code R.id.tv_tuition_fees_title} view.
   */
  @NonNull
  public final TextViewCustom tvTuitionFeesTitle;

  /**
   * The view field corresponding to the {@code R.id.view} view.
   */
  @NonNull
  public final TextViewCustom view;

  /**
   * This is the root view itself, not a child. bind() stores the cast rootView here, so viewLayout
   * and getRoot() always return the same object.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * The view field corresponding to the {@code R.id.view_tv_content_provider} view.
   */
  @NonNull
  public final FrameLayout viewTvContentProvider;

  /**
   * The view field corresponding to the {@code R.id.view_tv_name} view.
   */
  @NonNull
  public final FrameLayout viewTvName;

  private VhItemRelatedExternalTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icDetail, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvCategoryTitle, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvContentProviderTitle, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNameTitle, @NonNull TextViewCustom tvPeriod,
      @NonNull TextViewCustom tvPeriodTitle, @NonNull TextViewCustom tvPosition,
      @NonNull TextViewCustom tvTuitionFees, @NonNull TextViewCustom tvTuitionFeesTitle,
      @NonNull TextViewCustom view, @NonNull ConstraintLayout viewLayout,
      @NonNull FrameLayout viewTvContentProvider, @NonNull FrameLayout viewTvName) {
    this.rootView = rootView;
    this.icDetail = icDetail;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvContentProvider = tvContentProvider;
    this.tvContentProviderTitle = tvContentProviderTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvPosition = tvPosition;
    this.tvTuitionFees = tvTuitionFees;
    this.tvTuitionFeesTitle = tvTuitionFeesTitle;
    this.view = view;
    this.viewLayout = viewLayout;
    this.viewTvContentProvider = viewTvContentProvider;
    this.viewTvName = viewTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemRelatedExternalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from. The root's layout_
    // attributes from the XML take no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemRelatedExternalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because true would make inflate() return the parent
    // instead of the new root that bind() needs. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.vh_item_related_external_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemRelatedExternalTrainingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was not
    // found. Only the first missing view is reported. Reordering the steps changes which one that
    // is when several are absent.
    missingId: {
      id = R.id.ic_detail;
      // The result is cast to the declared type on assignment. A view with this id but a different
      // class throws ClassCastException here, not the missing-view error.
      AppCompatImageView icDetail = ViewBindings.findChildViewById(rootView, id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextViewCustom tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_content_provider_title;
      TextViewCustom tvContentProviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      TextViewCustom tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tuition_fees;
      TextViewCustom tvTuitionFees = ViewBindings.findChildViewById(rootView, id);
      if (tvTuitionFees == null) {
        break missingId;
      }

      id = R.id.tv_tuition_fees_title;
      TextViewCustom tvTuitionFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuitionFeesTitle == null) {
        break missingId;
      }

      id = R.id.view;
      TextViewCustom view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view_layout sits on the root itself, so the cast root is reused instead of searched for.
      // This step can never break out.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      id = R.id.view_tv_content_provider;
      FrameLayout viewTvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (viewTvContentProvider == null) {
        break missingId;
      }

      id = R.id.view_tv_name;
      FrameLayout viewTvName = ViewBindings.findChildViewById(rootView, id);
      if (viewTvName == null) {
        break missingId;
      }

      return new VhItemRelatedExternalTrainingBinding((ConstraintLayout) rootView, icDetail,
          tvCategory, tvCategoryTitle, tvContentProvider, tvContentProviderTitle, tvName,
          tvNameTitle, tvPeriod, tvPeriodTitle, tvPosition, tvTuitionFees, tvTuitionFeesTitle, view,
          viewLayout, viewTvContentProvider, viewTvName);
    }
    // Turns the numeric id into its package:type/name form, so the message shows the id as written
    // in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
