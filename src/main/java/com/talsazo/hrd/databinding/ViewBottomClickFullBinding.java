/*
 * Binds the view_bottom_click_full layout, a RelativeLayout root, to typed fields. These are an
 * add-to-playlist image, two text views under btn_ IDs, a bottom LinearLayout and a schedule text
 * view. Both inflate methods end in bind, which looks up the five children in field order and
 * throws on the first missing one. Otherwise the private constructor stores them in final fields
 * tied to that one root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomClickFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView under a btn_ ID, so it is a plain image view, not a button type.
   */
  @NonNull
  public final ImageView btnAddToPlaylist;

  /**
   * Typed as TextViewCustom despite its btn_ name, as is btnBottomCancel below, so button-specific
   * members need a different view type in the layout.
   */
  @NonNull
  public final TextViewCustom btnBottom;

  @NonNull
  public final TextViewCustom btnBottomCancel;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextViewCustom tvSchedule;

  private ViewBottomClickFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddToPlaylist, @NonNull TextViewCustom btnBottom,
      @NonNull TextViewCustom btnBottomCancel, @NonNull LinearLayout layoutBottom,
      @NonNull TextViewCustom tvSchedule) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnBottom = btnBottom;
    this.btnBottomCancel = btnBottomCancel;
    this.layoutBottom = layoutBottom;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is returned and bound. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_click_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickFullBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if only tv_schedule is absent, the first four lookups pass, id becomes
    // R.id.tv_schedule, and the break skips the return.
    missingId: {
      id = R.id.btn_add_to_playlist;
      ImageView btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      TextViewCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_bottom_cancel;
      TextViewCustom btnBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCancel == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextViewCustom tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all five lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ViewBottomClickFullBinding((RelativeLayout) rootView, btnAddToPlaylist, btnBottom,
          btnBottomCancel, layoutBottom, tvSchedule);
    }
    // id holds the last ID tried, the one whose lookup returned null. It resolves to a full name
    // such as com.talsazo.hrd:id/tv_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
