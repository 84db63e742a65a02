/*
 * Binds the learner fee row to typed fields: an editable fee field, a nested LinearLayout and two
 * labels. Its root is a LinearLayout rather than a ConstraintLayout. inflate feeds the new root to
 * bind, which resolves the four children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestLearnerFeeBinding implements ViewBinding {
    /**
     * Unlike the other row bindings, the root here is a LinearLayout, and getRoot returns that
     * type.
     */
    private final android.widget.LinearLayout rootView;

    public final EditTextCustom etFee;
    /**
     * Typed as a LinearLayout, so the view with this ID must be one. Otherwise the assignment in
     * bind fails with ClassCastException.
     */
    public final android.widget.LinearLayout textView;
    public final TextViewCustom tvCurrency;
    public final TextViewCustom tvFee;

    private VhLearningRequestLearnerFeeBinding(android.widget.LinearLayout rootView,
            EditTextCustom etFee, android.widget.LinearLayout textView,
            TextViewCustom tvCurrency, TextViewCustom tvFee) {
        this.rootView = rootView;
        this.etFee = etFee;
        this.textView = textView;
        this.tvCurrency = tvCurrency;
        this.tvFee = tvFee;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static VhLearningRequestLearnerFeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhLearningRequestLearnerFeeBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_learning_request_learner_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VhLearningRequestLearnerFeeBinding bind(View rootView) {
        int id;
        missingId: {
            // The IDs et_fee and tv_fee are snake case, while their fields are etFee and tvFee.
            id = R.id.et_fee;
            EditTextCustom etFee = ViewBindings.findChildViewById(rootView, id);
            if (etFee == null) {
                break missingId;
            }
            id = R.id.textView;
            android.widget.LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tvCurrency;
            TextViewCustom tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }
            id = R.id.tv_fee;
            TextViewCustom tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }
            // Casting to LinearLayout matches getRoot. A root of another type throws
            // ClassCastException.
            return new VhLearningRequestLearnerFeeBinding((android.widget.LinearLayout) rootView,
                    etFee, textView, tvCurrency, tvFee);
        }
        // Names the first ID whose lookup returned null. Example: with both et_fee and tv_fee
        // missing, only et_fee is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
