/*
 * Binds the vh_activity_check_list layout, a LinearLayout root holding a RecyclerView and two
 * custom text views. bind treats the root as layoutRootView, then looks up rvItem, tvInfo and
 * tvTitle in that order, stopping at the first missing one and throwing with its resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhActivityCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvInfo, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    // layoutRootView and the root field hold the same LinearLayout, so changes through either act
    // on one view.
    this.layoutRootView = layoutRootView;
    this.rvItem = rvItem;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityCheckListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root with no lookup, before id is first assigned; a root of another type
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout layoutRootView = (LinearLayout) rootView;

      // Lookups run in declaration order, so with rvItem and tvTitle both absent the message names
      // only rvItem.
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhActivityCheckListBinding((LinearLayout) rootView, layoutRootView, rvItem, tvInfo,
          tvTitle);
    }
    // Every break follows an assignment to id, so the name resolved here is always that of the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
