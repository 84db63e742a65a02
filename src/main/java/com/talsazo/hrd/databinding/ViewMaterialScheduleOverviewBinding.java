/*
 * Binds the view_material_schedule_overview layout, whose FrameLayout root contains a
 * ConstraintLayout, a RecyclerView, four image views, four LinearLayouts and five custom text
 * views. inflate builds the tree and passes it to bind, which resolves those fifteen children by
 * id in a fixed order. rootViews is taken by casting the root instead of by lookup, so it is the
 * same object that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references only; it does not listen to or change the views it binds.
 */
public final class ViewMaterialScheduleOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgOverview;

  @NonNull
  public final ImageView imgPath;

  @NonNull
  public final LinearLayout layoutGrid;

  @NonNull
  public final LinearLayout layoutOverview;

  @NonNull
  public final LinearLayout layoutPath;

  @NonNull
  public final LinearLayout layoutSeemore;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Refers to the same FrameLayout as the private rootView; bind assigns it from the root instead
   * of finding it by id.
   */
  @NonNull
  public final FrameLayout rootViews;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvGrid;

  @NonNull
  public final TextViewCustom tvOverview;

  @NonNull
  public final TextViewCustom tvPath;

  @NonNull
  public final TextViewCustom tvSeemore;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Receives the root twice, as rootView and as rootViews; both are the object passed to bind.
   */
  private ViewMaterialScheduleOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView imgGrid, @NonNull ImageView imgOverview,
      @NonNull ImageView imgPath, @NonNull LinearLayout layoutGrid,
      @NonNull LinearLayout layoutOverview, @NonNull LinearLayout layoutPath,
      @NonNull LinearLayout layoutSeemore, @NonNull ConstraintLayout mainLayout,
      @NonNull FrameLayout rootViews, @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvGrid,
      @NonNull TextViewCustom tvOverview, @NonNull TextViewCustom tvPath,
      @NonNull TextViewCustom tvSeemore, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgGrid = imgGrid;
    this.imgOverview = imgOverview;
    this.imgPath = imgPath;
    this.layoutGrid = layoutGrid;
    this.layoutOverview = layoutOverview;
    this.layoutPath = layoutPath;
    this.layoutSeemore = layoutSeemore;
    this.mainLayout = mainLayout;
    this.rootViews = rootViews;
    this.rvItem = rvItem;
    this.tvGrid = tvGrid;
    this.tvOverview = tvOverview;
    this.tvPath = tvPath;
    this.tvSeemore = tvSeemore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialScheduleOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialScheduleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot false keeps root as
    // the inflated FrameLayout, which bind needs.
    View root = inflater.inflate(R.layout.view_material_schedule_overview, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialScheduleOverviewBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child, control leaves this block with id still set to that child's id,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgGrid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.imgOverview;
      ImageView imgOverview = ViewBindings.findChildViewById(rootView, id);
      if (imgOverview == null) {
        break missingId;
      }

      id = R.id.imgPath;
      ImageView imgPath = ViewBindings.findChildViewById(rootView, id);
      if (imgPath == null) {
        break missingId;
      }

      id = R.id.layoutGrid;
      LinearLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.layoutOverview;
      LinearLayout layoutOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.layoutPath;
      LinearLayout layoutPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutPath == null) {
        break missingId;
      }

      id = R.id.layoutSeemore;
      LinearLayout layoutSeemore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeemore == null) {
        break missingId;
      }

      // Looked up like the leaf views, so a layout without mainLayout fails here even if later
      // views exist.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches the root's descendants.
      // A root that is not a FrameLayout throws ClassCastException here, before the remaining
      // lookups.
      FrameLayout rootViews = (FrameLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextViewCustom tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      TextViewCustom tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextViewCustom tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvSeemore;
      TextViewCustom tvSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Uses the same root type as the cast above, so rootView and rootViews end up identical.
      return new ViewMaterialScheduleOverviewBinding((FrameLayout) rootView, bgView, imgGrid,
          imgOverview, imgPath, layoutGrid, layoutOverview, layoutPath, layoutSeemore, mainLayout,
          rootViews, rvItem, tvGrid, tvOverview, tvPath, tvSeemore, tvTitle);
    }
    // Converts the failed id to its resource name so the message identifies the view; for example,
    // it names the tvSeemore entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
