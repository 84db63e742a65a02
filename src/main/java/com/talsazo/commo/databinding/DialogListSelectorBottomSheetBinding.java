/*
 * Binds dialog_list_selector_bottom_sheet: a LinearLayout root with two RecyclerViews and two
 * TextViewCustom texts, all required. The inflate overloads build the tree and hand it to bind.
 * bind looks up the four children in a fixed order and builds the binding only once every one is
 * found; the first missing one ends the search with an exception.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of dialog_list_selector_bottom_sheet, a titled list to pick one item from.
 */
public final class DialogListSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists are bound as plain RecyclerViews; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogListSelectorBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelector, @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvSelector = rvSelector;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectorBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run rvList, rvSelector, tvDesc, tvTitle, and id is updated before each, so the
      // exception names the first absent view. For example, with rvSelector and tvTitle both
      // missing, the block breaks at rvSelector and tvTitle is never searched.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSelector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new DialogListSelectorBottomSheetBinding((LinearLayout) rootView, rvList, rvSelector, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
