/*
 * Binds the withholding tax total row, with its currency, key and value labels, to typed fields.
 * The header summary locates this row by its include ID and binds it here, while inflate creates a
 * standalone copy and feeds its root to the same bind. Children are resolved in a fixed order, and
 * the first one absent aborts binding with a NullPointerException naming its resource.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextViewCustom tvCurrency;
    public final TextViewCustom tvKey;
    public final TextViewCustom tvValue;

    private VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            TextViewCustom tvCurrency, TextViewCustom tvKey, TextViewCustom tvValue) {
        this.rootView = rootView;
        this.tvCurrency = tvCurrency;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the row itself is returned, then adds it to parent only on request,
     * which requires a non-null parent.
     */
    public static VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_learning_request_header_summary_total_with_holding_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding bind(View rootView) {
        int id;
        // Each break leaves id holding the ID just searched for. The constructor below runs only
        // when all three lookups succeed.
        missingId: {
            id = R.id.tvCurrency;
            TextViewCustom tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }
            id = R.id.tvKey;
            TextViewCustom tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }
            id = R.id.tvValue;
            TextViewCustom tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }
            // The cast ties this binding to a ConstraintLayout root. A root of another type throws
            // ClassCastException.
            return new VhLearningRequestHeaderSummaryTotalWithHoldingTaxBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvCurrency, tvKey, tvValue);
        }
        // Gives the message the full resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
