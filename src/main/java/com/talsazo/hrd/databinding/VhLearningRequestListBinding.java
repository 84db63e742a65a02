/*
 * Binds one learning-request list row: a detail icon, a status icon, title and value text pairs
 * for content provider, date, name, status and update, plus a position text. Callers either
 * inflate the row layout or pass an existing root to bind. Both paths end in bind, which finds all
 * thirteen views by ID in turn and returns a binding only when every one exists. The first absent
 * ID stops the sequence and is reported through a NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icDetail;

    /**
     * Typed as a plain ImageView, unlike icDetail, so this lookup accepts any ImageView at that
     * ID.
     */
    @NonNull
    public final ImageView iconStatus;

    @NonNull
    public final TextViewCustom tvContentProvider;

    @NonNull
    public final TextViewCustom tvContentProviderTitle;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvDateTitle;

    /**
     * tvName and the other value fields each sit beside a matching Title field; tvPosition is the
     * only text with no title partner.
     */
    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvNameTitle;

    @NonNull
    public final TextViewCustom tvPosition;

    @NonNull
    public final TextViewCustom tvStatus;

    @NonNull
    public final TextViewCustom tvStatusTitle;

    @NonNull
    public final TextViewCustom tvUpdate;

    @NonNull
    public final TextViewCustom tvUpdateTitle;

    /**
     * Called only from bind, after all thirteen lookups have succeeded.
     */
    private VhLearningRequestListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icDetail, @NonNull ImageView iconStatus,
            @NonNull TextViewCustom tvContentProvider,
            @NonNull TextViewCustom tvContentProviderTitle, @NonNull TextViewCustom tvDate,
            @NonNull TextViewCustom tvDateTitle, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvNameTitle, @NonNull TextViewCustom tvPosition,
            @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvStatusTitle,
            @NonNull TextViewCustom tvUpdate, @NonNull TextViewCustom tvUpdateTitle) {
        this.rootView = rootView;
        this.icDetail = icDetail;
        this.iconStatus = iconStatus;
        this.tvContentProvider = tvContentProvider;
        this.tvContentProviderTitle = tvContentProviderTitle;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvPosition = tvPosition;
        this.tvStatus = tvStatus;
        this.tvStatusTitle = tvStatusTitle;
        this.tvUpdate = tvUpdate;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation itself; a non-null parent only shapes its
        // layout params, and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.vh_learning_request_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in declaration order and stops at the first miss, so a row lacking both tvDate
     * and tvUpdate reports only tvDate.
     */
    @NonNull
    public static VhLearningRequestListBinding bind(@NonNull View rootView) {
        // The ID being looked up is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            // Field names and resource IDs differ for the two icons: icDetail comes from
            // R.id.ic_detail and iconStatus from R.id.icon_status, so an error message shows the
            // underscored resource name.
            id = R.id.ic_detail;
            AppCompatImageView icDetail = ViewBindings.findChildViewById(rootView, id);
            if (icDetail == null) {
                break missingId;
            }

            id = R.id.icon_status;
            ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
            if (iconStatus == null) {
                break missingId;
            }

            id = R.id.tvContentProvider;
            TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvContentProvider == null) {
                break missingId;
            }

            id = R.id.tvContentProviderTitle;
            TextViewCustom tvContentProviderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentProviderTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateTitle;
            TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameTitle;
            TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusTitle;
            TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextViewCustom tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tvUpdateTitle;
            TextViewCustom tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // all lookups have passed.
            return new VhLearningRequestListBinding((ConstraintLayout) rootView, icDetail, iconStatus,
                    tvContentProvider, tvContentProviderTitle, tvDate, tvDateTitle, tvName,
                    tvNameTitle, tvPosition, tvStatus, tvStatusTitle, tvUpdate, tvUpdateTitle);
        }
        // Turns the numeric ID held at the failing break into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
