/*
 * Binds a row layout holding a currency label, a key label and a value label to typed fields.
 * inflate creates the row and passes its root to bind, which checks the three children in order
 * and throws a NullPointerException naming the first one that is absent. The header summary
 * binding also calls bind on its included net amount section, so this class serves both standalone
 * and included rows.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestHeaderSummaryItemBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextViewCustom tvCurrency;
    public final TextViewCustom tvKey;
    public final TextViewCustom tvValue;

    private VhLearningRequestHeaderSummaryItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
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

    public static VhLearningRequestHeaderSummaryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true, parent must be non-null
     * because addView is then called on it.
     */
    public static VhLearningRequestHeaderSummaryItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_learning_request_header_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VhLearningRequestHeaderSummaryItemBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the error path after the block reports exactly
        // the view that was missing. Returning from inside the block skips that path entirely.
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
            // Fails with ClassCastException if the root being bound is not a ConstraintLayout.
            return new VhLearningRequestHeaderSummaryItemBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvCurrency, tvKey, tvValue);
        }
        // Reached only by a break, when id names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
