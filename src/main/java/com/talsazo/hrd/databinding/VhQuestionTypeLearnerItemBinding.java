/*
 * Builds a typed view holder over the vh_question_type_learner_item layout, whose root is a
 * RelativeLayout holding a CheckBox, a CircleImageView, a LinearLayout and three TextViewCustom
 * labels. inflate always delegates to bind, which checks the six children in a fixed order and
 * fails on the first missing one. The resulting object only holds references; checked state and
 * text live in the views themselves.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeLearnerItemBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout, matching the cast made in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A plain CheckBox. The binding stores no checked state, so the caller must read or set it on
     * the view itself.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CircleImageView imgProfile;

    /**
     * The layoutAlpha container is required like every other child; bind throws if it is absent,
     * even though the other views may be present.
     */
    @NonNull
    public final LinearLayout layoutAlpha;

    @NonNull
    public final TextViewCustom tvEmail;

    @NonNull
    public final TextViewCustom tvId;

    @NonNull
    public final TextViewCustom tvName;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private VhQuestionTypeLearnerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox, @NonNull CircleImageView imgProfile,
            @NonNull LinearLayout layoutAlpha, @NonNull TextViewCustom tvEmail,
            @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imgProfile = imgProfile;
        this.layoutAlpha = layoutAlpha;
        this.tvEmail = tvEmail;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhQuestionTypeLearnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no parent-derived layout params are applied to the
        // RelativeLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhQuestionTypeLearnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. Attaching happens via
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_question_type_learner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhQuestionTypeLearnerItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // For example, if check_box is found but img_profile is not, the block exits with id
            // equal to R.id.img_profile, and the CheckBox reference is discarded.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.img_profile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.layout_alpha;
            LinearLayout layoutAlpha = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlpha == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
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

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException after the six lookups.
            return new VhQuestionTypeLearnerItemBinding((RelativeLayout) rootView, checkBox,
                    imgProfile, layoutAlpha, tvEmail, tvId, tvName);
        }
        // getResourceName expands the numeric id into its full name, which becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
