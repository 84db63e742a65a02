/*
 * Binds the vh_dashboard_user_summary_description layout, a LinearLayout holding an icon and two
 * labels, to typed fields. The inflate overloads build the tree and delegate to bind, which
 * requires all three children and throws naming the first one it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDashboardUserSummaryDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout as rootview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconType;

  /**
   * Not looked up by id: bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvType;

  private VhDashboardUserSummaryDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconType, @NonNull LinearLayout rootview,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.iconType = iconType;
    this.rootview = rootview;
    this.tvPercent = tvPercent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardUserSummaryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardUserSummaryDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on this call, and adding to the parent, which must then be non-null,
    // happens separately.
    View root = inflater.inflate(R.layout.vh_dashboard_user_summary_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardUserSummaryDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order icon_type, tv_percent, tv_type. A null result breaks out with
    // id set to the view that failed.
    missingId: {
      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. It leaves id
      // untouched.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_percent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new VhDashboardUserSummaryDescriptionBinding((LinearLayout) rootView, iconType,
          rootview, tvPercent, tvType);
    }
    // With both labels absent, id still holds R.id.tv_percent when the break runs, so only
    // tv_percent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
