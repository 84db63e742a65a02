/*
 * Wraps a layout whose FrameLayout root holds one RecyclerView with id rv_item. bind throws a
 * NullPointerException naming rv_item if that child is not found, and a root of any other class
 * fails the FrameLayout cast.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewFramelayoutRecyclerviewBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    private final FrameLayout rootView;

    private ViewFramelayoutRecyclerviewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.rvItem = rvItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFramelayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFramelayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned View is the layout root itself. An
        // attachToParent of true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.view_framelayout_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFramelayoutRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout.
            return new ViewFramelayoutRecyclerviewBinding((FrameLayout) rootView, rvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
