/*
 * Gives typed access to the views of the view_bottom_schedule_navigation layout: a LinearLayout
 * root with back and next ImageViews and a TextViewCustom. It uses the same three IDs as
 * ViewBottomClickScheduleBinding, but without that class's LinearLayout child and with a
 * LinearLayout as root. The inflate methods create the layout and hand it to bind, which can also
 * be called on a root inflated elsewhere. bind returns a binding only when all three children are
 * found, and otherwise throws naming the first missing one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomScheduleNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBackSchedule;

  @NonNull
  public final ImageView iconNextSchedule;

  @NonNull
  public final TextViewCustom tvNameBottomSchedule;

  private ViewBottomScheduleNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBackSchedule, @NonNull ImageView iconNextSchedule,
      @NonNull TextViewCustom tvNameBottomSchedule) {
    this.rootView = rootView;
    this.iconBackSchedule = iconBackSchedule;
    this.iconNextSchedule = iconNextSchedule;
    this.tvNameBottomSchedule = tvNameBottomSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no layout params from a container and must be added
    // to one by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes its layout params, and
    // attachToParent set to true needs a non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.view_bottom_schedule_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomScheduleNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so after a break id identifies the view that was
    // missing, checked in the order below.
    missingId: {
      id = R.id.icon_back_schedule;
      ImageView iconBackSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconBackSchedule == null) {
        break missingId;
      }

      id = R.id.icon_next_schedule;
      ImageView iconNextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconNextSchedule == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_schedule;
      TextViewCustom tvNameBottomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomSchedule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the three children are all
      // non-null by this point.
      return new ViewBottomScheduleNavigationBinding((LinearLayout) rootView, iconBackSchedule,
          iconNextSchedule, tvNameBottomSchedule);
    }
    // The numeric ID that failed is turned into its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
