/*
 * Wraps one inflated learner-item row and exposes its views as final fields, so callers can reach
 * the profile image, the delete and info icons, the name, code, email and count texts, and three
 * fee rows without repeated lookups. Both inflate overloads end in bind, which finds every view by
 * ID in a fixed order and calls the private constructor only once all of them are present. The
 * three fee rows are nested bindings: each is bound again through
 * VhLearningRequestLearnerFeeBinding. The first ID that cannot be found stops binding with a
 * NullPointerException that names that resource.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhLearningRequestLearnerItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final AppCompatImageView ivDeleteLearner;

    @NonNull
    public final AppCompatImageView ivInfoLearner;

    /**
     * Nested binding over a fee row of the same type as layoutAllowance and layoutApparel, so all
     * three fee blocks expose the same child fields.
     */
    @NonNull
    public final VhLearningRequestLearnerFeeBinding layoutAccomodation;

    @NonNull
    public final VhLearningRequestLearnerFeeBinding layoutAllowance;

    @NonNull
    public final VhLearningRequestLearnerFeeBinding layoutApparel;

    @NonNull
    public final LinearLayout layoutFee;

    @NonNull
    public final ConstraintLayout layoutItemMain;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextViewCustom tvCode;

    @NonNull
    public final TextViewCustom tvEmail;

    @NonNull
    public final TextViewCustom tvLearnerCount;

    @NonNull
    public final TextViewCustom tvName;

    private VhLearningRequestLearnerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgProfile, @NonNull AppCompatImageView ivDeleteLearner,
            @NonNull AppCompatImageView ivInfoLearner,
            @NonNull VhLearningRequestLearnerFeeBinding layoutAccomodation,
            @NonNull VhLearningRequestLearnerFeeBinding layoutAllowance,
            @NonNull VhLearningRequestLearnerFeeBinding layoutApparel,
            @NonNull LinearLayout layoutFee, @NonNull ConstraintLayout layoutItemMain,
            @NonNull LinearLayout llName, @NonNull TextViewCustom tvCode,
            @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvLearnerCount,
            @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.ivDeleteLearner = ivDeleteLearner;
        this.ivInfoLearner = ivInfoLearner;
        this.layoutAccomodation = layoutAccomodation;
        this.layoutAllowance = layoutAllowance;
        this.layoutApparel = layoutApparel;
        this.layoutFee = layoutFee;
        this.layoutItemMain = layoutItemMain;
        this.llName = llName;
        this.tvCode = tvCode;
        this.tvEmail = tvEmail;
        this.tvLearnerCount = tvLearnerCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestLearnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestLearnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so a non-null parent only supplies layout
        // params; attaching happens separately below, and the returned binding wraps the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.vh_learning_request_learner_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child by ID in declaration order and stops at the first miss. For example, if
     * imgProfile exists but ivDeleteLearner does not, id still holds R.id.ivDeleteLearner when the
     * break runs, so that name is reported. Later views are never checked, so one failure reports
     * only one missing ID.
     */
    @NonNull
    public static VhLearningRequestLearnerItemBinding bind(@NonNull View rootView) {
        // The ID being looked up is kept so a missing view can be reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; only a complete
        // set of views reaches the return inside it.
        missingId: {
            id = R.id.imgProfile;
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.ivDeleteLearner;
            AppCompatImageView ivDeleteLearner = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteLearner == null) {
                break missingId;
            }

            id = R.id.ivInfoLearner;
            AppCompatImageView ivInfoLearner = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoLearner == null) {
                break missingId;
            }

            id = R.id.layoutAccomodation;
            View layoutAccomodation = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccomodation == null) {
                break missingId;
            }
            // The fee row is first found as a plain View and then wrapped by its own bind, which
            // works within that row.
            VhLearningRequestLearnerFeeBinding binding_layoutAccomodation = VhLearningRequestLearnerFeeBinding.bind(layoutAccomodation);

            id = R.id.layoutAllowance;
            View layoutAllowance = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllowance == null) {
                break missingId;
            }
            VhLearningRequestLearnerFeeBinding binding_layoutAllowance = VhLearningRequestLearnerFeeBinding.bind(layoutAllowance);

            id = R.id.layoutApparel;
            View layoutApparel = ViewBindings.findChildViewById(rootView, id);
            if (layoutApparel == null) {
                break missingId;
            }
            VhLearningRequestLearnerFeeBinding binding_layoutApparel = VhLearningRequestLearnerFeeBinding.bind(layoutApparel);

            id = R.id.layoutFee;
            LinearLayout layoutFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutFee == null) {
                break missingId;
            }

            id = R.id.layoutItemMain;
            ConstraintLayout layoutItemMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemMain == null) {
                break missingId;
            }

            id = R.id.llName;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvLearnerCount;
            TextViewCustom tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnerCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; a root of any other type
            // fails here with a ClassCastException.
            return new VhLearningRequestLearnerItemBinding((ConstraintLayout) rootView, imgProfile,
                    ivDeleteLearner, ivInfoLearner, binding_layoutAccomodation,
                    binding_layoutAllowance, binding_layoutApparel, layoutFee, layoutItemMain,
                    llName, tvCode, tvEmail, tvLearnerCount, tvName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the missing view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
