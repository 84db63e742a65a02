/*
 * Binds a layout whose root is a LinearLayout, exposing an icon, two nested LinearLayouts, a
 * RecyclerView and three text views as public final fields. inflate hands the new view to bind,
 * which finds each child by id in a fixed order. bind either returns a fully populated binding or
 * throws, naming the first missing id. No field can be null once a binding exists, since the
 * constructor is private and only bind calls it.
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

public final class VhMaterialScheduleOverviewHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the view handed to bind, not a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSection;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSortSection;

  /**
   * Found as a child of the root like the other views. The binding only holds the RecyclerView and
   * sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSortSection;

  private VhMaterialScheduleOverviewHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView iconSection, @NonNull final LinearLayout layoutHeader,
      @NonNull final LinearLayout layoutSortSection, @NonNull final RecyclerView rvItem,
      @NonNull final TextViewCustom tvDate, @NonNull final TextViewCustom tvName,
      @NonNull final TextViewCustom tvSortSection) {
    this.rootView = rootView;
    this.iconSection = iconSection;
    this.layoutHeader = layoutHeader;
    this.layoutSortSection = layoutSortSection;
    this.rvItem = rvItem;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSortSection = tvSortSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialScheduleOverviewHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no container layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialScheduleOverviewHeaderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The explicit addView then attaches it, and requires a non-null parent.
    final View root = inflater.inflate(R.layout.vh_material_schedule_overview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialScheduleOverviewHeaderBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Seven ids are tried in order. With, say, layout_header absent, icon_section is found, id
    // becomes layout_header, the lookup returns null and the break skips the constructor.
    missingId: {
      id = R.id.icon_section;
      final ImageView iconSection = ViewBindings.findChildViewById(rootView, id);
      if (iconSection == null) {
        break missingId;
      }

      id = R.id.layout_header;
      final LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_sort_section;
      final LinearLayout layoutSortSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortSection == null) {
        break missingId;
      }

      id = R.id.rv_item;
      final RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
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

      id = R.id.tv_sort_section;
      final TextViewCustom tvSortSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSection == null) {
        break missingId;
      }

      return new VhMaterialScheduleOverviewHeaderBinding((LinearLayout) rootView, iconSection,
          layoutHeader, layoutSortSection, rvItem, tvDate, tvName, tvSortSection);
    }
    // Only reached through a break, so id is the missing view's id and getResourceName gives its
    // readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
