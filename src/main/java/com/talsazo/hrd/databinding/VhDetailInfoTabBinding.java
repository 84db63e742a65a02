/*
 * Binds the vh_detail_info_tab layout: a ConstraintLayout root, three included sub-layouts exposed
 * as nested ViewLayoutImgTextviewBinding objects, and two plain View fields. inflate builds the
 * tree and calls bind. bind first casts the root, then looks up each child by id and wraps every
 * include in its nested binding at once. The first absent id stops the process with an exception.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhDetailInfoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the root itself, the same object as rootView, and is not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutInfo2;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutPeople;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutTime;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutTimePeriod;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLinePeriod;

  private VhDetailInfoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInfo2, @NonNull ViewLayoutImgTextviewBinding layoutPeople,
      @NonNull ViewLayoutImgTextviewBinding layoutTime,
      @NonNull ViewLayoutImgTextviewBinding layoutTimePeriod, @NonNull View viewLine1,
      @NonNull View viewLinePeriod) {
    this.rootView = rootView;
    this.layoutInfo2 = layoutInfo2;
    this.layoutPeople = layoutPeople;
    this.layoutTime = layoutTime;
    this.layoutTimePeriod = layoutTimePeriod;
    this.viewLine1 = viewLine1;
    this.viewLinePeriod = viewLinePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_detail_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailInfoTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class fails with
      // ClassCastException straight away. findChildViewById searches only below rootView, which is
      // why the root is taken directly instead of by id.
      ConstraintLayout layoutInfo2 = (ConstraintLayout) rootView;

      id = R.id.layoutPeople;
      View layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next id is checked, so the include's own
      // checks happen in this same order.
      ViewLayoutImgTextviewBinding binding_layoutPeople = ViewLayoutImgTextviewBinding.bind(layoutPeople);

      id = R.id.layoutTime;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layoutTime = ViewLayoutImgTextviewBinding.bind(layoutTime);

      id = R.id.layoutTimePeriod;
      View layoutTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimePeriod == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layoutTimePeriod = ViewLayoutImgTextviewBinding.bind(layoutTimePeriod);

      id = R.id.viewLine1;
      // viewLine1 and viewLinePeriod are typed as plain View, so a view of any class with these
      // ids is accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLinePeriod;
      View viewLinePeriod = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePeriod == null) {
        break missingId;
      }

      return new VhDetailInfoTabBinding((ConstraintLayout) rootView, layoutInfo2,
          binding_layoutPeople, binding_layoutTime, binding_layoutTimePeriod, viewLine1,
          viewLinePeriod);
    }
    // Only a break reaches this point, and id then names the child that was not found;
    // getResourceName throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
