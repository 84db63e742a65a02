/*
 * Binds the view_dailog_bottom_sheet_item_list layout, whose only required child is the
 * layout_item_list LinearLayout inside a ConstraintLayout root. inflate creates the views and
 * delegates to bind, which returns a holder with both views or throws a NullPointerException
 * naming layout_item_list when it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewDailogBottomSheetItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Being a LinearLayout, it accepts child views through addView; bind guarantees it is non-null.
   */
  @NonNull
  public final LinearLayout layoutItemList;

  private ViewDailogBottomSheetItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutItemList) {
    this.rootView = rootView;
    this.layoutItemList = layoutItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailogBottomSheetItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; the inflater itself is always
   * told not to attach.
   */
  @NonNull
  public static ViewDailogBottomSheetItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dailog_bottom_sheet_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailogBottomSheetItemListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.layout_item_list;
      LinearLayout layoutItemList = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child lookup, so a wrong root type
      // surfaces as ClassCastException once the child has been found.
      return new ViewDailogBottomSheetItemListBinding((ConstraintLayout) rootView, layoutItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
