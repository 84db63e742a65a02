/*
 * Holds typed references to six required child views of the vh_schedule_day_item layout, whose
 * root must be a LinearLayout. inflate creates the tree and hands it to bind, and bind can also
 * wrap an already inflated tree. bind checks each id in order and throws a NullPointerException
 * naming the first one not found.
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

public final class VhScheduleDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dayLayout;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind, and callers get only
   * the plain View API on it.
   */
  @NonNull
  public final View iconType;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  private VhScheduleDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dayLayout, @NonNull View iconType, @NonNull ImageView imgArrowRight,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.iconType = iconType;
    this.imgArrowRight = imgArrowRight;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_schedule_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhScheduleDayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is dayLayout, iconType, img_arrow_right, tv_desc, tvName, then tvTime, and
    // only the first missing id is reported.
    missingId: {
      id = R.id.dayLayout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.iconType;
      View iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // Some XML ids use snake_case, such as img_arrow_right and tv_desc, while the fields are
      // camelCase, so code refers to them as imgArrowRight and tvDesc.
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new VhScheduleDayItemBinding((LinearLayout) rootView, dayLayout, iconType,
          imgArrowRight, tvDesc, tvName, tvTime);
    }
    // Turns the failed int id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
