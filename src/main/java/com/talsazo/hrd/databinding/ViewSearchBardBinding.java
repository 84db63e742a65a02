/*
 * Binds a small layout with a ConstraintLayout root to three views: a search icon, a search text
 * view and a filter image. inflate inflates the layout resource and hands the result to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class ViewSearchBardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final ImageView icSearch;

    @NonNull
    public final TextViewCustom tvSearch;

    /**
     * Private; instances come only from bind, after all three lookups have returned non-null.
     */
    private ViewSearchBardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFilter,
            @NonNull ImageView icSearch, @NonNull TextViewCustom tvSearch) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.icSearch = icSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBardBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root, which the caller must add to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.view_search_bard, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is updated before each lookup, so a break reports the first missing view, in the
        // order btn_filter, ic_search, tv_search.
        missingId: {
            id = R.id.btn_filter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.ic_search;
            ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
            if (icSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextViewCustom tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ViewSearchBardBinding((ConstraintLayout) rootView, btnFilter, icSearch,
                    tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
