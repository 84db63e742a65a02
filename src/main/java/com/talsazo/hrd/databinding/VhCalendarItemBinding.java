/*
 * Binds one calendar-item layout to typed references for the eleven named child views under its
 * ConstraintLayout root. Both inflate overloads build the view tree from R.layout.vh_calendar_item
 * and hand its root to bind. bind resolves every child by id and stops at the first one it cannot
 * find, reporting it by resource name; otherwise it passes all of them to the private constructor.
 * The object holds only these references, so one instance belongs to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Implements ViewBinding so callers can use getRoot without knowing the concrete class. The public
 * final fields are set once, so a binding can never be pointed at a different tree.
 */
public final class VhCalendarItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCalendar;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View iconType;

  @NonNull
  public final View layoutBackgroundTextDetail;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTextDetail;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTimeEnd;

  @NonNull
  public final TextViewCustom tvTimeStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VhCalendarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconCalendar,
      @NonNull View iconType, @NonNull View layoutBackgroundTextDetail,
      @NonNull LinearLayout layoutDateTime, @NonNull RelativeLayout layoutStart,
      @NonNull LinearLayout layoutTextDetail, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvLocation, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTimeEnd, @NonNull TextViewCustom tvTimeStart) {
    this.rootView = rootView;
    this.iconCalendar = iconCalendar;
    this.iconType = iconType;
    this.layoutBackgroundTextDetail = layoutBackgroundTextDetail;
    this.layoutDateTime = layoutDateTime;
    this.layoutStart = layoutStart;
    this.layoutTextDetail = layoutTextDetail;
    this.tvBatch = tvBatch;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching. With true, LayoutInflater
    // returns the parent rather than the new root, and bind would then search and cast the wrong
    // view. The parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.vh_calendar_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCalendarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight past the return. id always holds
    // the id of the last lookup tried, which is the one that failed.
    missingId: {
      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.iconType;
      View iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundTextDetail;
      View layoutBackgroundTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundTextDetail == null) {
        break missingId;
      }

      id = R.id.layoutDateTime;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutTextDetail;
      LinearLayout layoutTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextDetail == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewCustom tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextViewCustom tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextViewCustom tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new VhCalendarItemBinding((ConstraintLayout) rootView, iconCalendar, iconType,
          layoutBackgroundTextDetail, layoutDateTime, layoutStart, layoutTextDetail, tvBatch,
          tvLocation, tvName, tvTimeEnd, tvTimeStart);
    }
    // getResourceName returns the package:type/entry form. A missing tvName therefore yields a
    // message ending in id/tvName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
