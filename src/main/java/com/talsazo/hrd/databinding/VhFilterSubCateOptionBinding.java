/*
 * Binds the vh_filter_sub_cate_option layout: a LinearLayout root holding a title and four
 * numbered spinner slots, each slot a layout wrapping a spinner. bind takes the root as
 * layoutFilterSubcategory without any lookup. It then checks the four wrapper layouts, the four
 * spinners and the title in that order, throwing on the first id not found. VhFilterOptionBinding
 * also calls bind on its included block, so a missing view here surfaces when that outer binding
 * is built.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Filter Sub Category
 *
 */

public final class VhFilterSubCateOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutFilterSubcategory;

  /**
   * The numbered fields pair up by number: layoutSpinnerN is looked up by layout_spinner_N and
   * spinnerItemN by spinner_item_N, for N from 1 to 4.
   */
  @NonNull
  public final LinearLayout layoutSpinner1;

  @NonNull
  public final LinearLayout layoutSpinner2;

  @NonNull
  public final LinearLayout layoutSpinner3;

  @NonNull
  public final LinearLayout layoutSpinner4;

  @NonNull
  public final Spinner spinnerItem1;

  @NonNull
  public final Spinner spinnerItem2;

  @NonNull
  public final Spinner spinnerItem3;

  @NonNull
  public final Spinner spinnerItem4;

  @NonNull
  public final TextViewCustom tvFilterSubcateTitle;

  @NonNull
  public static VhFilterSubCateOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterSubCateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. The manual addView below runs only if
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_filter_sub_cate_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterSubCateOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. The root cast below
    // happens before id is first set, so a root that is not a LinearLayout throws
    // ClassCastException instead, and this container is never the id reported.
    missingId: {
      // The root view itself is the sub-category layout
      LinearLayout layoutFilterSubcategory = (LinearLayout) rootView;

      // All four wrapper layouts are checked before any spinner, so a layout missing both
      // layout_spinner_3 and spinner_item_1 reports layout_spinner_3.
      id = R.id.layout_spinner_1;
      LinearLayout layoutSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner1 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_2;
      LinearLayout layoutSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner2 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_3;
      LinearLayout layoutSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner3 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_4;
      LinearLayout layoutSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner4 == null) {
        break missingId;
      }

      // Spinners are found by id anywhere under the root; bind does not check that spinnerItemN
      // sits inside layoutSpinnerN.
      id = R.id.spinner_item_1;
      Spinner spinnerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem1 == null) {
        break missingId;
      }

      id = R.id.spinner_item_2;
      Spinner spinnerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem2 == null) {
        break missingId;
      }

      id = R.id.spinner_item_3;
      Spinner spinnerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem3 == null) {
        break missingId;
      }

      id = R.id.spinner_item_4;
      Spinner spinnerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem4 == null) {
        break missingId;
      }

      id = R.id.tv_filter_subcate_title;
      TextViewCustom tvFilterSubcateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSubcateTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as layoutFilterSubcategory, so both fields refer to
      // one view.
      return new VhFilterSubCateOptionBinding((LinearLayout) rootView, layoutFilterSubcategory,
          layoutSpinner1, layoutSpinner2, layoutSpinner3, layoutSpinner4, spinnerItem1, spinnerItem2,
          spinnerItem3, spinnerItem4, tvFilterSubcateTitle);
    }
    // Reached only through a break. id names the first absent view and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterSubCateOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilterSubcategory, @NonNull LinearLayout layoutSpinner1,
      @NonNull LinearLayout layoutSpinner2, @NonNull LinearLayout layoutSpinner3,
      @NonNull LinearLayout layoutSpinner4, @NonNull Spinner spinnerItem1,
      @NonNull Spinner spinnerItem2, @NonNull Spinner spinnerItem3, @NonNull Spinner spinnerItem4,
      @NonNull TextViewCustom tvFilterSubcateTitle) {
    this.rootView = rootView;
    this.layoutFilterSubcategory = layoutFilterSubcategory;
    this.layoutSpinner1 = layoutSpinner1;
    this.layoutSpinner2 = layoutSpinner2;
    this.layoutSpinner3 = layoutSpinner3;
    this.layoutSpinner4 = layoutSpinner4;
    this.spinnerItem1 = spinnerItem1;
    this.spinnerItem2 = spinnerItem2;
    this.spinnerItem3 = spinnerItem3;
    this.spinnerItem4 = spinnerItem4;
    this.tvFilterSubcateTitle = tvFilterSubcateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
