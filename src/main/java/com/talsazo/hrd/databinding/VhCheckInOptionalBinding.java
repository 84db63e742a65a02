/*
 * Keeps typed references to the views of the vh_check_in_optional layout: a LinearLayout root
 * holding a RecyclerView and two TextViewCustom labels. Both inflate overloads create the view and
 * then hand it to bind. bind looks up each child by ID and builds the immutable binding, or it
 * throws if any child is absent. Callers reach the views through the public final fields and
 * getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhCheckInOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCheckInOptional;

  @NonNull
  public final TextViewCustom tvCheckInCount;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * three children have been found non-null.
   */
  private VhCheckInOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCheckInOptional, @NonNull TextViewCustom tvCheckInCount,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.rvCheckInOptional = rvCheckInOptional;
    this.tvCheckInCount = tvCheckInCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCheckInOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCheckInOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterwards. That way
    // the returned view is the layout's own LinearLayout rather than the parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.vh_check_in_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCheckInOptionalBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves this labeled block early. At that point id still
    // holds that view's resource ID, so the error below names exactly that view. Lookups run in
    // field order, so if two views are absent only the first is reported.
    missingId: {
      id = R.id.rvCheckInOptional;
      RecyclerView rvCheckInOptional = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInOptional == null) {
        break missingId;
      }

      id = R.id.tvCheckInCount;
      TextViewCustom tvCheckInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A root of any other type fails here with
      // ClassCastException.
      return new VhCheckInOptionalBinding((LinearLayout) rootView, rvCheckInOptional,
          tvCheckInCount, tvTitle);
    }
    // This line is reached only through break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
