/*
 * Binds the status guideline card: a title text, a RecyclerView for the status rows and an inner
 * ConstraintLayout, all under a ConstraintLayout root. bind finds the three children below the
 * root, and inflate just creates that root first and calls bind. This class sets no adapter on the
 * RecyclerView, so callers attach one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpStatusGuidelineCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextViewCustom tvTitleStatus;

  /**
   * A ConstraintLayout found by the id view. It is a separate descendant from the root returned by
   * getRoot, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout view;

  private VhIdpStatusGuidelineCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull TextViewCustom tvTitleStatus,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.tvTitleStatus = tvTitleStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpStatusGuidelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpStatusGuidelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_idp_status_guideline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdpStatusGuidelineCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextViewCustom tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      // Checked last, so if rv_status is also missing, the error names rv_status instead.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new VhIdpStatusGuidelineCardBinding((ConstraintLayout) rootView, rvStatus,
          tvTitleStatus, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
