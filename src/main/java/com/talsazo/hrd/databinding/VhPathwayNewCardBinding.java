/*
 * Gives typed, final access to the twenty-six child views of the vh_pathway_new_card layout, plus
 * its root. Inflation builds the tree, then bind looks up each child by id in a fixed order. bind
 * either constructs the binding or throws, naming the first id it could not find. No state is
 * shared beyond the fields, which are written once in the private constructor and read directly by
 * callers.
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

/**
 * Instances come only from bind, reached through inflate or called directly, since the constructor
 * is private.
 */
public final class VhPathwayNewCardBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field points at the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once, so callers can read a view directly but cannot
   * replace it after binding.
   */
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

  /**
   * Typed as a plain ImageView, while the pathway, provider and shadow images are
   * ShapeableImageView. bind casts each found view to its field type, so the layout must declare a
   * compatible class for each id or a ClassCastException follows.
   */
  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final ShapeableImageView imgShadow1;

  @NonNull
  public final ShapeableImageView imgShadow2;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutContentType;

  @NonNull
  public final LinearLayout layoutGamification;

  /**
   * A ConstraintLayout child found by the layout_period id, not the root, even though the root is
   * a ConstraintLayout too.
   */
  @NonNull
  public final ConstraintLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvCountContent;

  @NonNull
  public final TextViewCustom tvCountSection;

  /**
   * tvDot and tvDot2 are distinct views, bound from the tv_dot and tv_dot_2 ids respectively.
   */
  @NonNull
  public final TextViewCustom tvDot;

  @NonNull
  public final TextViewCustom tvDot2;

  @NonNull
  public final TextViewCustom tvGamification;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvSale;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Arguments are positional and many share a type. Swapping two TextViewCustom or LinearLayout
   * arguments still compiles but binds the wrong view to a field, so the order here must match the
   * call in bind.
   */
  private VhPathwayNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgPeriod, @NonNull ImageView imgContentType,
      @NonNull ImageView imgGamification, @NonNull ShapeableImageView imgPathway,
      @NonNull ShapeableImageView imgProvider, @NonNull ImageView imgSection,
      @NonNull ShapeableImageView imgShadow1, @NonNull ShapeableImageView imgShadow2,
      @NonNull LinearLayout layoutContentProvider, @NonNull LinearLayout layoutContentType,
      @NonNull LinearLayout layoutGamification, @NonNull ConstraintLayout layoutPeriod,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutSection,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvCountContent,
      @NonNull TextViewCustom tvCountSection, @NonNull TextViewCustom tvDot,
      @NonNull TextViewCustom tvDot2, @NonNull TextViewCustom tvGamification,
      @NonNull TextViewCustom tvPeriod, @NonNull TextViewCustom tvPrice,
      @NonNull TextViewCustom tvSale, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.bgPeriod = bgPeriod;
    this.imgContentType = imgContentType;
    this.imgGamification = imgGamification;
    this.imgPathway = imgPathway;
    this.imgProvider = imgProvider;
    this.imgSection = imgSection;
    this.imgShadow1 = imgShadow1;
    this.imgShadow2 = imgShadow2;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutContentType = layoutContentType;
    this.layoutGamification = layoutGamification;
    this.layoutPeriod = layoutPeriod;
    this.layoutPrice = layoutPrice;
    this.layoutSection = layoutSection;
    this.tvCategory = tvCategory;
    this.tvContentProvider = tvContentProvider;
    this.tvContentType = tvContentType;
    this.tvCountContent = tvCountContent;
    this.tvCountSection = tvCountSection;
    this.tvDot = tvDot;
    this.tvDot2 = tvDot2;
    this.tvGamification = tvGamification;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result's root is detached and its own
    // layout attributes get no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams from it while keeping the
    // returned view as the layout root. Attaching is then done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pathway_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose subtree holds every id below; ViewBindings.findChildViewById searches
   * beneath the given root, so views elsewhere in the window are not found.
   */
  @NonNull
  public static VhPathwayNewCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups stop at the first null, so the reported id depends on this order. If both
      // img_pathway and tv_sale are missing, the break comes at img_pathway and only that id
      // appears in the message.
      id = R.id.bg_period;
      ShapeableImageView bgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bgPeriod == null) {
        break missingId;
      }

      id = R.id.img_content_type;
      ImageView imgContentType = ViewBindings.findChildViewById(rootView, id);
      if (imgContentType == null) {
        break missingId;
      }

      id = R.id.img_gamification;
      ImageView imgGamification = ViewBindings.findChildViewById(rootView, id);
      if (imgGamification == null) {
        break missingId;
      }

      id = R.id.img_pathway;
      ShapeableImageView imgPathway = ViewBindings.findChildViewById(rootView, id);
      if (imgPathway == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ShapeableImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.img_section;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      // imgShadow1 and imgShadow2 are two separate lookups, from the img_shadow_1 and img_shadow_2
      // ids, and both must be present.
      id = R.id.img_shadow_1;
      ShapeableImageView imgShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow1 == null) {
        break missingId;
      }

      id = R.id.img_shadow_2;
      ShapeableImageView imgShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow2 == null) {
        break missingId;
      }

      id = R.id.layout_content_provider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layout_content_type;
      LinearLayout layoutContentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentType == null) {
        break missingId;
      }

      id = R.id.layout_gamification;
      LinearLayout layoutGamification = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamification == null) {
        break missingId;
      }

      id = R.id.layout_period;
      ConstraintLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_section;
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_count_content;
      TextViewCustom tvCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountContent == null) {
        break missingId;
      }

      id = R.id.tv_count_section;
      TextViewCustom tvCountSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSection == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextViewCustom tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      TextViewCustom tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_gamification;
      TextViewCustom tvGamification = ViewBindings.findChildViewById(rootView, id);
      if (tvGamification == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewCustom tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextViewCustom tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-six lookups succeeded.
      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new VhPathwayNewCardBinding((ConstraintLayout) rootView, bgPeriod, imgContentType,
          imgGamification, imgPathway, imgProvider, imgSection, imgShadow1, imgShadow2,
          layoutContentProvider, layoutContentType, layoutGamification, layoutPeriod, layoutPrice,
          layoutSection, tvCategory, tvContentProvider, tvContentType, tvCountContent,
          tvCountSection, tvDot, tvDot2, tvGamification, tvPeriod, tvPrice, tvSale, tvTitle);
    }
    // id is left at the failed lookup's value; getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
