/*
 * Binds a two-column row, made of a key label and a value label, to typed fields. Unlike the item
 * and total rows, it has no currency view. inflate produces the row, and bind checks both
 * children, reporting the first missing one by resource name in a NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestHeaderSummaryRateBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextViewCustom tvKey;
    public final TextViewCustom tvValue;

    private VhLearningRequestHeaderSummaryRateBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            TextViewCustom tvKey, TextViewCustom tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static VhLearningRequestHeaderSummaryRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent gives the root the parent's layout params even when it is not
     * attached.
     */
    public static VhLearningRequestHeaderSummaryRateBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_learning_request_header_summary_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tvKey before tvValue, so when both are missing only tvKey is named in the exception.
     */
    public static VhLearningRequestHeaderSummaryRateBinding bind(View rootView) {
        int id;
        missingId: {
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
            // The root must be a ConstraintLayout, matching the type that getRoot returns.
            return new VhLearningRequestHeaderSummaryRateBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    tvKey, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
