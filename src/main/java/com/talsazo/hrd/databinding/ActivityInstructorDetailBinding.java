/*
 * Holds typed references to the views of the activity_instructor_detail layout, whose root is a
 * CoordinatorLayout. The inflate methods inflate that layout and pass its root to bind, which can
 * also be used on an existing tree. bind resolves thirteen children by id in a fixed order and
 * wraps two of them, both included layouts, in ViewToolbarBinding and ViewNoResultBinding. It
 * throws on the first id it cannot find, so a returned instance never has a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final and are set once by the private constructor, which is reached only through
 * bind.
 */
public final class ActivityInstructorDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout btnSeeProfile;

    @NonNull
    public final AppBarLayout htabAppbar;

    @NonNull
    public final CollapsingToolbarLayout htabCollapseToolbar;

    @NonNull
    public final ImageView iconSeeProfile;

    @NonNull
    public final ImageView imgInstructor;

    /**
     * Nested binding built inside bind from the root view found under include_tool_bar.
     */
    @NonNull
    public final ViewToolbarBinding includeToolBar;

    @NonNull
    public final LinearLayout layoutNoResults;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvPosition;

    @NonNull
    public final TextViewCustom tvSeeProfile;

    @NonNull
    public final ViewPager vpInstructor;

    /**
     * Nested binding for the view under with_out_result. It is separate from layoutNoResults,
     * which is a plain LinearLayout found by its own id.
     */
    @NonNull
    public final ViewNoResultBinding withOutResult;

    private ActivityInstructorDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout btnSeeProfile, @NonNull AppBarLayout htabAppbar,
            @NonNull CollapsingToolbarLayout htabCollapseToolbar,
            @NonNull ImageView iconSeeProfile, @NonNull ImageView imgInstructor,
            @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutNoResults,
            @NonNull TabLayout tabLayout, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvPosition, @NonNull TextViewCustom tvSeeProfile,
            @NonNull ViewPager vpInstructor, @NonNull ViewNoResultBinding withOutResult) {
        this.rootView = rootView;
        this.btnSeeProfile = btnSeeProfile;
        this.htabAppbar = htabAppbar;
        this.htabCollapseToolbar = htabCollapseToolbar;
        this.iconSeeProfile = iconSeeProfile;
        this.imgInstructor = imgInstructor;
        this.includeToolBar = includeToolBar;
        this.layoutNoResults = layoutNoResults;
        this.tabLayout = tabLayout;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvSeeProfile = tvSeeProfile;
        this.vpInstructor = vpInstructor;
        this.withOutResult = withOutResult;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-based layout parameters,
        // so the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout parameters. Passing false makes the call
        // return the inflated root rather than parent.
        View root = inflater.inflate(R.layout.activity_instructor_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInstructorDetailBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the error path below reports the id that failed.
        int id;
        missingId: {
            id = R.id.btn_see_profile;
            // A missing id yields null, which the check turns into a break. A view of another
            // class under the id throws ClassCastException at this assignment.
            LinearLayout btnSeeProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeProfile == null) {
                break missingId;
            }

            id = R.id.htab_appbar;
            AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
            if (htabAppbar == null) {
                break missingId;
            }

            id = R.id.htab_collapse_toolbar;
            CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (htabCollapseToolbar == null) {
                break missingId;
            }

            id = R.id.icon_see_profile;
            ImageView iconSeeProfile = ViewBindings.findChildViewById(rootView, id);
            if (iconSeeProfile == null) {
                break missingId;
            }

            id = R.id.img_instructor;
            ImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
            if (imgInstructor == null) {
                break missingId;
            }

            id = R.id.include_tool_bar;
            // Found as a plain View, because it is handed to ViewToolbarBinding.bind rather than
            // stored directly.
            View includeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolBar == null) {
                break missingId;
            }
            // Runs only once the view is known to be non-null.
            ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

            id = R.id.layout_no_results;
            LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoResults == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            id = R.id.tv_see_profile;
            TextViewCustom tvSeeProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeProfile == null) {
                break missingId;
            }

            id = R.id.vp_instructor;
            ViewPager vpInstructor = ViewBindings.findChildViewById(rootView, id);
            if (vpInstructor == null) {
                break missingId;
            }

            id = R.id.with_out_result;
            View withOutResult = ViewBindings.findChildViewById(rootView, id);
            if (withOutResult == null) {
                break missingId;
            }
            // Second nested binding. It is built only after the check above passes.
            ViewNoResultBinding binding_withOutResult = ViewNoResultBinding.bind(withOutResult);

            // Reached only after all thirteen lookups succeed. The cast requires the root to be a
            // CoordinatorLayout.
            return new ActivityInstructorDetailBinding((CoordinatorLayout) rootView, btnSeeProfile,
                    htabAppbar, htabCollapseToolbar, iconSeeProfile, imgInstructor,
                    binding_includeToolBar, layoutNoResults, tabLayout, tvName, tvPosition,
                    tvSeeProfile, vpInstructor, binding_withOutResult);
        }
        // For example, if tab_layout is missing, the seven lookups before it succeed, id is left
        // at R.id.tab_layout, and the message ends in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
