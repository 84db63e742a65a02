/*
 * Gives typed, final access to the twelve child views of the vh_pathway_period layout. inflate
 * builds the tree and passes its root to bind, which finds each child by id in order. bind throws
 * naming the first absent id, and otherwise hands all views to the private constructor, which
 * stores them once.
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

public final class VhPathwayPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUnlimited;

  /**
   * A ConstraintLayout child found by id, separate from the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutPeriodEnd;

  @NonNull
  public final LinearLayout layoutPeriodStart;

  @NonNull
  public final TextViewCustom tvDash;

  @NonNull
  public final TextViewCustom tvDayEnd;

  @NonNull
  public final TextViewCustom tvDayStart;

  @NonNull
  public final TextViewCustom tvMonthEnd;

  @NonNull
  public final TextViewCustom tvMonthStart;

  @NonNull
  public final TextViewCustom tvPersonEnrolled;

  @NonNull
  public final TextViewCustom tvPersonEnrolledCount;

  /**
   * Declared as plain View, so whatever view class carries the view3 id is accepted with no
   * narrowing cast.
   */
  @NonNull
  public final View view3;

  /**
   * Parameters are positional and seven share the TextViewCustom type. The order must match the
   * call in bind, or fields receive the wrong views without a compile error.
   */
  private VhPathwayPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUnlimited, @NonNull ConstraintLayout layoutPeriod,
      @NonNull LinearLayout layoutPeriodEnd, @NonNull LinearLayout layoutPeriodStart,
      @NonNull TextViewCustom tvDash, @NonNull TextViewCustom tvDayEnd,
      @NonNull TextViewCustom tvDayStart, @NonNull TextViewCustom tvMonthEnd,
      @NonNull TextViewCustom tvMonthStart, @NonNull TextViewCustom tvPersonEnrolled,
      @NonNull TextViewCustom tvPersonEnrolledCount, @NonNull View view3) {
    this.rootView = rootView;
    this.imgUnlimited = imgUnlimited;
    this.layoutPeriod = layoutPeriod;
    this.layoutPeriodEnd = layoutPeriodEnd;
    this.layoutPeriodStart = layoutPeriodStart;
    this.tvDash = tvDash;
    this.tvDayEnd = tvDayEnd;
    this.tvDayStart = tvDayStart;
    this.tvMonthEnd = tvMonthEnd;
    this.tvMonthStart = tvMonthStart;
    this.tvPersonEnrolled = tvPersonEnrolled;
    this.tvPersonEnrolledCount = tvPersonEnrolledCount;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflater returns the layout root, not the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pathway_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: the root must be a ConstraintLayout whose subtree holds all twelve ids with
   * compatible view classes; otherwise an exception ends the call.
   */
  @NonNull
  public static VhPathwayPeriodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order decides the report: with img_unlimited and tv_dash both missing, the break happens
      // here and only img_unlimited is named.
      id = R.id.img_unlimited;
      ImageView imgUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlimited == null) {
        break missingId;
      }

      id = R.id.layout_period;
      ConstraintLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layout_period_end;
      LinearLayout layoutPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodEnd == null) {
        break missingId;
      }

      id = R.id.layout_period_start;
      LinearLayout layoutPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodStart == null) {
        break missingId;
      }

      id = R.id.tv_dash;
      TextViewCustom tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tv_day_end;
      TextViewCustom tvDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_day_start;
      TextViewCustom tvDayStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStart == null) {
        break missingId;
      }

      id = R.id.tv_month_end;
      TextViewCustom tvMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEnd == null) {
        break missingId;
      }

      id = R.id.tv_month_start;
      TextViewCustom tvMonthStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthStart == null) {
        break missingId;
      }

      id = R.id.tv_person_enrolled;
      TextViewCustom tvPersonEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonEnrolled == null) {
        break missingId;
      }

      id = R.id.tv_person_enrolled_count;
      TextViewCustom tvPersonEnrolledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonEnrolledCount == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by absence, never by a cast.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its class is checked only after every child was found.
      return new VhPathwayPeriodBinding((ConstraintLayout) rootView, imgUnlimited, layoutPeriod,
          layoutPeriodEnd, layoutPeriodStart, tvDash, tvDayEnd, tvDayStart, tvMonthEnd,
          tvMonthStart, tvPersonEnrolled, tvPersonEnrolledCount, view3);
    }
    // id still holds the failed lookup's id, rendered by getResourceName as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
