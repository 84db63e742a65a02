/*
 * Binds the vh_filter_option layout: a LinearLayout root with a title, a category layout, a
 * spinner in its own layout, and an included sub-category block. bind resolves the direct ids in
 * order and hands the included block's root to VhFilterSubCateOptionBinding.bind, so this holder
 * nests that binding rather than its raw view. Both inflate overloads funnel into bind, and a
 * missing view anywhere stops construction with a NullPointerException.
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
 * FILTER
 *
 */

public final class VhFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included sub-category block; its spinners and layouts are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final VhFilterSubCateOptionBinding filterSubCateOption;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final TextViewCustom tvFilterTitle;

  @NonNull
  public static VhFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. The view is added below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.filter_sub_cate_option;
      View filterSubCateOption = ViewBindings.findChildViewById(rootView, id);
      if (filterSubCateOption == null) {
        break missingId;
      }
      // The nested bind runs right away. A view missing inside the include throws from there,
      // naming that inner id, before layout_category or any later id here is checked. It also
      // needs the include's root to be a LinearLayout.
      VhFilterSubCateOptionBinding binding_filterSubCateOption = VhFilterSubCateOptionBinding.bind(filterSubCateOption);

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_item;
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextViewCustom tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      return new VhFilterOptionBinding((LinearLayout) rootView, binding_filterSubCateOption,
          layoutCategory, layoutSpinner, spinnerItem, tvFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull VhFilterSubCateOptionBinding filterSubCateOption,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutSpinner,
      @NonNull Spinner spinnerItem, @NonNull TextViewCustom tvFilterTitle) {
    this.rootView = rootView;
    this.filterSubCateOption = filterSubCateOption;
    this.layoutCategory = layoutCategory;
    this.layoutSpinner = layoutSpinner;
    this.spinnerItem = spinnerItem;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
