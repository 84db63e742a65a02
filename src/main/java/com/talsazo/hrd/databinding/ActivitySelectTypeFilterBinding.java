/*
 * Wraps the activity_select_type_filter layout so callers reach its child views through typed
 * final fields instead of repeated id lookups. Callers either inflate the layout, optionally
 * attaching it to a parent, or hand an already inflated root to bind. bind resolves every child by
 * id and fails fast with a NullPointerException naming the first id it cannot find. The toolbar
 * and the six filter rows come from included layouts, so bind wraps each of them in its own nested
 * binding before the private constructor stores everything. Instances hold only view and binding
 * references and keep no other state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivitySelectTypeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutCompetency;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutContentTypeList;

  @NonNull
  public final LinearLayoutCompat layoutCustomPeriod;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutProficiencyLevel;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCompetencyGroup;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCompetencyType;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutTargetProficiencyLevel;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvEndDate;

  @NonNull
  public final TextViewCustom tvEndDateTitle;

  @NonNull
  public final TextViewCustom tvStartDate;

  @NonNull
  public final TextViewCustom tvStartDateTitle;

  private ActivitySelectTypeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnDone, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBottom, @NonNull ItemFilterSelectTextviewBinding layoutCompetency,
      @NonNull ItemFilterSelectTextviewBinding layoutContentTypeList,
      @NonNull LinearLayoutCompat layoutCustomPeriod, @NonNull LinearLayout layoutFilter,
      @NonNull ItemFilterSelectTextviewBinding layoutProficiencyLevel,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCompetencyGroup,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCompetencyType,
      @NonNull ItemFilterSelectTextviewBinding layoutTargetProficiencyLevel, @NonNull View line,
      @NonNull TextViewCustom tvEndDate, @NonNull TextViewCustom tvEndDateTitle,
      @NonNull TextViewCustom tvStartDate, @NonNull TextViewCustom tvStartDateTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.includeToolBar = includeToolBar;
    this.layoutBottom = layoutBottom;
    this.layoutCompetency = layoutCompetency;
    this.layoutContentTypeList = layoutContentTypeList;
    this.layoutCustomPeriod = layoutCustomPeriod;
    this.layoutFilter = layoutFilter;
    this.layoutProficiencyLevel = layoutProficiencyLevel;
    this.layoutSelectCompetencyGroup = layoutSelectCompetencyGroup;
    this.layoutSelectCompetencyType = layoutSelectCompetencyType;
    this.layoutTargetProficiencyLevel = layoutTargetProficiencyLevel;
    this.line = line;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container. Use the
    // three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. A non-null parent therefore only
    // supplies layout params during inflation, and the view is added to it exactly once.
    View root = inflater.inflate(R.layout.activity_select_type_filter, parent, false);
    // Passing attachToParent as true requires a non-null parent, since parent.addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTypeFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out of the block it still holds the id that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the return and lands on the
    // exception below. Lookups run in this fixed order, so when several views are absent the first
    // one checked is the one reported.
    missingId: {
      id = R.id.btnDone;
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      // Included layouts are fetched as a plain View and then wrapped, because the field stores
      // their binding rather than the view itself.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Child views inside the toolbar are resolved by ViewToolbarBinding.bind, not by this
      // method.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_competency;
      View layoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutCompetency = ItemFilterSelectTextviewBinding.bind(layoutCompetency);

      id = R.id.layout_content_type_list;
      View layoutContentTypeList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTypeList == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutContentTypeList = ItemFilterSelectTextviewBinding.bind(layoutContentTypeList);

      id = R.id.layoutCustomPeriod;
      LinearLayoutCompat layoutCustomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPeriod == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_proficiency_level;
      View layoutProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProficiencyLevel == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutProficiencyLevel = ItemFilterSelectTextviewBinding.bind(layoutProficiencyLevel);

      id = R.id.layout_select_competency_group;
      View layoutSelectCompetencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCompetencyGroup == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCompetencyGroup = ItemFilterSelectTextviewBinding.bind(layoutSelectCompetencyGroup);

      id = R.id.layout_select_competency_type;
      View layoutSelectCompetencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCompetencyType == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCompetencyType = ItemFilterSelectTextviewBinding.bind(layoutSelectCompetencyType);

      id = R.id.layout_target_proficiency_level;
      View layoutTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetProficiencyLevel == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutTargetProficiencyLevel = ItemFilterSelectTextviewBinding.bind(layoutTargetProficiencyLevel);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextViewCustom tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextViewCustom tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextViewCustom tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextViewCustom tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded. The cast requires the root passed to bind
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivitySelectTypeFilterBinding((ConstraintLayout) rootView, btnDone,
          binding_includeToolBar, layoutBottom, binding_layoutCompetency,
          binding_layoutContentTypeList, layoutCustomPeriod, layoutFilter,
          binding_layoutProficiencyLevel, binding_layoutSelectCompetencyGroup,
          binding_layoutSelectCompetencyType, binding_layoutTargetProficiencyLevel, line, tvEndDate,
          tvEndDateTitle, tvStartDate, tvStartDateTitle);
    }
    // Turns the failing id into its resource name for the message. For example, a missing
    // layout_filter produces text ending in id/layout_filter, which points straight at the view to
    // restore in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
