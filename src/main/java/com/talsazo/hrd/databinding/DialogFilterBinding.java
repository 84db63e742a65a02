/*
 * Binds the dialog_filter layout, whose only bound child is a RecyclerView. inflate builds the
 * tree from the layout resource and passes its root to bind, which wraps that list together with
 * the ConstraintLayout root.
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

import com.talsazo.hrd.R;

public final class DialogFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFilter;

    private DialogFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the inflated root. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterBinding bind(@NonNull View rootView) {
        // With a single required view, no labelled block is needed: the id is checked once and the
        // error is thrown inline.
        int id = R.id.rv_filter;
        // findChildViewById searches only below the root, and the assignment cast makes a
        // non-RecyclerView under rv_filter throw ClassCastException.
        RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
        if (rvFilter == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws after the lookup has already
        // succeeded.
        return new DialogFilterBinding((ConstraintLayout) rootView, rvFilter);
    }
}
