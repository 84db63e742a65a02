/*
 * Binds the learner section layout, made of a container, a list and a label, to typed fields.
 * inflate hands the new root to bind, which resolves cl_addLearner, recyclerView and tvAddLearner
 * in that order. It throws a NullPointerException naming the first missing ID and otherwise
 * returns an immutable holder whose root is a ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestLearnerBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout clAddLearner;
    /**
     * This class sets no adapter or layout manager on the list; it only exposes the view.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextViewCustom tvAddLearner;

    private VhLearningRequestLearnerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout clAddLearner,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            TextViewCustom tvAddLearner) {
        this.rootView = rootView;
        this.clAddLearner = clAddLearner;
        this.recyclerView = recyclerView;
        this.tvAddLearner = tvAddLearner;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static VhLearningRequestLearnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent supplies layout params. When attachToParent is true, parent must be
     * non-null because it receives addView.
     */
    public static VhLearningRequestLearnerBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_learning_request_learner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VhLearningRequestLearnerBinding bind(View rootView) {
        int id;
        missingId: {
            // The resource ID is cl_addLearner while the field is clAddLearner, so searching the
            // layout for the field name will not find the ID.
            id = R.id.cl_addLearner;
            androidx.constraintlayout.widget.ConstraintLayout clAddLearner = ViewBindings
                    .findChildViewById(rootView, id);
            if (clAddLearner == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings
                    .findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tvAddLearner;
            TextViewCustom tvAddLearner = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLearner == null) {
                break missingId;
            }
            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new VhLearningRequestLearnerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    clAddLearner, recyclerView, tvAddLearner);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
