/*
 * Builds a typed view holder over the vh_question_type_learner_field layout, whose root is a
 * LinearLayout. inflate creates the view tree and always goes through bind, which resolves ten
 * required children in a fixed order and stops at the first one that is missing. After that the
 * binding simply holds final references, including a RecyclerView and several TextViewCustom
 * labels. Nothing is looked up again after construction, so the views must not be swapped out of
 * the tree if the fields are to stay meaningful.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeLearnerFieldBinding implements ViewBinding {
    /**
     * Private and exposed only by getRoot, which returns it as a LinearLayout rather than a plain
     * View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The container fields are typed LinearLayout; bind rejects the layout if the view at that ID
     * is of another type.
     */
    @NonNull
    public final LinearLayout btnAddLearner;

    @NonNull
    public final TextViewCustom iconOptional;

    @NonNull
    public final LinearLayout layoutLearnerList;

    /**
     * Holds the RecyclerView at rv_item. The binding only stores it, and any adapter or layout
     * manager must be attached by the caller.
     */
    @NonNull
    public final RecyclerView rvItem;

    /**
     * The name tvAddLeaner mirrors the ID R.id.tv_add_leaner used in bind. Renaming one without
     * the other breaks the lookup.
     */
    @NonNull
    public final TextViewCustom tvAddLeaner;

    @NonNull
    public final TextViewCustom tvLearnerCount;

    @NonNull
    public final TextViewCustom tvLearnerList;

    @NonNull
    public final TextViewCustom tvQuestionNumber;

    @NonNull
    public final TextViewCustom tvSubTitle;

    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Only bind calls this, in the same order the fields are declared, so adding a child means
     * changing the fields, the parameters and bind together.
     */
    private VhQuestionTypeLearnerFieldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnAddLearner, @NonNull TextViewCustom iconOptional,
            @NonNull LinearLayout layoutLearnerList, @NonNull RecyclerView rvItem,
            @NonNull TextViewCustom tvAddLeaner, @NonNull TextViewCustom tvLearnerCount,
            @NonNull TextViewCustom tvLearnerList, @NonNull TextViewCustom tvQuestionNumber,
            @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnAddLearner = btnAddLearner;
        this.iconOptional = iconOptional;
        this.layoutLearnerList = layoutLearnerList;
        this.rvItem = rvItem;
        this.tvAddLeaner = tvAddLeaner;
        this.tvLearnerCount = tvLearnerCount;
        this.tvLearnerList = tvLearnerList;
        this.tvQuestionNumber = tvQuestionNumber;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attaching is done separately by
        // addView, and that call requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vh_question_type_learner_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in this order; if both btn_add_learner and rv_item were absent, only
            // btn_add_learner would be reported, because the first break ends the block.
            id = R.id.btn_add_learner;
            LinearLayout btnAddLearner = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLearner == null) {
                break missingId;
            }

            id = R.id.icon_optional;
            TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
            if (iconOptional == null) {
                break missingId;
            }

            id = R.id.layout_learner_list;
            LinearLayout layoutLearnerList = ViewBindings.findChildViewById(rootView, id);
            if (layoutLearnerList == null) {
                break missingId;
            }

            id = R.id.rv_item;
            // findChildViewById is generic, so the cast to RecyclerView happens at this
            // assignment, and a different view type at rv_item throws ClassCastException here
            // rather than returning null.
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_add_leaner;
            TextViewCustom tvAddLeaner = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLeaner == null) {
                break missingId;
            }

            id = R.id.tv_learner_count;
            TextViewCustom tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnerCount == null) {
                break missingId;
            }

            id = R.id.tv_learner_list;
            TextViewCustom tvLearnerList = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnerList == null) {
                break missingId;
            }

            id = R.id.tv_question_number;
            TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionNumber == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the inflated root to
            // be a LinearLayout.
            return new VhQuestionTypeLearnerFieldBinding((LinearLayout) rootView, btnAddLearner,
                    iconOptional, layoutLearnerList, rvItem, tvAddLeaner, tvLearnerCount,
                    tvLearnerList, tvQuestionNumber, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
