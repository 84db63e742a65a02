/*
 * Binds the vh_team_dashboard_list layout, whose root is a ConstraintLayout, to thirteen required
 * children: two icons, a circular profile image from the CircleImageView library, three
 * LinearLayout groups, six text views and a plain View. bind is the only way to create an
 * instance, and both inflate overloads lead into it. It either returns a binding with every field
 * filled or throws naming the first missing id. The root reference stays private and is returned
 * by getRoot typed as ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhTeamDashboardListBinding implements ViewBinding {
    @NonNull
    public final ImageView icDoc;

    @NonNull
    public final ImageView icNotification;

    /**
     * Declared as CircleImageView, so the view under img_profile must be that class or a subclass;
     * otherwise bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final LinearLayout layoutDesc;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextViewCustom tvDepartment;

    @NonNull
    public final TextViewCustom tvDone;

    @NonNull
    public final TextViewCustom tvInProgress;

    @NonNull
    public final TextViewCustom tvLearningHour;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvPosition;

    /**
     * Typed only as View, so any view class under view_line1 satisfies the lookup.
     */
    @NonNull
    public final View viewLine1;

    /**
     * Private and read through getRoot; bind casts the root to ConstraintLayout before storing it
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private VhTeamDashboardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icDoc,
            @NonNull ImageView icNotification, @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutDesc,
            @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutTop, @NonNull TextViewCustom tvDepartment,
            @NonNull TextViewCustom tvDone, @NonNull TextViewCustom tvInProgress,
            @NonNull TextViewCustom tvLearningHour, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvPosition, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.icDoc = icDoc;
        this.icNotification = icNotification;
        this.imgProfile = imgProfile;
        this.layoutDesc = layoutDesc;
        this.layoutName = layoutName;
        this.layoutTop = layoutTop;
        this.tvDepartment = tvDepartment;
        this.tvDone = tvDone;
        this.tvInProgress = tvInProgress;
        this.tvLearningHour = tvLearningHour;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTeamDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so the root has no container layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTeamDashboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is set to false so the parent only provides layout params; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.vh_team_dashboard_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTeamDashboardListBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Thirteen checks run in declaration order, and the id variable is overwritten before each
        // one, so a break leaves it on the failing view. For example, if ic_doc and
        // ic_notification are present but img_profile is missing, the third check breaks and the
        // message names img_profile.
        missingId: {
            id = R.id.ic_doc;
            ImageView icDoc = ViewBindings.findChildViewById(rootView, id);
            if (icDoc == null) {
                break missingId;
            }

            id = R.id.ic_notification;
            ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
            if (icNotification == null) {
                break missingId;
            }

            id = R.id.img_profile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.layout_desc;
            LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesc == null) {
                break missingId;
            }

            id = R.id.layout_name;
            LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tv_department;
            TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextViewCustom tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_in_progress;
            TextViewCustom tvInProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvInProgress == null) {
                break missingId;
            }

            id = R.id.tv_learning_hour;
            TextViewCustom tvLearningHour = ViewBindings.findChildViewById(rootView, id);
            if (tvLearningHour == null) {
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

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new VhTeamDashboardListBinding((ConstraintLayout) rootView, icDoc, icNotification, imgProfile,
                    layoutDesc, layoutName, layoutTop, tvDepartment, tvDone, tvInProgress, tvLearningHour, tvName,
                    tvPosition, viewLine1);
        }
        // Converts the failing numeric id into its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
