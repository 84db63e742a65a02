/*
 * Binds the vh_shimmer layout, whose root is itself a SkeletonLayout from the skeletonlayout
 * library. bind therefore needs no child lookups and cannot report a missing view. Both inflate
 * overloads end in bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class VhShimmerBinding implements ViewBinding {
    @NonNull
    private final SkeletonLayout rootView;

    @NonNull
    public final SkeletonLayout skeletonLayout;

    private VhShimmerBinding(@NonNull SkeletonLayout rootView,
            @NonNull SkeletonLayout skeletonLayout) {
        this.rootView = rootView;
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    @NonNull
    public SkeletonLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhShimmerBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException labelled rootView before the casts run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // skeletonLayout is the root itself, not a child, so both fields refer to the same object.
        SkeletonLayout skeletonLayout = (SkeletonLayout) rootView;

        return new VhShimmerBinding((SkeletonLayout) rootView, skeletonLayout);
    }
}
