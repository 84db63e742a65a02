/*
 * Maps the view_sub_category_tag layout onto final typed fields, including a FlexboxLayout for the
 * tag items and three count and see-more texts. inflate creates the tree and hands its root to
 * bind, which checks each required child in turn before building the binding through the private
 * constructor. The root LinearLayout serves both as rootView and as layoutSubCategory, so those
 * two fields always refer to the same object. A missing child makes bind throw
 * NullPointerException naming that child.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSubCategoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a text view; the see-more label itself is tvSeemore.
   */
  @NonNull
  public final LinearLayout btnSeemore;

  @NonNull
  public final ImageView icExpandTag;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutSubCategory;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextViewCustom tvContentCount;

  @NonNull
  public final TextViewCustom tvSeemore;

  @NonNull
  public final TextViewCustom tvSubCatCount;

  private ViewSubCategoryTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSeemore, @NonNull ImageView icExpandTag,
      @NonNull FlexboxLayout layoutItemTag, @NonNull LinearLayout layoutSubCategory,
      @NonNull LinearLayout layoutTag, @NonNull TextViewCustom tvContentCount,
      @NonNull TextViewCustom tvSeemore, @NonNull TextViewCustom tvSubCatCount) {
    this.rootView = rootView;
    this.btnSeemore = btnSeemore;
    this.icExpandTag = icExpandTag;
    this.layoutItemTag = layoutItemTag;
    this.layoutSubCategory = layoutSubCategory;
    this.layoutTag = layoutTag;
    this.tvContentCount = tvContentCount;
    this.tvSeemore = tvSeemore;
    this.tvSubCatCount = tvSubCatCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.view_sub_category_tag, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubCategoryTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are missing, only the earliest one
      // appears in the exception.
      id = R.id.btnSeemore;
      LinearLayout btnSeemore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeemore == null) {
        break missingId;
      }

      id = R.id.icExpandTag;
      ImageView icExpandTag = ViewBindings.findChildViewById(rootView, id);
      if (icExpandTag == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      // This entry is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutSubCategory = (LinearLayout) rootView;

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextViewCustom tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvSeemore;
      TextViewCustom tvSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemore == null) {
        break missingId;
      }

      id = R.id.tvSubCatCount;
      TextViewCustom tvSubCatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCatCount == null) {
        break missingId;
      }

      // rootView and layoutSubCategory are passed the same reference.
      return new ViewSubCategoryTagBinding((LinearLayout) rootView, btnSeemore, icExpandTag,
          layoutItemTag, layoutSubCategory, layoutTag, tvContentCount, tvSeemore, tvSubCatCount);
    }
    // Only reachable by a break, with id holding the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
