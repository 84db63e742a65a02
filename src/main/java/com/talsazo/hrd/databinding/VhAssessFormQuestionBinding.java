/*
 * Binds the vh_assess_form_question layout, a ConstraintLayout root that holds a RecyclerView and
 * three TextViewCustom views. An inflate overload produces the root, bind finds the four children
 * by id, and the private constructor stores them in final fields. A layout lacking any of the four
 * ids makes bind throw a NullPointerException instead of returning a partial binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhAssessFormQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextViewCustom tvDesc;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvNumber;

    private VhAssessFormQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextViewCustom tvDesc,
            @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumber) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams during inflation. The view is
        // attached by the addView below, so root stays the inflated ConstraintLayout.
        View root = inflater.inflate(R.layout.vh_assess_form_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormQuestionBinding bind(@NonNull View rootView) {
        int id;
        // The order recyclerView, tv_desc, tv_name, tv_number fixes which id is reported. With
        // tv_desc and tv_number both absent, the break happens at tv_desc and tv_number is never
        // checked.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new VhAssessFormQuestionBinding((ConstraintLayout) rootView, recyclerView,
                    tvDesc, tvName, tvNumber);
        }
        // getResourceName turns the integer id back into its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
