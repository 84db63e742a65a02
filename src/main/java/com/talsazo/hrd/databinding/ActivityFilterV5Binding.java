/*
 * Binds the version 5 filter layout: a filter label, a close icon, apply and reset text views in a
 * bottom bar, and a scrollable item area. That area holds a LinearLayout and two includes of the
 * same filter item layout, one for plan status and one for progress status. inflate creates the
 * tree and calls bind. bind finds each child by id, wraps each include in its own
 * VhFilterItemV5Binding and only then builds the instance. Both nested bindings are exposed as
 * public fields alongside the plain views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityFilterV5Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom btnReset;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Holds a nested binding, not a View. It shares its class with layoutProgressStatus but wraps a
   * different included root.
   */
  @NonNull
  public final VhFilterItemV5Binding layoutPlanStatus;

  @NonNull
  public final VhFilterItemV5Binding layoutProgressStatus;

  /**
   * Despite the name, this is a ScrollView, because bind looks it up and types it as one.
   */
  @NonNull
  public final ScrollView rvItem;

  @NonNull
  public final TextViewCustom tvFilter;

  private ActivityFilterV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnApply, @NonNull ImageView btnClose,
      @NonNull TextViewCustom btnReset, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutItem, @NonNull VhFilterItemV5Binding layoutPlanStatus,
      @NonNull VhFilterItemV5Binding layoutProgressStatus, @NonNull ScrollView rvItem,
      @NonNull TextViewCustom tvFilter) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.layoutBottom = layoutBottom;
    this.layoutItem = layoutItem;
    this.layoutPlanStatus = layoutPlanStatus;
    this.layoutProgressStatus = layoutProgressStatus;
    this.rvItem = rvItem;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterV5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw with id naming the first absent view in this order.
    missingId: {
      id = R.id.btn_apply;
      TextViewCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextViewCustom btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_planStatus;
      // Each include is found as a plain View by its own id in this layout, then bound separately.
      View layoutPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanStatus == null) {
        break missingId;
      }
      // Because each nested bind starts from its own include root, both includes can use the same
      // child ids without the lookups picking up each other's views. A child missing inside either
      // include makes that bind throw with the inner id.
      VhFilterItemV5Binding binding_layoutPlanStatus = VhFilterItemV5Binding.bind(layoutPlanStatus);

      id = R.id.layout_progressStatus;
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      VhFilterItemV5Binding binding_layoutProgressStatus = VhFilterItemV5Binding.bind(layoutProgressStatus);

      id = R.id.rv_item;
      ScrollView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast is the last check: all nine lookups have passed, but a non-ConstraintLayout root
      // still fails here.
      return new ActivityFilterV5Binding((ConstraintLayout) rootView, btnApply, btnClose, btnReset,
          layoutBottom, layoutItem, binding_layoutPlanStatus, binding_layoutProgressStatus, rvItem,
          tvFilter);
    }
    // Translates the recorded id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
