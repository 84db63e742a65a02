/*
 * Binds the layout_external_training_summary_expense layout, a ConstraintLayout root holding two
 * LinearLayouts, three RecyclerViews, a TextViewCustom title and three included sub-layouts. bind
 * finds each child by id in declaration order. For each of the three included views, it passes the
 * found view to that sub-layout's own binding class and stores the resulting binding. Callers
 * therefore reach the inner views through tvNetAmount, tvTotalExpense and tvWithHoldingTax. The
 * inflate overloads only create the tree and delegate to bind, and a failed lookup at any step
 * throws instead of returning a partial holder.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutExternalTrainingSummaryExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutExpense;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCurrency;

  @NonNull
  public final RecyclerView rvExchangeRate;

  @NonNull
  public final TextViewCustom tvExpenseTitle;

  /**
   * Holds the binding built from the included view with id tvNetAmount, not the view itself; the
   * same applies to tvTotalExpense and tvWithHoldingTax below.
   */
  @NonNull
  public final VhLearningRequestHeaderSummaryItemBinding tvNetAmount;

  @NonNull
  public final VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense;

  @NonNull
  public final VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax;

  private LayoutExternalTrainingSummaryExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutExpense,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCurrency,
      @NonNull RecyclerView rvExchangeRate, @NonNull TextViewCustom tvExpenseTitle,
      @NonNull VhLearningRequestHeaderSummaryItemBinding tvNetAmount,
      @NonNull VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense,
      @NonNull VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax) {
    this.rootView = rootView;
    this.layoutCurrency = layoutCurrency;
    this.layoutExpense = layoutExpense;
    this.recyclerView = recyclerView;
    this.recyclerViewCurrency = recyclerViewCurrency;
    this.rvExchangeRate = rvExchangeRate;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvNetAmount = tvNetAmount;
    this.tvTotalExpense = tvTotalExpense;
    this.tvWithHoldingTax = tvWithHoldingTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingSummaryExpenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingSummaryExpenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides LayoutParams; addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_external_training_summary_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingSummaryExpenseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup lets a break report exactly the view that failed; for
      // example, a missing rvExchangeRate exits with id equal to R.id.rvExchangeRate.
      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutExpense;
      LinearLayout layoutExpense = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpense == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCurrency;
      RecyclerView recyclerViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrency == null) {
        break missingId;
      }

      id = R.id.rvExchangeRate;
      RecyclerView rvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvExpenseTitle;
      TextViewCustom tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      // Looked up as a plain View, so no widget type is checked here; the found view goes straight
      // to the nested binding's bind below.
      View tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null, and it runs
      // before tvTotalExpense is searched, so anything it throws surfaces first.
      VhLearningRequestHeaderSummaryItemBinding binding_tvNetAmount = VhLearningRequestHeaderSummaryItemBinding.bind(tvNetAmount);

      id = R.id.tvTotalExpense;
      View tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }
      VhLearningRequestHeaderSummaryTotalExpenseBinding binding_tvTotalExpense = VhLearningRequestHeaderSummaryTotalExpenseBinding.bind(tvTotalExpense);

      id = R.id.tvWithHoldingTax;
      View tvWithHoldingTax = ViewBindings.findChildViewById(rootView, id);
      if (tvWithHoldingTax == null) {
        break missingId;
      }
      VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding binding_tvWithHoldingTax = VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding.bind(tvWithHoldingTax);

      // Reached only after all nine lookups and the three nested binds complete; rootView must be
      // a ConstraintLayout for the cast.
      return new LayoutExternalTrainingSummaryExpenseBinding((ConstraintLayout) rootView,
          layoutCurrency, layoutExpense, recyclerView, recyclerViewCurrency, rvExchangeRate,
          tvExpenseTitle, binding_tvNetAmount, binding_tvTotalExpense, binding_tvWithHoldingTax);
    }
    // Converts the int id to its full package:type/entry resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
