/*
 * Wraps the dashboard overview layout, exposing its root ConstraintLayout and the single
 * RecyclerView it must contain. Both inflate overloads end in bind, which finds the RecyclerView
 * by id and passes both views to the private constructor. Every instance therefore holds non-null
 * views, or bind throws instead of returning one.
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

public final class FragmentDashboardOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvMyDashboard;

    @NonNull
    public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout params. When
        // attachToParent is true the view is added by hand, and viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard_overview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentDashboardOverviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvMyDashboard = recyclerView;
    }

    @NonNull
    public static FragmentDashboardOverviewBinding bind(@NonNull View view) {
        int id = R.id.rv_my_dashboard;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root is cast to ConstraintLayout, so a view whose root is any other type fails
            // here with ClassCastException.
            return new FragmentDashboardOverviewBinding((ConstraintLayout) view, recyclerView);
        }
        // The message names the missing child by its resource name, looked up through the view's
        // own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
