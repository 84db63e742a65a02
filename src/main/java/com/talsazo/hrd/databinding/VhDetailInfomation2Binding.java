/*
 * Binds the vh_detail_infomation_2 layout: a ConstraintLayout root, four included sub-layouts
 * exposed as ViewLayoutImgTextviewBinding objects, and two plain View fields. inflate builds the
 * tree and calls bind. bind looks up children by id in a fixed order and binds each include as
 * soon as it is found. layoutInfo2 is the root itself, not a looked-up child, and the first
 * missing id ends bind with an exception.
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

public final class VhDetailInfomation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutDate2;

  /**
   * This is the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutInfo2;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutMaterial;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutPeople;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutTime2;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private VhDetailInfomation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLayoutImgTextviewBinding layoutDate2, @NonNull ConstraintLayout layoutInfo2,
      @NonNull ViewLayoutImgTextviewBinding layoutMaterial,
      @NonNull ViewLayoutImgTextviewBinding layoutPeople,
      @NonNull ViewLayoutImgTextviewBinding layoutTime2, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.layoutDate2 = layoutDate2;
    this.layoutInfo2 = layoutInfo2;
    this.layoutMaterial = layoutMaterial;
    this.layoutPeople = layoutPeople;
    this.layoutTime2 = layoutTime2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailInfomation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailInfomation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the false flag
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.vh_detail_infomation_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailInfomation2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_date2;
      View layoutDate2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate2 == null) {
        break missingId;
      }
      // The nested bind runs as soon as layout_date2 is found, before the root cast and before any
      // later lookup.
      ViewLayoutImgTextviewBinding binding_layoutDate2 = ViewLayoutImgTextviewBinding.bind(layoutDate2);

      // The cast sits after the first lookup. A root of the wrong class therefore fails with
      // ClassCastException only when layout_date2 exists; if layout_date2 is missing, the
      // missing-id message wins.
      ConstraintLayout layoutInfo2 = (ConstraintLayout) rootView;

      id = R.id.layout_material;
      View layoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layoutMaterial = ViewLayoutImgTextviewBinding.bind(layoutMaterial);

      id = R.id.layoutPeople;
      View layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layoutPeople = ViewLayoutImgTextviewBinding.bind(layoutPeople);

      id = R.id.layout_time2;
      View layoutTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime2 == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layoutTime2 = ViewLayoutImgTextviewBinding.bind(layoutTime2);

      // viewLine1 and viewLine2 are plain View fields, so a view of any class with these ids
      // passes.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; it yields the same object already held in
      // layoutInfo2, so both fields point to one view.
      return new VhDetailInfomation2Binding((ConstraintLayout) rootView, binding_layoutDate2,
          layoutInfo2, binding_layoutMaterial, binding_layoutPeople, binding_layoutTime2, viewLine1,
          viewLine2);
    }
    // Only a break reaches this point, and id then names the child that was not found.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
