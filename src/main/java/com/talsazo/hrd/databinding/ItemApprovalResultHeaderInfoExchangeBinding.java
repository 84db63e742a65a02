/*
 * Gives typed access to the item_approval_result_header_info_exchange layout: a LinearLayout root
 * with a single exchange-rate TextViewCustom. Both inflate overloads pass the inflated root to
 * bind, which looks up tv_exchange_rate and throws naming that id if it is absent.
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

public final class ItemApprovalResultHeaderInfoExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvExchangeRate;

  private ItemApprovalResultHeaderInfoExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvExchangeRate) {
    this.rootView = rootView;
    this.tvExchangeRate = tvExchangeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoExchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; attaching happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_approval_result_header_info_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalResultHeaderInfoExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a break here always means tv_exchange_rate was not found.
    missingId: {
      id = R.id.tv_exchange_rate;
      TextViewCustom tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemApprovalResultHeaderInfoExchangeBinding((LinearLayout) rootView,
          tvExchangeRate);
    }
    // getResourceName turns the failed id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
