/*
 * Binds the vh_item_my_profile_text_calendar layout's root and eleven child views to typed fields.
 * inflate builds the tree, and bind resolves each id in declaration order. The first id that finds
 * no view stops the search and is named in the thrown exception; only a full set of views yields
 * an instance. layoutDatePick is a ConstraintLayout found below the root and is distinct from the
 * root that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ImageView, so any ImageView subclass under the ic id is accepted.
   */
  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextViewCustom icOptional;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * A separate ConstraintLayout found below the root; it is never the root object, unlike roooot
   * in the text bindings.
   */
  @NonNull
  public final ConstraintLayout layoutDatePick;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDescAge;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleAge;

  private VhItemMyProfileTextCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ic, @NonNull TextViewCustom icOptional, @NonNull LinearLayout layoutAge,
      @NonNull LinearLayout layoutData, @NonNull ConstraintLayout layoutDatePick,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDescAge,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvErrorField,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTitleAge) {
    this.rootView = rootView;
    this.ic = ic;
    this.icOptional = icOptional;
    this.layoutAge = layoutAge;
    this.layoutData = layoutData;
    this.layoutDatePick = layoutDatePick;
    this.tvDate = tvDate;
    this.tvDescAge = tvDescAge;
    this.tvDetail = tvDetail;
    this.tvErrorField = tvErrorField;
    this.tvTitle = tvTitle;
    this.tvTitleAge = tvTitleAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the new view, not parent; when a parent is given, it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_calendar, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id at the failing lookup, and the ids after it are never searched.
    missingId: {
      // R.id.ic is looked up only beneath rootView, so a view with that id elsewhere in the window
      // is never picked up.
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_optional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.layout_age;
      LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_date_pick;
      // A match whose class is not ConstraintLayout fails this assignment with a
      // ClassCastException rather than taking the break.
      ConstraintLayout layoutDatePick = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePick == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc_age;
      TextViewCustom tvDescAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAge == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_field;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_age;
      TextViewCustom tvTitleAge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAge == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast then needs the root to be a
      // ConstraintLayout too.
      return new VhItemMyProfileTextCalendarBinding((ConstraintLayout) rootView, ic, icOptional,
          layoutAge, layoutData, layoutDatePick, tvDate, tvDescAge, tvDetail, tvErrorField, tvTitle,
          tvTitleAge);
    }
    // For example, "com.talsazo.hrd:id/tv_title_age" results if only the age title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
