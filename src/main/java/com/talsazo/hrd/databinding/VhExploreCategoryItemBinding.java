/*
 * Binds the vh_explore_category_item layout to two images, a CardView and two text views held
 * under a LinearLayout root. inflate feeds the inflated root into bind. bind resolves the five
 * children by id in order, stopping at the first absent one. That id's resource name goes into a
 * NullPointerException; otherwise every field is set from the lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExploreCategoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It comes from the cast of the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCategory;

  /**
   * A child found by R.id.layoutCard, not the root. The root here is a LinearLayout, so this card
   * sits somewhere beneath it.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvCount;

  private VhExploreCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgCategory,
      @NonNull CardView layoutCard, @NonNull TextViewCustom tvCategoryName,
      @NonNull TextViewCustom tvCount) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCategory = imgCategory;
    this.layoutCard = layoutCard;
    this.tvCategoryName = tvCategoryName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExploreCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no LayoutParams come from a parent until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExploreCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets LayoutParams be made from the root's layout_* attributes without
    // attaching. When attachToParent is true, addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_explore_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExploreCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks imgBackground, imgCategory, layoutCard, tvCategoryName, then tvCount. With
    // imgCategory and tvCount both absent, only imgCategory is reported.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new VhExploreCategoryItemBinding((LinearLayout) rootView, imgBackground, imgCategory,
          layoutCard, tvCategoryName, tvCount);
    }
    // id names the view whose lookup broke the block, giving a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
