/*
 * Holds typed references to the views of the activity_instructor_profile layout, which has a
 * LinearLayout root. Both inflate methods end in bind. bind resolves nine children by id in a
 * fixed order, wraps the include_tool_bar view in a ViewToolbarBinding, and throws
 * NullPointerException naming the first absent id. The fields are therefore filled only when every
 * view is present.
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
import com.google.android.material.chip.ChipGroup;
import com.santalu.emptyview.EmptyView;

/**
 * All fields are final and are assigned once by the private constructor, which only bind calls.
 */
public final class ActivityInstructorProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ImageView imgInstructor;

    /**
     * Nested binding for the included layout, built from the view found under include_tool_bar.
     */
    @NonNull
    public final ViewToolbarBinding includeToolBar;

    /**
     * Typed as EmptyView, so the view under loading_view must be that class or a subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final TextViewCustom tvContact;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvPosition;

    @NonNull
    public final TextViewCustom tvProfile;

    @NonNull
    public final TextViewCustom tvTitleProfile;

    private ActivityInstructorProfileBinding(@NonNull LinearLayout rootView,
            @NonNull ChipGroup chipGroup, @NonNull ImageView imgInstructor,
            @NonNull ViewToolbarBinding includeToolBar, @NonNull EmptyView loadingView,
            @NonNull TextViewCustom tvContact, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvPosition, @NonNull TextViewCustom tvProfile,
            @NonNull TextViewCustom tvTitleProfile) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.imgInstructor = imgInstructor;
        this.includeToolBar = includeToolBar;
        this.loadingView = loadingView;
        this.tvContact = tvContact;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvProfile = tvProfile;
        this.tvTitleProfile = tvTitleProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInstructorProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-based layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstructorProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root, which bind needs. Attaching happens
        // separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_instructor_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInstructorProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it naming the missing view.
        int id;
        // Any failed lookup breaks out of this block to the throw below. Only the final return
        // exits it normally.
        missingId: {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.img_instructor;
            ImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
            if (imgInstructor == null) {
                break missingId;
            }

            id = R.id.include_tool_bar;
            View includeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolBar == null) {
                break missingId;
            }
            // Runs only after the null check, so ViewToolbarBinding.bind never receives null.
            ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

            id = R.id.loading_view;
            EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextViewCustom tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            TextViewCustom tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.tv_title_profile;
            TextViewCustom tvTitleProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleProfile == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires a LinearLayout root.
            return new ActivityInstructorProfileBinding((LinearLayout) rootView, chipGroup,
                    imgInstructor, binding_includeToolBar, loadingView, tvContact, tvName,
                    tvPosition, tvProfile, tvTitleProfile);
        }
        // For example, if tv_profile is missing, id stays R.id.tv_profile and the message ends in
        // id/tv_profile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
