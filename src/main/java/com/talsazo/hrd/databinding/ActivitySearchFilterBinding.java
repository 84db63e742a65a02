package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding representing the ActivitySearchFilter layout.
 */
public final class ActivitySearchFilterBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The bottom view of the layout.
     */
    @NonNull
    public final LinearLayoutCompat bottomView;
    /**
     * The apply button of the layout.
     */
    @NonNull
    public final MaterialButton btnApply;
    /**
     * The close button of the layout.
     */
    @NonNull
    public final ImageView btnClose;
    /**
     * The reset button of the layout.
     */
    @NonNull
    public final TextViewCustom btnReset;
    /**
     * The loading layout of the layout.
     */
    @NonNull
    public final FrameLayout loadingLayout;
    /**
     * The loading progress bar of the layout.
     */
    @NonNull
    public final ProgressBar loadingProgressBar;
    /**
     * The recycler view of the layout.
     */
    @NonNull
    public final RecyclerView rvFilter;
    /**
     * The filter text of the layout.
     */
    @NonNull
    public final TextViewCustom tvFilter;

    /**
     * Inflates the layout and returns a new ActivitySearchFilterBinding instance.
     *
     * @param layoutInflater the layout inflater to be used.
     * @return a new ActivitySearchFilterBinding instance.
     */
    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root gets no layout params from a container. The caller provides
        // them when attaching it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and returns a new ActivitySearchFilterBinding instance.
     *
     * @param layoutInflater the layout inflater to be used.
     * @param parent         the parent view group.
     * @param attachToParent whether to attach the inflated layout to the parent view group.
     * @return a new ActivitySearchFilterBinding instance.
     */
    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. The parent is
        // passed only so the root's layout params match it.
        View root = layoutInflater.inflate(R.layout.activity_search_filter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true makes addView throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the inflated layout to create a new ActivitySearchFilterBinding instance.
     *
     * @param rootView the root view of the inflated layout.
     * @return a new ActivitySearchFilterBinding instance.
     */
    @NonNull
    public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Eight IDs are checked in this order. The first one not found stops the block, and only
        // that one is named in the exception. The lookup searches the root's descendants, not the
        // root itself. bind never returns null.
        missingId:
        {
            id = R.id.bottom_view;
            LinearLayoutCompat bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            TextViewCustom btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.rv_filter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // The cast happens only after all children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view
            // exception.
            return new ActivitySearchFilterBinding((ConstraintLayout) rootView, bottomView, btnApply,
                    btnClose, btnReset, loadingLayout, loadingProgressBar, rvFilter, tvFilter);
        }
        // id is the value assigned just before the break, so the message names exactly the view
        // that was not found, in its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only bind calls this constructor, after checking each child for null. So every public field
     * of a binding is always non-null.
     */
    private ActivitySearchFilterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LinearLayoutCompat bottomView, @NonNull MaterialButton btnApply,
                                        @NonNull ImageView btnClose, @NonNull TextViewCustom btnReset,
                                        @NonNull FrameLayout loadingLayout, @NonNull ProgressBar loadingProgressBar,
                                        @NonNull RecyclerView rvFilter, @NonNull TextViewCustom tvFilter) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
        this.btnReset = btnReset;
        this.loadingLayout = loadingLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.rvFilter = rvFilter;
        this.tvFilter = tvFilter;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return the root view of the layout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
