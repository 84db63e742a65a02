/*
 * Binds the view_recyclerview_drag layout to typed fields: a CardView root holding an ImageView,
 * three LinearLayouts, a RecyclerView and four TextViewCustom views. inflate builds the views and
 * calls bind. bind looks up nine child ids in a fixed order and takes the root itself as the
 * rootview field. It builds the object only once every lookup succeeds; otherwise it throws with
 * the name of the first id not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewRecyclerviewDragBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView iconDrag;

  public final LinearLayout layoutItem;

  public final LinearLayout layoutTitle;

  public final LinearLayout layoutViewAll;

  public final CardView rootview;

  public final RecyclerView rvItem;

  public final TextViewCustom tvTitle;

  public final TextViewCustom tvTitleSub;

  public final TextViewCustom tvTotal;

  public final TextViewCustom tvViewAllLayoutViewAll;

  private ViewRecyclerviewDragBinding(CardView rootView, ImageView iconDrag,
      LinearLayout layoutItem, LinearLayout layoutTitle, LinearLayout layoutViewAll,
      CardView rootview, RecyclerView rvItem, TextViewCustom tvTitle, TextViewCustom tvTitleSub,
      TextViewCustom tvTotal, TextViewCustom tvViewAllLayoutViewAll) {
    this.rootView = rootView;
    this.iconDrag = iconDrag;
    this.layoutItem = layoutItem;
    this.layoutTitle = layoutTitle;
    this.layoutViewAll = layoutViewAll;
    this.rootview = rootview;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.tvTotal = tvTotal;
    this.tvViewAllLayoutViewAll = tvViewAllLayoutViewAll;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewRecyclerviewDragBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ViewRecyclerviewDragBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView root rather than
    // parent. When attachToParent is true the root is added afterwards, and parent must then not
    // be null.
    View root = inflater.inflate(R.layout.view_recyclerview_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecyclerviewDragBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves id pointing at that view and jumps past the return, so the order
    // here decides which id is reported. For example, if iconDrag exists but tvTitle does not, the
    // message names tvTitle.
    missingId: {
      id = R.id.iconDrag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutViewAll;
      LinearLayout layoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAll == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so rootview and rootView are one CardView. A
      // root of any other type throws ClassCastException here, before the remaining ids are
      // checked.
      CardView rootview = (CardView) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      TextViewCustom tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvViewAll_layoutViewAll;
      TextViewCustom tvViewAllLayoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllLayoutViewAll == null) {
        break missingId;
      }

      return new ViewRecyclerviewDragBinding((CardView) rootView, iconDrag, layoutItem, layoutTitle,
          layoutViewAll, rootview, rvItem, tvTitle, tvTitleSub, tvTotal, tvViewAllLayoutViewAll);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
