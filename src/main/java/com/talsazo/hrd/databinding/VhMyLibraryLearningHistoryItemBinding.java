/*
 * Binds one learning-history list item: a LinearLayout root holding an icon and six text views for
 * id, name, status, time, start date and end date. inflate produces the root, and bind checks the
 * seven children in the order iconDesc, tvDateEnd, tvDateStart, tvId, tvName, tvStatus, tvTime,
 * returning a binding only when all are present. Keeping the found views in final fields lets
 * callers set the row's contents repeatedly without searching the view tree again.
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

public final class VhMyLibraryLearningHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDesc;

  @NonNull
  public final TextViewCustom tvDateEnd;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Stores references only. Being private, it is reached only from bind, which has already
   * rejected every null among the eight arguments.
   */
  private VhMyLibraryLearningHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDesc, @NonNull TextViewCustom tvDateEnd,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.iconDesc = iconDesc;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyLibraryLearningHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyLibraryLearningHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_my_library_learning_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyLibraryLearningHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed. If
    // iconDesc is found but tvDateEnd is not, the checks stop there and tvDateStart onward are
    // never searched.
    missingId: {
      id = R.id.iconDesc;
      ImageView iconDesc = ViewBindings.findChildViewById(rootView, id);
      if (iconDesc == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextViewCustom tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new VhMyLibraryLearningHistoryItemBinding((LinearLayout) rootView, iconDesc, tvDateEnd,
          tvDateStart, tvId, tvName, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, raised before any binding
    // object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
