/*
 * Wraps the fragment_calendar5 layout, a LinearLayout root, in a holder of thirteen fields. These
 * are an expand image, a MaterialCalendarView, a ChipGroup, two linear layouts, a RecyclerView, a
 * Toolbar, five text views and one nested binding for the cardTop view. inflate passes the new
 * tree to bind, which finds each id in order. cardTop is found as a plain View and handed to
 * VhHome5TopBoarderBinding.bind before the search continues. The first missing id ends binding
 * with a NullPointerException that names it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentCalendar5Binding implements ViewBinding {
  /**
   * The LinearLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Holds a binding object, not a view. The views under cardTop are reached through it, and the
   * cardTop view itself is not kept as a field.
   */
  @NonNull
  public final VhHome5TopBoarderBinding cardTop;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayoutCompat layoutEmptyCalendar;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  @NonNull
  public final TextViewCustom tvMonthYear;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private; bind calls it only once every lookup and the nested bind have completed.
   */
  private FragmentCalendar5Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull MaterialCalendarView calendarView, @NonNull VhHome5TopBoarderBinding cardTop,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayoutCompat layoutEmptyCalendar, @NonNull RecyclerView rvItem,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvEmpty1,
      @NonNull TextViewCustom tvEmpty2, @NonNull TextViewCustom tvMonthYear,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.calendarView = calendarView;
    this.cardTop = cardTop;
    this.chipGroup = chipGroup;
    this.dateLayout = dateLayout;
    this.layoutEmptyCalendar = layoutEmptyCalendar;
    this.rvItem = rvItem;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvMonthYear = tvMonthYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendar5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout rather than the parent. Attaching is done
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendar5Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twelve ids are checked in field order; the first null leaves id pointing at that view. For
    // example, a missing chipGroup is reported even if tvTitle is missing too.
    missingId: {
      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Fetched as a plain View, since the holder keeps a binding for it rather than the view
      // itself.
      id = R.id.cardTop;
      View cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }
      // Runs between the outer lookups, so it happens before chipGroup and every later id is
      // checked. Anything thrown inside it propagates straight out of this method instead of
      // through the missingId exit below.
      VhHome5TopBoarderBinding binding_cardTop = VhHome5TopBoarderBinding.bind(cardTop);

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.layoutEmptyCalendar;
      LinearLayoutCompat layoutEmptyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCalendar == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextViewCustom tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Receives binding_cardTop, not the cardTop View. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCalendar5Binding((LinearLayout) rootView, btnExpand, calendarView,
          binding_cardTop, chipGroup, dateLayout, layoutEmptyCalendar, rvItem, toolBar, tvDate,
          tvEmpty1, tvEmpty2, tvMonthYear, tvTitle);
    }
    // getResourceName gives the full resource name of the failed id for the message; only the
    // first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
