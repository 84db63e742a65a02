/*
 * Binds the plan title layout: a name text plus a history row made of an icon, a text and their
 * container. inflate creates the view tree and hands its root to bind. bind finds the four
 * children by id and stores them with the ConstraintLayout root, and a missing child stops
 * construction with NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpPlanTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icHistory;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final TextViewCustom tvHistory;

  @NonNull
  public final TextViewCustom tvName;

  private VhIdpPlanTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icHistory,
      @NonNull LinearLayout layoutHistory, @NonNull TextViewCustom tvHistory,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.icHistory = icHistory;
    this.layoutHistory = layoutHistory;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpPlanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpPlanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only shapes the
    // layout params. Attaching happens below, and only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_idp_plan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdpPlanTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go ic_history, layout_history, tv_history, tv_name. If the history icon and the name
    // are both absent, the error names ic_history, because the block breaks at the first failure.
    missingId: {
      id = R.id.ic_history;
      ImageView icHistory = ViewBindings.findChildViewById(rootView, id);
      if (icHistory == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextViewCustom tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point, which is what the @NonNull annotations
      // on the fields rely on.
      return new VhIdpPlanTitleBinding((ConstraintLayout) rootView, icHistory, layoutHistory,
          tvHistory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
