/*
 * Wraps the views of the fragment_search_5 layout so callers reach each one through a typed field
 * instead of repeated id lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind finds eighteen child views by id in a fixed order and passes them, with the root, to
 * the private constructor. Because bind throws before constructing whenever a lookup returns null,
 * every field of an instance refers to a real view. All fields are final and set once, and getRoot
 * returns the layout root for the caller to place on screen.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSearch5Binding implements ViewBinding {
  /**
   * The inflated layout root, reachable from outside only through getRoot; it is the same view
   * bind received, cast to ConstraintLayout after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final LinearLayout btnArrowGroup;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final LinearLayout btnFilterGroup;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final HorizontalScrollView filterHorizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView icContent;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchSkeleton;

  @NonNull
  public final AppBarLayout topLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextViewCustom tvContentTitle;

  @NonNull
  public final TextViewCustom tvCount;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that no
   * argument is null. The argument order in bind must match this list exactly: several parameters
   * share a type (three Views, three ImageViews, two RecyclerViews, two ChipGroups, two
   * HorizontalScrollViews, two TextViewCustoms), so a swap would still compile but would wire the
   * wrong view to a field.
   */
  private FragmentSearch5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnArrow,
      @NonNull LinearLayout btnArrowGroup, @NonNull ImageView btnFilter,
      @NonNull LinearLayout btnFilterGroup, @NonNull ChipGroup chipGroup,
      @NonNull ChipGroup filterChipGroup, @NonNull HorizontalScrollView filterHorizontalScrollView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView icContent,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvSearchSkeleton, @NonNull AppBarLayout topLayout,
      @NonNull ConstraintLayout topView, @NonNull TextViewCustom tvContentTitle,
      @NonNull TextViewCustom tvCount) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnArrowGroup = btnArrowGroup;
    this.btnFilter = btnFilter;
    this.btnFilterGroup = btnFilterGroup;
    this.chipGroup = chipGroup;
    this.filterChipGroup = filterChipGroup;
    this.filterHorizontalScrollView = filterHorizontalScrollView;
    this.horizontalScrollView = horizontalScrollView;
    this.icContent = icContent;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.rvSearch = rvSearch;
    this.rvSearchSkeleton = rvSearchSkeleton;
    this.topLayout = topLayout;
    this.topView = topView;
    this.tvContentTitle = tvContentTitle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearch5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearch5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand below. Passing parent
    // still lets the inflater build layout params for the root from the parent's type. The
    // returned view stays the layout root rather than the parent, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.fragment_search_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearch5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id it is about to search for before the lookup, so a break leaves id
      // holding exactly the view that was not found.
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnArrowGroup;
      LinearLayout btnArrowGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowGroup == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnFilterGroup;
      LinearLayout btnFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.filterHorizontalScrollView;
      HorizontalScrollView filterHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ic_content;
      ImageView icContent = ViewBindings.findChildViewById(rootView, id);
      if (icContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchSkeleton;
      RecyclerView rvSearchSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSkeleton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      AppBarLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextViewCustom tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast last, so a missing
      // child is reported before a wrong root type could raise a ClassCastException.
      return new FragmentSearch5Binding((ConstraintLayout) rootView, btnArrow, btnArrowGroup,
          btnFilter, btnFilterGroup, chipGroup, filterChipGroup, filterHorizontalScrollView,
          horizontalScrollView, icContent, line, line2, line3, rvSearch, rvSearchSkeleton, topLayout,
          topView, tvContentTitle, tvCount);
    }
    // Reached only through a break. For example, if btnArrow, btnArrowGroup and btnFilter are
    // found but btnFilterGroup is absent, the fourth step breaks with id equal to
    // R.id.btnFilterGroup. getResourceName turns that into a name of the form
    // package:id/btnFilterGroup, which ends the message. The fourteen later views are never
    // searched, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
