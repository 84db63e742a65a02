/*
 * Wraps one inflated competency-overview layout and exposes its required child views as final
 * public fields, so callers read them directly instead of searching by id. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each child in a fixed order, wraps
 * the two legend views and the four filter-select views in their own bindings, then calls the
 * private constructor. Only bind creates instances, so a binding either holds every listed view or
 * is never built; a missing child ends in an exception that names its id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references and nothing else; each field is set once by the constructor and never
 * changed, so an instance stays tied to the one view tree it was built from.
 */
public final class FragmentCompetencyOverviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the passed view to LinearLayout only
   * after every child lookup succeeds, so a root of another class throws ClassCastException at
   * that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if this view is absent the error names it before any other child
   * is checked.
   */
  @NonNull
  public final TextInputLayout asdfasdf;

  /**
   * The layout must carry both barChart and radarChart; bind fails if either one is absent.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView icIconNoCompetency;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutCompetencyEmpty;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutGraphEmpty;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final LinearLayout layoutLegend;

  /**
   * Unlike the plain view fields, the two legend fields hold nested bindings: bind finds each
   * included view by id and hands it to ItemChartLegendBinding.bind, so callers reach the legend's
   * inner views through these objects.
   */
  @NonNull
  public final ItemChartLegendBinding layoutLegend1;

  @NonNull
  public final ItemChartLegendBinding layoutLegend2;

  /**
   * The four selector fields follow the same nested pattern, each an
   * ItemFilterSelectTextviewBinding built over its own included view.
   */
  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCompetencyFrom;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCompetencyGroup;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCompetencyType;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectProficiencyType;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final AutoCompleteTextView tvAutoCompeteChartType;

  @NonNull
  public final TextViewCustom tvCompetencyToCompare;

  @NonNull
  public final TextViewCustom tvFilterBy;

  @NonNull
  public final TextViewCustom tvMinimum;

  @NonNull
  public final TextViewCustom tvNoCompetencyMain;

  @NonNull
  public final TextViewCustom tvNoGraphResultMain;

  @NonNull
  public final TextViewCustom tvNoGraphResultSub;

  @NonNull
  public final TextViewCustom tvTitleCompetencyInfo;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments and does
   * no checks, relying on bind to pass non-null views of the declared types.
   */
  private FragmentCompetencyOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout asdfasdf, @NonNull BarChart barChart,
      @NonNull ImageView icIconNoCompetency, @NonNull ImageView icIconNoResult,
      @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutCompetencyEmpty,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutGraphEmpty,
      @NonNull FlexboxLayout layoutItemTag, @NonNull LinearLayout layoutLegend,
      @NonNull ItemChartLegendBinding layoutLegend1, @NonNull ItemChartLegendBinding layoutLegend2,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCompetencyFrom,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCompetencyGroup,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCompetencyType,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectProficiencyType,
      @NonNull RadarChart radarChart, @NonNull AutoCompleteTextView tvAutoCompeteChartType,
      @NonNull TextViewCustom tvCompetencyToCompare, @NonNull TextViewCustom tvFilterBy,
      @NonNull TextViewCustom tvMinimum, @NonNull TextViewCustom tvNoCompetencyMain,
      @NonNull TextViewCustom tvNoGraphResultMain, @NonNull TextViewCustom tvNoGraphResultSub,
      @NonNull TextViewCustom tvTitleCompetencyInfo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.asdfasdf = asdfasdf;
    this.barChart = barChart;
    this.icIconNoCompetency = icIconNoCompetency;
    this.icIconNoResult = icIconNoResult;
    this.layoutChart = layoutChart;
    this.layoutCompetencyEmpty = layoutCompetencyEmpty;
    this.layoutFilter = layoutFilter;
    this.layoutGraphEmpty = layoutGraphEmpty;
    this.layoutItemTag = layoutItemTag;
    this.layoutLegend = layoutLegend;
    this.layoutLegend1 = layoutLegend1;
    this.layoutLegend2 = layoutLegend2;
    this.layoutSelectCompetencyFrom = layoutSelectCompetencyFrom;
    this.layoutSelectCompetencyGroup = layoutSelectCompetencyGroup;
    this.layoutSelectCompetencyType = layoutSelectCompetencyType;
    this.layoutSelectProficiencyType = layoutSelectProficiencyType;
    this.radarChart = radarChart;
    this.tvAutoCompeteChartType = tvAutoCompeteChartType;
    this.tvCompetencyToCompare = tvCompetencyToCompare;
    this.tvFilterBy = tvFilterBy;
    this.tvMinimum = tvMinimum;
    this.tvNoCompetencyMain = tvNoCompetencyMain;
    this.tvNoGraphResultMain = tvNoGraphResultMain;
    this.tvNoGraphResultSub = tvNoGraphResultSub;
    this.tvTitleCompetencyInfo = tvTitleCompetencyInfo;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no LayoutParams from a
   * parent and is attached nowhere.
   */
  @NonNull
  public static FragmentCompetencyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetencyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with attach true inflate returns parent itself, and bind
    // would then search the wrong view; parent is still passed so it can supply the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_competency_overview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and returns a new binding on each call.
   */
  @NonNull
  public static FragmentCompetencyOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, the labelled block is left
    // with its id so that the error below can name it.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it already holds the failing id; for
      // example, if barChart is missing, the break leaves id equal to R.id.barChart and nothing
      // after it is looked up.
      id = R.id.asdfasdf;
      // findChildViewById searches below rootView and returns null when nothing matches; a
      // matching view of another class throws ClassCastException on this assignment instead of
      // breaking out.
      TextInputLayout asdfasdf = ViewBindings.findChildViewById(rootView, id);
      if (asdfasdf == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.icIconNoCompetency;
      ImageView icIconNoCompetency = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoCompetency == null) {
        break missingId;
      }

      id = R.id.icIconNoResult;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutCompetencyEmpty;
      LinearLayout layoutCompetencyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetencyEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutGraphEmpty;
      LinearLayout layoutGraphEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphEmpty == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutLegend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      id = R.id.layoutLegend1;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View layoutLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend1 == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ItemChartLegendBinding binding_layoutLegend1 = ItemChartLegendBinding.bind(layoutLegend1);

      id = R.id.layoutLegend2;
      View layoutLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend2 == null) {
        break missingId;
      }
      ItemChartLegendBinding binding_layoutLegend2 = ItemChartLegendBinding.bind(layoutLegend2);

      // The four selector lookups repeat the legend steps, each wrapping its found view in a
      // separate ItemFilterSelectTextviewBinding.
      id = R.id.layoutSelectCompetencyFrom;
      View layoutSelectCompetencyFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCompetencyFrom == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCompetencyFrom = ItemFilterSelectTextviewBinding.bind(layoutSelectCompetencyFrom);

      id = R.id.layoutSelectCompetencyGroup;
      View layoutSelectCompetencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCompetencyGroup == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCompetencyGroup = ItemFilterSelectTextviewBinding.bind(layoutSelectCompetencyGroup);

      id = R.id.layoutSelectCompetencyType;
      View layoutSelectCompetencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCompetencyType == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCompetencyType = ItemFilterSelectTextviewBinding.bind(layoutSelectCompetencyType);

      id = R.id.layoutSelectProficiencyType;
      View layoutSelectProficiencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectProficiencyType == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectProficiencyType = ItemFilterSelectTextviewBinding.bind(layoutSelectProficiencyType);

      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.tvAutoCompeteChartType;
      AutoCompleteTextView tvAutoCompeteChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCompeteChartType == null) {
        break missingId;
      }

      id = R.id.tvCompetencyToCompare;
      TextViewCustom tvCompetencyToCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyToCompare == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      TextViewCustom tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tvMinimum;
      TextViewCustom tvMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tvNoCompetencyMain;
      TextViewCustom tvNoCompetencyMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCompetencyMain == null) {
        break missingId;
      }

      id = R.id.tvNoGraphResultMain;
      TextViewCustom tvNoGraphResultMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGraphResultMain == null) {
        break missingId;
      }

      id = R.id.tvNoGraphResultSub;
      TextViewCustom tvNoGraphResultSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGraphResultSub == null) {
        break missingId;
      }

      id = R.id.tvTitleCompetencyInfo;
      TextViewCustom tvTitleCompetencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompetencyInfo == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null; many arguments
      // share a type, so an order that differs from the constructor's would still compile but fill
      // the wrong fields.
      return new FragmentCompetencyOverviewBinding((LinearLayout) rootView, asdfasdf, barChart,
          icIconNoCompetency, icIconNoResult, layoutChart, layoutCompetencyEmpty, layoutFilter,
          layoutGraphEmpty, layoutItemTag, layoutLegend, binding_layoutLegend1,
          binding_layoutLegend2, binding_layoutSelectCompetencyFrom,
          binding_layoutSelectCompetencyGroup, binding_layoutSelectCompetencyType,
          binding_layoutSelectProficiencyType, radarChart, tvAutoCompeteChartType,
          tvCompetencyToCompare, tvFilterBy, tvMinimum, tvNoCompetencyMain, tvNoGraphResultMain,
          tvNoGraphResultSub, tvTitleCompetencyInfo, viewLine);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never gets a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
