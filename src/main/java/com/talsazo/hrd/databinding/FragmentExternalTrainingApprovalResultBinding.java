/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it both as the root and as
 * recyclerView. inflate passes the inflated root to bind, which casts it and uses it for both
 * fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentExternalTrainingApprovalResultBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static FragmentExternalTrainingApprovalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentExternalTrainingApprovalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(2131558765, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    private FragmentExternalTrainingApprovalResultBinding(@NonNull RecyclerView rootView2, @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static FragmentExternalTrainingApprovalResultBinding bind(@NonNull View rootView2) {
        // A null view throws NullPointerException naming rootView, and a view that is not a
        // RecyclerView fails the cast.
        if (rootView2 != null) {
            RecyclerView recyclerView2 = (RecyclerView) rootView2;
            return new FragmentExternalTrainingApprovalResultBinding(recyclerView2, recyclerView2);
        }
        throw new NullPointerException("rootView");
    }
}
