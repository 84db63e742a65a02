/*
 * Binds the vh_pathway_detail_overview layout into typed fields, all under a ConstraintLayout
 * root: six ImageView icons, six LinearLayout rows, seven TextViewCustom labels and one included
 * layout exposed as an ItemCompetencyBinding. Control runs from inflate to bind, which resolves
 * twenty ids in one fixed order and builds the object only when every lookup succeeds, so each
 * public field is non-null. The included layout is found like any other child and then wrapped in
 * its own binding, so callers reach its views through layoutCompetency. A missing child ends
 * binding with a NullPointerException naming the first absent id.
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

public final class VhPathwayDetailOverviewBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEcertificate;

  @NonNull
  public final ImageView iconMaterial;

  @NonNull
  public final ImageView iconPeriod;

  @NonNull
  public final ImageView iconSurvey;

  @NonNull
  public final ImageView iconTotal;

  @NonNull
  public final ImageView iconViews;

  /**
   * Holds a nested binding, not a View. bind wraps the view found under R.id.layoutCompetency in
   * ItemCompetencyBinding and stores that wrapper here.
   */
  @NonNull
  public final ItemCompetencyBinding layoutCompetency;

  @NonNull
  public final LinearLayout layoutEcertificate;

  @NonNull
  public final LinearLayout layoutMaterial;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutSurvey;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutViews;

  @NonNull
  public final TextViewCustom tvCertificate;

  @NonNull
  public final TextViewCustom tvMaterial;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvSurvey;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotal;

  @NonNull
  public final TextViewCustom tvViews;

  /**
   * Private; only bind calls it, after every argument has been found, so the constructor itself
   * checks nothing.
   */
  private VhPathwayDetailOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEcertificate, @NonNull ImageView iconMaterial,
      @NonNull ImageView iconPeriod, @NonNull ImageView iconSurvey, @NonNull ImageView iconTotal,
      @NonNull ImageView iconViews, @NonNull ItemCompetencyBinding layoutCompetency,
      @NonNull LinearLayout layoutEcertificate, @NonNull LinearLayout layoutMaterial,
      @NonNull LinearLayout layoutPeriod, @NonNull LinearLayout layoutSurvey,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout layoutViews,
      @NonNull TextViewCustom tvCertificate, @NonNull TextViewCustom tvMaterial,
      @NonNull TextViewCustom tvPeriod, @NonNull TextViewCustom tvSurvey,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTotal,
      @NonNull TextViewCustom tvViews) {
    this.rootView = rootView;
    this.iconEcertificate = iconEcertificate;
    this.iconMaterial = iconMaterial;
    this.iconPeriod = iconPeriod;
    this.iconSurvey = iconSurvey;
    this.iconTotal = iconTotal;
    this.iconViews = iconViews;
    this.layoutCompetency = layoutCompetency;
    this.layoutEcertificate = layoutEcertificate;
    this.layoutMaterial = layoutMaterial;
    this.layoutPeriod = layoutPeriod;
    this.layoutSurvey = layoutSurvey;
    this.layoutTotal = layoutTotal;
    this.layoutViews = layoutViews;
    this.tvCertificate = tvCertificate;
    this.tvMaterial = tvMaterial;
    this.tvPeriod = tvPeriod;
    this.tvSurvey = tvSurvey;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. attach is false
    // and addView below does the attaching, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vh_pathway_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned object wraps the same root that the
    // parent now holds.
    return bind(root);
  }

  @NonNull
  public static VhPathwayDetailOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup leave with id still set to that child. For
    // example, if layoutMaterial is the first missing child, the six icons, the competency include
    // and layoutEcertificate were already found, id stays R.id.layoutMaterial, and the eleven
    // lookups after it are skipped.
    missingId: {
      id = R.id.iconEcertificate;
      ImageView iconEcertificate = ViewBindings.findChildViewById(rootView, id);
      if (iconEcertificate == null) {
        break missingId;
      }

      id = R.id.iconMaterial;
      ImageView iconMaterial = ViewBindings.findChildViewById(rootView, id);
      if (iconMaterial == null) {
        break missingId;
      }

      id = R.id.iconPeriod;
      ImageView iconPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconPeriod == null) {
        break missingId;
      }

      id = R.id.iconSurvey;
      ImageView iconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconSurvey == null) {
        break missingId;
      }

      id = R.id.iconTotal;
      ImageView iconTotal = ViewBindings.findChildViewById(rootView, id);
      if (iconTotal == null) {
        break missingId;
      }

      id = R.id.iconViews;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.layoutCompetency;
      // Looked up as a plain View, since only the include's root is needed here. The null check
      // runs before wrapping, so a missing include is still reported through the message below.
      View layoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the lookup chain. Any exception from
      // ItemCompetencyBinding.bind therefore leaves this method directly, skips the missing-id
      // message and stops the lookups that follow.
      ItemCompetencyBinding binding_layoutCompetency = ItemCompetencyBinding.bind(layoutCompetency);

      id = R.id.layoutEcertificate;
      LinearLayout layoutEcertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEcertificate == null) {
        break missingId;
      }

      id = R.id.layoutMaterial;
      LinearLayout layoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutSurvey;
      LinearLayout layoutSurvey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurvey == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutViews;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextViewCustom tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextViewCustom tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextViewCustom tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextViewCustom tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, and casts rootView, which must be a
      // ConstraintLayout or a ClassCastException follows.
      return new VhPathwayDetailOverviewBinding((ConstraintLayout) rootView, iconEcertificate,
          iconMaterial, iconPeriod, iconSurvey, iconTotal, iconViews, binding_layoutCompetency,
          layoutEcertificate, layoutMaterial, layoutPeriod, layoutSurvey, layoutTotal, layoutViews,
          tvCertificate, tvMaterial, tvPeriod, tvSurvey, tvTitle, tvTotal, tvViews);
    }
    // Reached only after a break; getResourceName expands the failing int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
