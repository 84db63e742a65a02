/*
 * Wraps one inflated vh_material_schedule_path_duration layout and gives typed, non-null fields
 * for twenty-one views inside it. Callers either pass a LayoutInflater to inflate, which builds
 * the view tree and then hands its root to bind, or pass an already inflated root to bind
 * directly. bind looks up every child ID in a fixed order and builds the object through the
 * private constructor only when all of them are found. If any lookup fails it throws with that
 * ID's resource name instead of returning a partly filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and set once by the constructor, so a binding
 * keeps pointing at the same views for its whole life.
 */
public final class VhMaterialSchedulePathDurationBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the LinearLayout type instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutDayLeftBody;

  @NonNull
  public final LinearLayout layoutDayleft;

  @NonNull
  public final LinearLayout layoutHeaderDayleft;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * The only ProgressBar in this binding; the other widgets are ImageView, LinearLayout or the
   * project's TextViewCustom.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDay;

  @NonNull
  public final TextViewCustom tvDayLeft;

  @NonNull
  public final TextViewCustom tvMaterial;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvPointDesc;

  @NonNull
  public final TextViewCustom tvPointHead;

  @NonNull
  public final TextViewCustom tvSectionNumber;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * null-checked there.
   */
  private VhMaterialSchedulePathDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView iconNext, @NonNull ImageView iconPoint,
      @NonNull ImageView imgCalendar, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutDayLeftBody, @NonNull LinearLayout layoutDayleft,
      @NonNull LinearLayout layoutHeaderDayleft, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDay,
      @NonNull TextViewCustom tvDayLeft, @NonNull TextViewCustom tvMaterial,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvPointDesc, @NonNull TextViewCustom tvPointHead,
      @NonNull TextViewCustom tvSectionNumber, @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconNext = iconNext;
    this.iconPoint = iconPoint;
    this.imgCalendar = imgCalendar;
    this.layoutAll = layoutAll;
    this.layoutDayLeftBody = layoutDayLeftBody;
    this.layoutDayleft = layoutDayleft;
    this.layoutHeaderDayleft = layoutHeaderDayleft;
    this.layoutPoint = layoutPoint;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayLeft = tvDayLeft;
    this.tvMaterial = tvMaterial;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPointDesc = tvPointDesc;
    this.tvPointHead = tvPointHead;
    this.tvSectionNumber = tvSectionNumber;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, so callers get the exact view
   * that was inflated or passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new root is left
   * detached for the caller to place.
   */
  @NonNull
  public static VhMaterialSchedulePathDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static VhMaterialSchedulePathDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved, and attaching is always left
    // false here; attaching is then done by the addView call below, so the root is in place before
    // bind runs.
    View root = inflater.inflate(R.layout.vh_material_schedule_path_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialSchedulePathDurationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.id.icon_back;
      // Looks for the ID among the views below rootView and returns null when none matches, which
      // is the case every check below handles.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_day_left_body;
      LinearLayout layoutDayLeftBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayLeftBody == null) {
        break missingId;
      }

      id = R.id.layout_dayleft;
      LinearLayout layoutDayleft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayleft == null) {
        break missingId;
      }

      id = R.id.layout_header_dayleft;
      LinearLayout layoutHeaderDayleft = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDayleft == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // A view with this ID that is not a ProgressBar would fail at this typed assignment with a
      // ClassCastException, not with the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextViewCustom tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_left;
      TextViewCustom tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextViewCustom tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextViewCustom tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      id = R.id.tv_section_number;
      TextViewCustom tvSectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionNumber == null) {
        break missingId;
      }

      // This is the last of the lookups, which run in the same order as the fields; when several
      // IDs are absent, only the first one met is reported.
      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new VhMaterialSchedulePathDurationBinding((LinearLayout) rootView, iconBack, iconNext,
          iconPoint, imgCalendar, layoutAll, layoutDayLeftBody, layoutDayleft, layoutHeaderDayleft,
          layoutPoint, layoutProgress, progressBar, tvDate, tvDay, tvDayLeft, tvMaterial, tvName,
          tvPercent, tvPointDesc, tvPointHead, tvSectionNumber, tvStatus);
    }
    // Turns the failing integer ID into a readable name of the form package:id/name, for example
    // one ending in id/tv_status for the last check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
