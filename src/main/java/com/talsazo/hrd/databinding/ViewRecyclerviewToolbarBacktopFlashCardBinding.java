/*
 * Binds the view_recyclerview_toolbar_backtop_flash_card layout to typed fields. inflate creates
 * the root view and passes it to bind, which looks up eighteen required descendants by id and then
 * builds one immutable holder. Besides the list, loading, no-content and toolbar views, it holds
 * select, duplicate, delete and add-card entries, each made of a layout, an image and a text view,
 * plus a total text. The root must be a LinearLayout, and both rootView_ and rootView hold that
 * same root object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewToolbarBacktopFlashCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field refers to the same object, so either reference
   * reaches the root.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgAddCard;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDuplicate;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutBottomToolbar;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutDuplicate;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * The text fields are typed TextViewCustom, so bind's generic lookups cast to that type. A view
   * of another type at one of these ids fails with ClassCastException instead of being bound.
   */
  @NonNull
  public final TextViewCustom tvAddCard;

  @NonNull
  public final TextViewCustom tvDelete;

  @NonNull
  public final TextViewCustom tvDuplicate;

  @NonNull
  public final TextViewCustom tvSelect;

  @NonNull
  public final TextViewCustom tvTotal;

  private ViewRecyclerviewToolbarBacktopFlashCardBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView imgAddCard, @NonNull ImageView imgDelete, @NonNull ImageView imgDuplicate,
      @NonNull ImageView imgSelect, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutAddCard, @NonNull LinearLayout layoutBottomToolbar,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutDuplicate,
      @NonNull LinearLayout layoutNoContent, @NonNull LinearLayout layoutSelect,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvAddCard, @NonNull TextViewCustom tvDelete,
      @NonNull TextViewCustom tvDuplicate, @NonNull TextViewCustom tvSelect,
      @NonNull TextViewCustom tvTotal) {
    this.rootView_ = rootView_;
    this.imgAddCard = imgAddCard;
    this.imgDelete = imgDelete;
    this.imgDuplicate = imgDuplicate;
    this.imgSelect = imgSelect;
    this.includeToolBar = includeToolBar;
    this.layoutAddCard = layoutAddCard;
    this.layoutBottomToolbar = layoutBottomToolbar;
    this.layoutDelete = layoutDelete;
    this.layoutDuplicate = layoutDuplicate;
    this.layoutNoContent = layoutNoContent;
    this.layoutSelect = layoutSelect;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvAddCard = tvAddCard;
    this.tvDelete = tvDelete;
    this.tvDuplicate = tvDuplicate;
    this.tvSelect = tvSelect;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopFlashCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopFlashCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_recyclerview_toolbar_backtop_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewToolbarBacktopFlashCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id still holding that miss.
    // For example, if the first four images are found but include_tool_bar is absent, the break
    // leaves id at R.id.include_tool_bar, and later views are never searched.
    missingId: {
      id = R.id.img_add_card;
      ImageView imgAddCard = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCard == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDuplicate;
      ImageView imgDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgDuplicate == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The included toolbar is stored only as its ViewToolbarBinding wrapper, not as the raw view
      // that was found.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_bottom_toolbar;
      LinearLayout layoutBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomToolbar == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_duplicate;
      LinearLayout layoutDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicate == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups, so a non-LinearLayout root throws
      // ClassCastException only after the first twelve views have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextViewCustom tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextViewCustom tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDuplicate;
      TextViewCustom tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextViewCustom tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. With four ImageView, eight
      // LinearLayout and five TextViewCustom parameters, swapping two of the same type still
      // compiles but binds views to the wrong fields.
      return new ViewRecyclerviewToolbarBacktopFlashCardBinding((LinearLayout) rootView, imgAddCard,
          imgDelete, imgDuplicate, imgSelect, binding_includeToolBar, layoutAddCard,
          layoutBottomToolbar, layoutDelete, layoutDuplicate, layoutNoContent, layoutSelect,
          loadingView, root, rvItem, tvAddCard, tvDelete, tvDuplicate, tvSelect, tvTotal);
    }
    // The last id attempted is turned into its resource name, so the exception points at the one
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
