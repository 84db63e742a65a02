/*
 * Binds a layout whose root is a RelativeLayout and exposes its five images, a LinearLayout and a
 * text view as public final fields. Both inflate overloads create the view and pass it to bind,
 * which looks up each child by id in a fixed order. bind throws on the first missing child, so a
 * returned binding holds no null view.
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

public final class VhMaterialSchedulePathCenterTopBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgElement;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextViewCustom tvStart;

  private VhMaterialSchedulePathCenterTopBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imgElement, @NonNull final ImageView imgStart,
      @NonNull final ImageView imgUser, @NonNull final LinearLayout layoutStart,
      @NonNull final ImageView line1, @NonNull final ImageView line2,
      @NonNull final TextViewCustom tvStart) {
    this.rootView = rootView;
    this.imgElement = imgElement;
    this.imgStart = imgStart;
    this.imgUser = imgUser;
    this.layoutStart = layoutStart;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialSchedulePathCenterTopBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialSchedulePathCenterTopBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.vh_material_schedule_path_center_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialSchedulePathCenterTopBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run img_element, img_start, img_user, layout_start, line_1, line_2, tv_start. Each
    // assigns id first, so a break leaves id on the first one not found.
    missingId: {
      id = R.id.img_element;
      final ImageView imgElement = ViewBindings.findChildViewById(rootView, id);
      if (imgElement == null) {
        break missingId;
      }

      id = R.id.img_start;
      final ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.img_user;
      final ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_start;
      final LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.line_1;
      final ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      final ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      final TextViewCustom tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new VhMaterialSchedulePathCenterTopBinding((RelativeLayout) rootView, imgElement,
          imgStart, imgUser, layoutStart, line1, line2, tvStart);
    }
    // Converts the missing id to its resource name so the message shows which view was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
