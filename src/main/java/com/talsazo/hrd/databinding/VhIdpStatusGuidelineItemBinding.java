/*
 * Binds one status guideline row, which holds a status name text and a description text under a
 * ConstraintLayout root. inflate produces the row and passes it to bind, which resolves both texts
 * before it builds the instance.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpStatusGuidelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id tv_status_decs. bind checks it before tv_status_name, so if both are
   * absent the error names tv_status_decs.
   */
  @NonNull
  public final TextViewCustom tvStatusDecs;

  @NonNull
  public final TextViewCustom tvStatusName;

  private VhIdpStatusGuidelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvStatusDecs, @NonNull TextViewCustom tvStatusName) {
    this.rootView = rootView;
    this.tvStatusDecs = tvStatusDecs;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpStatusGuidelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpStatusGuidelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached. Pass the list's ViewGroup as parent so the layout params match
    // it, and leave attachToParent false when a RecyclerView will add the row itself.
    View root = inflater.inflate(R.layout.vh_idp_status_guideline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdpStatusGuidelineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_status_decs;
      TextViewCustom tvStatusDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDecs == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextViewCustom tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      // Built only once both texts are found; a root that is not a ConstraintLayout fails at this
      // cast.
      return new VhIdpStatusGuidelineItemBinding((ConstraintLayout) rootView, tvStatusDecs,
          tvStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
