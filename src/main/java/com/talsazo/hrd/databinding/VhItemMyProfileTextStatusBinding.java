/*
 * Inflates or wraps a row layout and keeps typed references to four text views inside it. Both
 * inflate overloads delegate to bind, which resolves the views by id in a fixed order and
 * constructs the object only when all four exist. Otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom icOptional;

  public final TextViewCustom tvActive;

  public final TextViewCustom tvLastUpdate;

  public final TextViewCustom tvTitle;

  /**
   * Private; bind is the only caller and passes already verified views.
   */
  private VhItemMyProfileTextStatusBinding(ConstraintLayout rootView,
      TextViewCustom icOptional, TextViewCustom tvActive, TextViewCustom tvLastUpdate,
      TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icOptional = icOptional;
    this.tvActive = tvActive;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. A true attachToParent then
    // attaches it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextStatusBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: if icOptional and tvActive are found but tvLastUpdate is not, id is
      // R.id.tvLastUpdate when the block is left, and tvTitle is never looked up.
      id = R.id.icOptional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextViewCustom tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextViewCustom tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new VhItemMyProfileTextStatusBinding((ConstraintLayout) rootView, icOptional, tvActive,
          tvLastUpdate, tvTitle);
    }
    // The missing id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
