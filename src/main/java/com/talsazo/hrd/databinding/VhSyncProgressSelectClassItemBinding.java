/*
 * Holds direct references to the views of the vh_sync_progress_select_class_item layout, a
 * LinearLayout root with nine required children, so callers can set text and visibility without
 * repeated lookups. Both inflate overloads end in bind. That is the only place the children are
 * looked up and the private constructor is called, so an instance exists only when all nine were
 * found. The fields never change after construction, and getRoot returns the inflated root so it
 * can be placed in a list or screen.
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

public final class VhSyncProgressSelectClassItemBinding implements ViewBinding {
    @NonNull
    public final ImageView iconUnlimited;

    @NonNull
    public final LinearLayout layoutEnrolled;

    @NonNull
    public final LinearLayout layoutUnlimited;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvEnrolled;

    @NonNull
    public final TextViewCustom tvId;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvUnlimited;

    @NonNull
    public final TextViewCustom tvWarning;

    /**
     * Kept private and reached through getRoot; it is typed LinearLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    private VhSyncProgressSelectClassItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconUnlimited,
            @NonNull LinearLayout layoutEnrolled, @NonNull LinearLayout layoutUnlimited, @NonNull TextViewCustom tvDate,
            @NonNull TextViewCustom tvEnrolled, @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvUnlimited, @NonNull TextViewCustom tvWarning) {
        this.rootView = rootView;
        this.iconUnlimited = iconUnlimited;
        this.layoutEnrolled = layoutEnrolled;
        this.layoutUnlimited = layoutUnlimited;
        this.tvDate = tvDate;
        this.tvEnrolled = tvEnrolled;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvUnlimited = tvUnlimited;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSyncProgressSelectClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSyncProgressSelectClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params for the root from that parent's type; attaching is then done by hand. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.vh_sync_progress_select_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSyncProgressSelectClassItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so after a break the id variable still names
        // the view that failed. For example, if layout_unlimited is absent, the first two lookups
        // succeed, the third breaks, and the exception names layout_unlimited even when later
        // views are also absent.
        missingId: 
        {
            id = R.id.icon_unlimited;
            // findChildViewById searches beneath the root, so the root carrying this id itself
            // does not satisfy the check.
            ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (iconUnlimited == null) {
                break missingId;
            }
            id = R.id.layout_enrolled;
            LinearLayout layoutEnrolled = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnrolled == null) {
                break missingId;
            }
            id = R.id.layout_unlimited;
            LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnlimited == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_enrolled;
            TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
            if (tvEnrolled == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_unlimited;
            TextViewCustom tvUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlimited == null) {
                break missingId;
            }
            id = R.id.tv_warning;
            TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new VhSyncProgressSelectClassItemBinding((LinearLayout) rootView, iconUnlimited, layoutEnrolled,
                    layoutUnlimited, tvDate, tvEnrolled, tvId, tvName, tvUnlimited, tvWarning);
        }
        // Turns the numeric id into its full resource name so the message is readable; a missing
        // view is reported by throwing NullPointerException rather than by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
