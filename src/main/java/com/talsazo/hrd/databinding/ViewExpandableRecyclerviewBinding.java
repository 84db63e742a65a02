/*
 * Exposes the views of the view_expandable_recyclerview layout: a LinearLayout root holding a
 * toggle image, a name label, top and bottom line views, an ExpandableLayout, a LinearLayout, a
 * RecyclerView and a loading EmptyView. inflate creates the layout, attaches it to a parent when
 * asked, and hands the root to bind; bind may also be called directly on a view inflated
 * elsewhere. bind looks up nine children by id and stops at the first missing one, throwing with
 * its resource name. The root is stored twice, as rootView and as viewRecyclerviewRootView, both
 * pointing at the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewExpandableRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ConstraintLayout layoutHeaderExpand;

  @NonNull
  public final LinearLayout layoutLinearExpand;

  /**
   * A plain View, so any view type carrying this id satisfies the lookup in bind; the same holds
   * for lineTop.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Always the same instance as rootView, so anything changed through either field affects the one
   * view.
   */
  @NonNull
  public final LinearLayout viewRecyclerviewRootView;

  /**
   * bind passes the same LinearLayout for both rootView and viewRecyclerviewRootView.
   */
  private ViewExpandableRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imgToggle,
      @NonNull ConstraintLayout layoutHeaderExpand, @NonNull LinearLayout layoutLinearExpand,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvName,
      @NonNull LinearLayout viewRecyclerviewRootView) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgToggle = imgToggle;
    this.layoutHeaderExpand = layoutHeaderExpand;
    this.layoutLinearExpand = layoutLinearExpand;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvName = tvName;
    this.viewRecyclerviewRootView = viewRecyclerviewRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, the same as the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is left to addView
    // so the returned view is the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.view_expandable_recyclerview, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id identifies exactly the view
    // that was missing.
    missingId: {
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgToggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.layoutHeaderExpand;
      ConstraintLayout layoutHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderExpand == null) {
        break missingId;
      }

      id = R.id.layoutLinearExpand;
      LinearLayout layoutLinearExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearExpand == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The view with this id must be an EmptyView; a view of another type ends in a
      // ClassCastException instead of the missing-view message.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // rvItem is looked up only after the eight earlier ids were found, so when it and tvName are
      // both absent the error names rvItem.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root layout itself carries this id, so it is bound directly.
      LinearLayout viewRecyclerviewRootView = (LinearLayout) rootView;

      // rootView was already cast on the line above, so reaching this point means it is a
      // LinearLayout, and it is passed for both root parameters.
      return new ViewExpandableRecyclerviewBinding((LinearLayout) rootView, expandableLayout,
          imgToggle, layoutHeaderExpand, layoutLinearExpand, lineBottom, lineTop, loadingView,
          rvItem, tvName, viewRecyclerviewRootView);
    }
    // For example, a layout without tvName is reported here by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
