/*
 * Gives typed access to the views of the fragment_notification5 layout by the same path of
 * inflate, then bind. bind resolves eight child ids in order and throws, naming the first that is
 * absent; otherwise it builds an instance. The root LinearLayout is stored twice, in the private
 * root field returned by getRoot and in the public rootView field, and both come from the same
 * object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class FragmentNotification5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayoutCompat layoutEmpty;

    @NonNull
    public final LinearLayout layoutNoContent;

    @NonNull
    public final EmptyView loadingView;

    /**
     * Not found by id: bind fills it with the root view it was given, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextViewCustom tvEmpty1;

    @NonNull
    public final TextViewCustom tvEmpty2;

    @NonNull
    public final TextViewCustom tvTitle;

    private FragmentNotification5Binding(@NonNull LinearLayout root, @NonNull LinearLayoutCompat layoutEmpty,
            @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView, @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvItem, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvEmpty1,
            @NonNull TextViewCustom tvEmpty2, @NonNull TextViewCustom tvTitle) {
        this.root = root;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoContent = layoutNoContent;
        this.loadingView = loadingView;
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.toolBar = toolBar;
        this.tvEmpty1 = tvEmpty1;
        this.tvEmpty2 = tvEmpty2;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root passed to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNotification5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotification5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than the
        // parent, and the root is added by hand below when requested; this needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_notification5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotification5Binding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup skips the remaining ifs and falls through to the throw, with id
        // holding the id that failed.
        missingId: {
            id = R.id.layout_empty;
            LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty != null) {
                id = R.id.layout_no_content;
                LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutNoContent != null) {
                    id = R.id.loading_view;
                    EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        // The root is the view passed in, cast to LinearLayout, and it becomes the
                        // public rootView field. The cast sits after three lookups, so a root of
                        // another type throws ClassCastException only after layout_empty,
                        // layout_no_content and loading_view are found; a missing one of those is
                        // reported first.
                        LinearLayout rootView_ = (LinearLayout) rootView;
                        id = R.id.rv_item;
                        RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
                        if (rvItem != null) {
                            id = R.id.toolBar;
                            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
                            if (toolBar != null) {
                                id = R.id.tv_empty1;
                                TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
                                if (tvEmpty1 != null) {
                                    id = R.id.tv_empty2;
                                    TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvEmpty2 != null) {
                                        id = R.id.tv_title;
                                        TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // (LinearLayout) rootView and rootView_ are the same
                                            // object, so the root and rootView fields point to one
                                            // view.
                                            return new FragmentNotification5Binding((LinearLayout) rootView, layoutEmpty,
                                                    layoutNoContent, loadingView, rootView_, rvItem, toolBar, tvEmpty1,
                                                    tvEmpty2, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the failed id, for example one ending in id/toolBar when the
        // toolbar is missing, makes up the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
