/*
 * Binds the fragment_pathway layout. The inflate overloads inflate it and pass the root to bind,
 * which resolves nine child ids in order. Three of those are included layouts wrapped in their own
 * binding objects; the rest are stored as views. If any id is missing, bind throws, naming it;
 * otherwise it returns an instance rooted at a ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import com.talsazo.commo.databinding.LayoutSearchNotFoundBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPathwayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout layoutBar;

    @NonNull
    public final LinearLayout layoutNoContent;

    /**
     * A binding from the com.talsazo.commo.databinding package, a different package from the other
     * two nested bindings here, which come from this one.
     */
    @NonNull
    public final LayoutSearchNotFoundBinding layoutSearchNotFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPathway;

    @NonNull
    public final MaterialToolbar topAppBar;

    @NonNull
    public final TextViewCustom tvCount;

    /**
     * viewNoResult and viewNoResultSearch are distinct ids, each wrapped by its own binding type,
     * so both included views must be present.
     */
    @NonNull
    public final ViewNoResultBinding viewNoResult;

    @NonNull
    public final ViewNoResultSearchBinding viewNoResultSearch;

    private FragmentPathwayBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout layoutBar,
            @NonNull LinearLayout layoutNoContent, @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPathway, @NonNull MaterialToolbar topAppBar,
            @NonNull TextViewCustom tvCount, @NonNull ViewNoResultBinding viewNoResult,
            @NonNull ViewNoResultSearchBinding viewNoResultSearch) {
        this.rootView = rootView;
        this.layoutBar = layoutBar;
        this.layoutNoContent = layoutNoContent;
        this.layoutSearchNotFound = layoutSearchNotFound;
        this.progressBar = progressBar;
        this.rvPathway = rvPathway;
        this.topAppBar = topAppBar;
        this.tvCount = tvCount;
        this.viewNoResult = viewNoResult;
        this.viewNoResultSearch = viewNoResultSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPathwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root and not the parent;
        // attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pathway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPathwayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups nest so that the first null skips the rest and reaches the throw, with id set to
        // the failing lookup.
        missingId: {
            id = R.id.layout_bar;
            AppBarLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar != null) {
                id = R.id.layout_no_content;
                LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutNoContent != null) {
                    id = R.id.layout_search_not_found;
                    View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
                    if (layoutSearchNotFound != null) {
                        // The include is bound as soon as it is found, so if that bind fails,
                        // progress_bar and every later id are never checked.
                        LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.rv_pathway;
                            RecyclerView rvPathway = ViewBindings.findChildViewById(rootView, id);
                            if (rvPathway != null) {
                                id = R.id.top_app_bar;
                                MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
                                if (topAppBar != null) {
                                    id = R.id.tv_count;
                                    TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCount != null) {
                                        id = R.id.view_no_result;
                                        View viewNoResult = ViewBindings.findChildViewById(rootView, id);
                                        if (viewNoResult != null) {
                                            // Both nested bindings are created before the
                                            // constructor runs, so an instance always carries
                                            // fully built sub-bindings.
                                            ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);
                                            id = R.id.view_no_result_search;
                                            View viewNoResultSearch = ViewBindings.findChildViewById(rootView, id);
                                            if (viewNoResultSearch != null) {
                                                ViewNoResultSearchBinding binding_viewNoResultSearch = ViewNoResultSearchBinding.bind(viewNoResultSearch);
                                                // The ConstraintLayout cast applies to the root
                                                // passed in; it runs only after every child lookup
                                                // has succeeded.
                                                return new FragmentPathwayBinding((ConstraintLayout) rootView, layoutBar, layoutNoContent,
                                                        binding_layoutSearchNotFound, progressBar, rvPathway, topAppBar, tvCount,
                                                        binding_viewNoResult, binding_viewNoResultSearch);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing tv_count leaves id equal to R.id.tv_count, whose resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
