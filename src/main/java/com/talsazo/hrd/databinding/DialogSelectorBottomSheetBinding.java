/*
 * Binds the dialog_selector_bottom_sheet layout's LinearLayout root and its three children, a
 * ChipGroup, a title label and a plain View, through inflate, which delegates to bind, which
 * throws NullPointerException naming the first child ID it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupExpire;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Typed as plain View, so the lookup only checks that some view has this ID.
   */
  @NonNull
  public final View viewTopBar;

  private DialogSelectorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupExpire, @NonNull TextViewCustom tvTitle,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.chipGroupExpire = chipGroupExpire;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // If chip_group_expire is missing, id stays R.id.chip_group_expire and neither later lookup
    // runs.
    missingId: {
      id = R.id.chip_group_expire;
      ChipGroup chipGroupExpire = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupExpire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups pass.
      return new DialogSelectorBottomSheetBinding((LinearLayout) rootView, chipGroupExpire, tvTitle,
          viewTopBar);
    }
    // The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
