/*
 * Binds the views of the header summary layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child in a fixed order, wraps three included sub-layouts in their own
 * binding objects and stores everything in a new immutable instance. A missing view stops binding
 * at the first absent ID and throws a NullPointerException that names that resource.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Every reference is final and set once in the constructor. Binding the same root again creates a
 * new instance rather than updating an old one.
 */
public final class VhLearningRequestHeaderSummaryBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a
     * root of any other type fails with ClassCastException.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.LinearLayout layoutExpense;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvExchangeRate;
    public final TextViewCustom tvDate;
    public final TextViewCustom tvDateTitle;
    public final TextViewCustom tvExpenseTitle;
    public final TextViewCustom tvName;
    public final TextViewCustom tvNameTitle;
    /**
     * These three included sections are exposed as binding objects, not plain views. Their inner
     * labels are reached through them, for example tvNetAmount.tvValue.
     */
    public final VhLearningRequestHeaderSummaryItemBinding tvNetAmount;
    public final VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense;
    public final VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax;

    private VhLearningRequestHeaderSummaryBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.LinearLayout layoutExpense,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView rvExchangeRate,
            TextViewCustom tvDate, TextViewCustom tvDateTitle,
            TextViewCustom tvExpenseTitle, TextViewCustom tvName,
            TextViewCustom tvNameTitle,
            VhLearningRequestHeaderSummaryItemBinding tvNetAmount,
            VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpense,
            VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTax) {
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
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params and nothing is attached.
     */
    public static VhLearningRequestHeaderSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhLearningRequestHeaderSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the new root comes back rather than the
        // parent, while the parent still supplies layout params. Attaching is done by hand below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vh_learning_request_header_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, not rootView itself.
     */
    public static VhLearningRequestHeaderSummaryBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the shared
        // error path, with id still holding the ID that was not found. Example: if tvDate and
        // tvName are both absent, the block exits right after the tvDate check, so the message
        // names tvDate only.
        missingId: {
            id = R.id.layoutExpense;
            android.widget.LinearLayout layoutExpense = ViewBindings
                    .findChildViewById(rootView, id);
            if (layoutExpense == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings
                    .findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rvExchangeRate;
            androidx.recyclerview.widget.RecyclerView rvExchangeRate = ViewBindings
                    .findChildViewById(rootView, id);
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
            // An included layout is found by its include ID as a plain View and then handed to its
            // own binding class.
            View tvNetAmountView = ViewBindings.findChildViewById(rootView, id);
            if (tvNetAmountView == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming the inner ID, if one of
            // the item's labels is missing. That happens before the remaining siblings here are
            // checked.
            VhLearningRequestHeaderSummaryItemBinding tvNetAmountBinding = VhLearningRequestHeaderSummaryItemBinding
                    .bind(tvNetAmountView);
            id = R.id.tvTotalExpense;
            View tvTotalExpenseView = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExpenseView == null) {
                break missingId;
            }
            VhLearningRequestHeaderSummaryTotalExpenseBinding tvTotalExpenseBinding = VhLearningRequestHeaderSummaryTotalExpenseBinding
                    .bind(tvTotalExpenseView);
            id = R.id.tvWithHoldingTax;
            View tvWithHoldingTaxView = ViewBindings.findChildViewById(rootView, id);
            if (tvWithHoldingTaxView == null) {
                break missingId;
            }
            VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding tvWithHoldingTaxBinding = VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding
                    .bind(tvWithHoldingTaxView);
            return new VhLearningRequestHeaderSummaryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    layoutExpense, recyclerView, rvExchangeRate, tvDate, tvDateTitle, tvExpenseTitle, tvName,
                    tvNameTitle, tvNetAmountBinding, tvTotalExpenseBinding, tvWithHoldingTaxBinding);
        }
        // Turns the numeric ID into its full resource name so the message shows a readable
        // identifier instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
