/*
 * Binds a layout with a ConstraintLayout root to a filter icon, a filter container, and count,
 * filter and total text views. inflate inflates the layout resource and passes its root to bind,
 * or bind is called on an existing view. bind resolves the five children by id in order and only
 * then constructs the object. A missing child raises a NullPointerException with its resource
 * name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewSearchTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icFilter;

    /**
     * A ConstraintLayout inside the root that holds the filter views; it is bound as a container,
     * separate from icFilter and tvFilter.
     */
    @NonNull
    public final ConstraintLayout layoutFilter;

    @NonNull
    public final TextViewCustom tvCount;

    @NonNull
    public final TextViewCustom tvFilter;

    @NonNull
    public final TextViewCustom tvTotal;

    /**
     * Private, so every instance comes from bind with all five children already found.
     */
    private ViewSearchTotalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icFilter,
            @NonNull ConstraintLayout layoutFilter, @NonNull TextViewCustom tvCount,
            @NonNull TextViewCustom tvFilter, @NonNull TextViewCustom tvTotal) {
        this.rootView = rootView;
        this.icFilter = icFilter;
        this.layoutFilter = layoutFilter;
        this.tvCount = tvCount;
        this.tvFilter = tvFilter;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the returned root is detached, and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while still returning the layout root for bind.
        View root = inflater.inflate(R.layout.view_search_total, parent, false);
        // A precondition: parent must not be null when attachToParent is true, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchTotalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Setting id before each search means a break leaves the first absent id in it; if
        // tv_count and tv_total are both missing, tv_count is reported.
        missingId: {
            id = R.id.ic_filter;
            ImageView icFilter = ViewBindings.findChildViewById(rootView, id);
            if (icFilter == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise, after all five lookups succeed.
            return new ViewSearchTotalBinding((ConstraintLayout) rootView, icFilter, layoutFilter,
                    tvCount, tvFilter, tvTotal);
        }
        // Converts the numeric id into its "package:type/entry" name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
