/*
 * Holds typed references to the eight child views of the vh_article_enroll layout and to its
 * LinearLayout root, so callers reach them without their own lookups. Both inflate overloads end
 * in bind, which resolves each required id in a fixed order and either builds an instance or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, which only bind calls.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * View binding for the article enroll view holder layout.
 */
public final class VhArticleEnrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icView;

    @NonNull
    public final ImageView iconArrowRight;

    @NonNull
    public final ImageView iconLock;

    @NonNull
    public final LinearLayout layoutEnrolled;

    @NonNull
    public final TextViewCustom tvEnroll;

    @NonNull
    public final TextViewCustom tvView;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * Private so that each instance comes from bind, after every argument has been found non-null.
     */
    private VhArticleEnrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView icView,
            @NonNull ImageView iconArrowRight, @NonNull ImageView iconLock,
            @NonNull LinearLayout layoutEnrolled, @NonNull TextViewCustom tvEnroll,
            @NonNull TextViewCustom tvView, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.icView = icView;
        this.iconArrowRight = iconArrowRight;
        this.iconLock = iconLock;
        this.layoutEnrolled = layoutEnrolled;
        this.tvEnroll = tvEnroll;
        this.tvView = tvView;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root carries no LayoutParams from a
     * container until a caller adds it somewhere.
     */
    @NonNull
    public static VhArticleEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhArticleEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build LayoutParams for the parent's type
        // without adding the view. Attaching separately keeps root as the inflated layout itself;
        // inflating with true would return the parent instead, and bind would search the wrong
        // view.
        View root = inflater.inflate(R.layout.vh_article_enroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhArticleEnrollBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break leaves id holding the one that was not
        // found. For example, if icon_lock is absent, the first two lookups succeed, id becomes
        // R.id.icon_lock, and the break jumps to the throw below.
        missingId: {
            id = R.id.ic_view;
            ImageView icView = ViewBindings.findChildViewById(rootView, id);
            if (icView == null) {
                break missingId;
            }

            id = R.id.icon_arrow_right;
            ImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (iconArrowRight == null) {
                break missingId;
            }

            id = R.id.icon_lock;
            ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
            if (iconLock == null) {
                break missingId;
            }

            id = R.id.layout_enrolled;
            LinearLayout layoutEnrolled = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnrolled == null) {
                break missingId;
            }

            id = R.id.tv_enroll;
            TextViewCustom tvEnroll = ViewBindings.findChildViewById(rootView, id);
            if (tvEnroll == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextViewCustom tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new VhArticleEnrollBinding((LinearLayout) rootView, icView, iconArrowRight,
                    iconLock, layoutEnrolled, tvEnroll, tvView, viewLine1, viewLine2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
