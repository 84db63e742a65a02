/*
 * Binds the vh_explore_calendar layout to typed references for two icon images, three text views
 * and two inner layouts under a LinearLayout root. inflate inflates the layout and hands the root
 * to bind. bind looks up the seven children by id in a fixed order and either returns a fully
 * populated binding or throws. The root is checked for type only at the final construction step.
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

public final class VhExploreCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ImageView iconPublicRequest;

  /**
   * Filled from R.id.iv_tab_red and typed TextViewCustom. The view under that id must be a
   * TextViewCustom, or the assignment in bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final TextViewCustom ivTabRed;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutPublicRequest;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvPublicRequest;

  private VhExploreCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCalendar, @NonNull ImageView iconPublicRequest,
      @NonNull TextViewCustom ivTabRed, @NonNull LinearLayout layoutCalendar,
      @NonNull LinearLayout layoutPublicRequest, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvPublicRequest) {
    this.rootView = rootView;
    this.iconCalendar = iconCalendar;
    this.iconPublicRequest = iconPublicRequest;
    this.ivTabRed = ivTabRed;
    this.layoutCalendar = layoutCalendar;
    this.layoutPublicRequest = layoutPublicRequest;
    this.tvDate = tvDate;
    this.tvPublicRequest = tvPublicRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExploreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExploreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams can be built from the root's attributes. Attachment is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_explore_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExploreCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view. Code after the block runs only on
    // failure, because the success path returns from inside it.
    missingId: {
      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.iconPublicRequest;
      ImageView iconPublicRequest = ViewBindings.findChildViewById(rootView, id);
      if (iconPublicRequest == null) {
        break missingId;
      }

      id = R.id.iv_tab_red;
      TextViewCustom ivTabRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRed == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutPublicRequest;
      LinearLayout layoutPublicRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicRequest == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPublicRequest;
      TextViewCustom tvPublicRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicRequest == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout,
      // with all children present, fails here with ClassCastException.
      return new VhExploreCalendarBinding((LinearLayout) rootView, iconCalendar, iconPublicRequest,
          ivTabRed, layoutCalendar, layoutPublicRequest, tvDate, tvPublicRequest);
    }
    // Builds the message from the id left by the first failed lookup, so exactly one view is named
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
