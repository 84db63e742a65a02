/*
 * Wraps the inflated vh_search_skeleton layout. Its root must be a LinearLayoutCompat, and the
 * class exposes no child views, so getRoot is its only accessor. Both inflate overloads end in
 * bind, which checks for null and casts.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class VhSearchSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private VhSearchSkeletonBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from that container,
        // while false keeps it detached. Attaching is left to the optional addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_search_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSearchSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VhSearchSkeletonBinding((LinearLayoutCompat) rootView);
    }
}
