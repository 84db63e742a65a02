/*
 * Gives typed access to the item_approval_result_header_info layout, whose root is a LinearLayout.
 * bind looks up an icon, the total-expense and type-detail containers, an exchange-rate
 * RecyclerView and two TextViewCustom fields by id. It builds the holder only when all of them are
 * present and otherwise throws with the name of the first missing id. layoutMaterialtype is not
 * looked up: it is the root itself, so it and getRoot return the same view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ItemApprovalResultHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTypeDetail;

  @NonNull
  public final LinearLayout layoutMaterialtype;

  @NonNull
  public final LinearLayout layoutTotalExpense;

  @NonNull
  public final LinearLayout layoutTypeDetail;

  @NonNull
  public final RecyclerView rvExchangeRate;

  @NonNull
  public final TextViewCustom tvTypeDetail;

  @NonNull
  public final TextViewCustom tvTypeTitle;

  private ItemApprovalResultHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconTypeDetail, @NonNull LinearLayout layoutMaterialtype,
      @NonNull LinearLayout layoutTotalExpense, @NonNull LinearLayout layoutTypeDetail,
      @NonNull RecyclerView rvExchangeRate, @NonNull TextViewCustom tvTypeDetail,
      @NonNull TextViewCustom tvTypeTitle) {
    this.rootView = rootView;
    this.iconTypeDetail = iconTypeDetail;
    this.layoutMaterialtype = layoutMaterialtype;
    this.layoutTotalExpense = layoutTotalExpense;
    this.layoutTypeDetail = layoutTypeDetail;
    this.rvExchangeRate = rvExchangeRate;
    this.tvTypeDetail = tvTypeDetail;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back; when attachToParent is true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_approval_result_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iconTypeDetail, layoutTotalExpense, layoutTypeDetail,
    // rvExchangeRate, tv_type_detail, tv_type_title, and each stores its id first, so after a
    // break id names the first absent view.
    missingId: {
      id = R.id.iconTypeDetail;
      ImageView iconTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconTypeDetail == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated because the root cannot
      // be missing; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutMaterialtype = (LinearLayout) rootView;

      id = R.id.layoutTotalExpense;
      LinearLayout layoutTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalExpense == null) {
        break missingId;
      }

      id = R.id.layoutTypeDetail;
      LinearLayout layoutTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeDetail == null) {
        break missingId;
      }

      id = R.id.rvExchangeRate;
      // The list is only located here; no adapter or layout manager is attached by this code.
      RecyclerView rvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_type_detail;
      TextViewCustom tvTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDetail == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextViewCustom tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutMaterialtype.
      return new ItemApprovalResultHeaderInfoBinding((LinearLayout) rootView, iconTypeDetail,
          layoutMaterialtype, layoutTotalExpense, layoutTypeDetail, rvExchangeRate, tvTypeDetail,
          tvTypeTitle);
    }
    // Reached only through a break; getResourceName expands the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
