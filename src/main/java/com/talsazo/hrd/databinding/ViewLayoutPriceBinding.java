/*
 * Wraps the view_layout_price layout, a LinearLayout root with two TextViewCustom children held as
 * public final fields. inflate builds the tree and calls bind. bind looks both children up in
 * order and returns a new binding, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewLayoutPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvDiscountPriceLayoutPrice;

  @NonNull
  public final TextViewCustom tvPriceLayoutPrice;

  private ViewLayoutPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvDiscountPriceLayoutPrice,
      @NonNull TextViewCustom tvPriceLayoutPrice) {
    this.rootView = rootView;
    this.tvDiscountPriceLayoutPrice = tvDiscountPriceLayoutPrice;
    this.tvPriceLayoutPrice = tvPriceLayoutPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LinearLayout root for bind, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.view_layout_price, parent, false);
    // This only works with a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPriceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If tvDiscountPriceLayoutPrice is missing, the first break fires with id equal to
    // R.id.tvDiscountPriceLayoutPrice, and tvPriceLayoutPrice is never looked up.
    missingId: {
      id = R.id.tvDiscountPriceLayoutPrice;
      TextViewCustom tvDiscountPriceLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPriceLayoutPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLayoutPrice;
      TextViewCustom tvPriceLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLayoutPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewLayoutPriceBinding((LinearLayout) rootView, tvDiscountPriceLayoutPrice,
          tvPriceLayoutPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
