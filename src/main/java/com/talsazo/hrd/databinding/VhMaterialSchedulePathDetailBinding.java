/*
 * Binds a layout whose root is a LinearLayout, exposing two icons, a nested LinearLayout and four
 * text views as public final fields. inflate creates the view with attachToRoot false, optionally
 * adds it to the parent, and then calls bind, which finds each child by id in a fixed order. bind
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * child it could not find.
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

public final class VhMaterialSchedulePathDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPointDesc;

  @NonNull
  public final TextViewCustom tvPointHead;

  private VhMaterialSchedulePathDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView iconPoint, @NonNull final ImageView imgCalendar,
      @NonNull final LinearLayout layoutPoint, @NonNull final TextViewCustom tvDate,
      @NonNull final TextViewCustom tvName, @NonNull final TextViewCustom tvPointDesc,
      @NonNull final TextViewCustom tvPointHead) {
    this.rootView = rootView;
    this.iconPoint = iconPoint;
    this.imgCalendar = imgCalendar;
    this.layoutPoint = layoutPoint;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPointDesc = tvPointDesc;
    this.tvPointHead = tvPointHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialSchedulePathDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialSchedulePathDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, addView below attaches the
    // root and requires a non-null parent.
    final View root = inflater.inflate(R.layout.vh_material_schedule_path_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialSchedulePathDetailBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order icon_point, img_calendar, layout_point, tv_date, tv_name,
    // tv_point_desc, tv_point_head. id is set before each search, so a break leaves it on the
    // first that was null.
    missingId: {
      id = R.id.icon_point;
      final ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      final ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.layout_point;
      final LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tv_date;
      final TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      final TextViewCustom tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      final TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      // All seven children were found. The root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new VhMaterialSchedulePathDetailBinding((LinearLayout) rootView, iconPoint, imgCalendar,
          layoutPoint, tvDate, tvName, tvPointDesc, tvPointHead);
    }
    // Reached only by a break. getResourceName makes the message show the view's resource name
    // instead of its number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
