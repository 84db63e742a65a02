/*
 * Binds a filter-select row: a ConstraintLayout root holding an EmptyView and two TextViewCustom
 * labels, exposed as final fields. Inflation always goes through bind, which looks up empty_view,
 * tv_name and tv_select_filter in that order. It builds the binding only when all three are found;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterSelectTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSelectFilter;

  private ItemFilterSelectTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvSelectFilter) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvName = tvName;
    this.tvSelectFilter = tvSelectFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSelectTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSelectTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_filter_select_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSelectTextviewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The lookups stop at the first miss, so if tv_name and tv_select_filter were both absent,
      // the message would name only tv_name.
      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_filter;
      TextViewCustom tvSelectFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFilter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all three children exist.
      return new ItemFilterSelectTextviewBinding((ConstraintLayout) rootView, emptyView, tvName,
          tvSelectFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
