/*
 * Binds the read-receipt layout, a ConstraintLayout root holding a clickable frame and a list.
 * Inflating produces the view tree, and bind fetches both children by id before it builds the
 * holder. If either child is absent, a NullPointerException is thrown that carries that child's
 * resource name, so a holder never has empty fields.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatReadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnReadDetail;

    /**
     * Only the RecyclerView reference is held here; its adapter and layout manager must be set by
     * the code that uses this binding.
     */
    @NonNull
    public final RecyclerView rvRead;

    @NonNull
    public static ViewChatReadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs.
        // Attaching to the parent is then done by hand only when asked, and that requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.view_chat_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewChatReadBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnReadDetail, @NonNull RecyclerView rvRead) {
        this.rootView = rootView;
        this.btnReadDetail = btnReadDetail;
        this.rvRead = rvRead;
    }

    @NonNull
    public static ViewChatReadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // btnReadDetail is checked first; if it is absent, rvRead is never looked up and the
            // error names btnReadDetail.
            id = R.id.btnReadDetail;
            FrameLayout btnReadDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnReadDetail == null) {
                break missingId;
            }

            id = R.id.rvRead;
            RecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
            if (rvRead == null) {
                break missingId;
            }

            // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ViewChatReadBinding((ConstraintLayout) rootView, btnReadDetail, rvRead);
        }
        // Reached only after a break, with id set to the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
