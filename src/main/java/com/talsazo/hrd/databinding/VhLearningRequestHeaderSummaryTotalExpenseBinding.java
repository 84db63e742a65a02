/*
 * Binds the total expense row, with its currency, key and value labels, to typed fields. The
 * header summary finds this row by its include ID and calls bind on it, and inflate offers a
 * standalone path into the same bind. Lookups run in the order tvCurrency, tvKey, tvValue, and the
 * first absent view ends binding with a NullPointerException that names its resource.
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
 * The fields are public and final, so callers set text on the views directly. The binding keeps no
 * state beyond these references.
 */
public final class VhLearningRequestHeaderSummaryTotalExpenseBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextViewCustom tvCurrency;
    public final TextViewCustom tvKey;
    public final TextViewCustom tvValue;

    private VhLearningRequestHeaderSummaryTotalExpenseBinding(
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

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static VhLearningRequestHeaderSummaryTotalExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhLearningRequestHeaderSummaryTotalExpenseBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_learning_request_header_summary_total_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VhLearningRequestHeaderSummaryTotalExpenseBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out with id naming that view. Example: if only tvValue is
        // missing, both earlier checks pass and the message names tvValue.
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
            return new VhLearningRequestHeaderSummaryTotalExpenseBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvCurrency, tvKey, tvValue);
        }
        // Builds the exception message from the resource name of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
