/*
 * Binds the learning request summary layout to typed fields, so callers reach its views without
 * repeated lookups. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind can also be called directly on a root inflated elsewhere. bind looks up every
 * required child by id and wraps the three included sub-layouts in their own binding objects. Only
 * after that does it call the private constructor, so an instance exists only when every field is
 * filled. The root must be a NestedScrollView, because bind casts it to that type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearningRequestSummaryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind fills it by casting the view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutExpense;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvExchangeRate;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDateTitle;

  @NonNull
  public final TextViewCustom tvExpenseTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameTitle;

  /**
   * Holds a binding object for an included layout, not a single view. The views inside that layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final VhLearningRequestHeaderSummaryItemBinding tvNetAmount;

  /**
   * Also a binding for an included layout, built by bind from the view found under this id.
   */
  @NonNull
  public final VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense;

  @NonNull
  public final VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax;

  /**
   * Private, so instances come only from bind after each view has been found. It stores the
   * references without checking them again.
   */
  private FragmentLearningRequestSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutExpense, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvExchangeRate, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDateTitle, @NonNull TextViewCustom tvExpenseTitle,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNameTitle,
      @NonNull VhLearningRequestHeaderSummaryItemBinding tvNetAmount,
      @NonNull VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense,
      @NonNull VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax) {
    this.rootView = rootView;
    this.layoutExpense = layoutExpense;
    this.recyclerView = recyclerView;
    this.rvExchangeRate = rvExchangeRate;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNetAmount = tvNetAmount;
    this.tvTotalExpense = tvTotalExpense;
    this.tvWithHoldingTax = tvWithHoldingTax;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningRequestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningRequestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. The view is
    // attached on the next lines by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_learning_request_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id, in the order written below. When
   * several views are missing, only the first one checked is reported. For example, with both
   * tvDate and tvName absent, the message names tvDate.
   */
  @NonNull
  public static FragmentLearningRequestSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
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

      id = R.id.rvExchangeRate;
      RecyclerView rvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvExpenseTitle;
      TextViewCustom tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      // Included layouts are found as a plain View and handed to their own binding's bind. The
      // binding that call returns becomes the field.
      View tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }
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

      // The cast runs only after every child was found. It throws ClassCastException if the given
      // root is not a NestedScrollView.
      return new FragmentLearningRequestSummaryBinding((NestedScrollView) rootView, layoutExpense,
          recyclerView, rvExchangeRate, tvDate, tvDateTitle, tvExpenseTitle, tvName, tvNameTitle,
          binding_tvNetAmount, binding_tvTotalExpense, binding_tvWithHoldingTax);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
