/*
 * Gives typed access to one row of the vh_check_in_optional_item layout: an image, a LinearLayout
 * for time content and two TextViewCustom labels under a LinearLayout root. Inflating builds the
 * view and passes it to bind. bind resolves the four children by ID, in field order, and returns
 * an immutable binding, or it throws naming the first child it could not find. The fields are
 * public and final, so code that fills a row reads them directly after binding.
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

public final class VhCheckInOptionalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvName;

  private VhCheckInOptionalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckIn, @NonNull LinearLayout layoutTime,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgCheckIn = imgCheckIn;
    this.layoutTime = layoutTime;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCheckInOptionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCheckInOptionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed only so the inflater can build layout params from it. Adding
    // the view happens separately, which keeps the LinearLayout as the value given to bind.
    View root = inflater.inflate(R.layout.vh_check_in_optional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCheckInOptionalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. For example, if imgCheckIn and layoutTime
    // exist but tvDesc does not, id is R.id.tvDesc when the break fires, and tvName is never
    // searched.
    missingId: {
      id = R.id.imgCheckIn;
      ImageView imgCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIn == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new VhCheckInOptionalItemBinding((LinearLayout) rootView, imgCheckIn, layoutTime,
          tvDesc, tvName);
    }
    // getResourceName turns the ID kept in id into a readable resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
