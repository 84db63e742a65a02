/*
 * Binds one filter-option layout: a LinearLayout root with a title text view, a Spinner and three
 * further LinearLayouts, layoutCategory, layoutChildInfinity and layoutSpinner. inflate produces
 * the view tree and hands it to bind. bind resolves the five ids in order and builds the binding
 * only if every one is found; the first missing id becomes a NullPointerException naming the
 * resource. After that, callers use the public fields directly.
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

public final class VhNewFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChildInfinity;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final TextViewCustom tvFilterTitle;

  /**
   * Takes views that bind has already found; it does no checks of its own.
   */
  private VhNewFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChildInfinity,
      @NonNull LinearLayout layoutSpinner, @NonNull Spinner spinnerItem,
      @NonNull TextViewCustom tvFilterTitle) {
    this.rootView = rootView;
    this.layoutCategory = layoutCategory;
    this.layoutChildInfinity = layoutChildInfinity;
    this.layoutSpinner = layoutSpinner;
    this.spinnerItem = spinnerItem;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used by the inflater only for layout params. The view is attached only
   * through addView, and only when attachToParent is true.
   */
  @NonNull
  public static VhNewFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_new_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewFilterOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutChildInfinity;
      LinearLayout layoutChildInfinity = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildInfinity == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerItem;
      // A view with this id that is not a Spinner throws ClassCastException at this assignment
      // rather than reaching the null check.
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextViewCustom tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found.
      return new VhNewFilterOptionBinding((LinearLayout) rootView, layoutCategory,
          layoutChildInfinity, layoutSpinner, spinnerItem, tvFilterTitle);
    }
    // id holds the id of the lookup that broke; for example, it is spinnerItem when
    // layoutCategory, layoutChildInfinity and layoutSpinner exist but spinnerItem does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
