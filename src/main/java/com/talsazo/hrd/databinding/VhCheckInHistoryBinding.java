/*
 * Binds the vh_check_in_history layout: a LinearLayout root with a RecyclerView and two
 * TextViewCustom views for a count and a title. inflate creates the tree and calls bind, which
 * requires all three children and throws otherwise.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhCheckInHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Held as a bare RecyclerView; this class sets no adapter or layout manager.
     */
    public final RecyclerView rvCheckInProgress;
    public final TextViewCustom tvCheckInCount;
    public final TextViewCustom tvTitle;

    public static VhCheckInHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhCheckInHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true also needs that parent to be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.vh_check_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private VhCheckInHistoryBinding(LinearLayout rootView, RecyclerView rvCheckInProgress, TextViewCustom tvCheckInCount, TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.rvCheckInProgress = rvCheckInProgress;
        this.tvCheckInCount = tvCheckInCount;
        this.tvTitle = tvTitle;
    }

    public static VhCheckInHistoryBinding bind(View rootView) {
        // Lookups run in field order and id keeps the last one tried. With rvCheckInProgress
        // present and tvCheckInCount missing, the exception names R.id.tvCheckInCount and tvTitle
        // is never searched.
        int id = R.id.rvCheckInProgress;
        RecyclerView rvCheckInProgress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvCheckInProgress != null) {
            id = R.id.tvCheckInCount;
            TextViewCustom tvCheckInCount = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCount != null) {
                id = R.id.tvTitle;
                TextViewCustom tvTitle = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // A root that is not a LinearLayout fails this cast.
                    return new VhCheckInHistoryBinding((LinearLayout) rootView, rvCheckInProgress, tvCheckInCount, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
