/*
 * Binds the vh_detail_related_item layout: a LinearLayout root holding a RecyclerView, a title
 * label and a plain View. inflate builds the tree and calls bind. bind checks rv_item, tv_title
 * and viewLine in that order and throws at the first one missing; otherwise it returns a binding
 * with all three set.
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

public final class VhDetailRelatedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is only exposed here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final View viewLine;

  private VhDetailRelatedItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params that suit parent;
    // the add is left to the step below.
    View root = inflater.inflate(R.layout.vh_detail_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailRelatedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the three lookups, so a root of another class fails
      // here with ClassCastException.
      return new VhDetailRelatedItemBinding((LinearLayout) rootView, rvItem, tvTitle, viewLine);
    }
    // Only a break reaches this point, with id naming the child that was not found;
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
