/*
 * Binds the vh_assess_form_rating_answer layout: a ConstraintLayout root with two TextViewCustom
 * children and a plain View stored as viewDivider. bind is the single construction path, reached
 * directly or from either inflate overload, and it yields an instance only when all three ids
 * resolve.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhAssessFormRatingAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvRating;

    @NonNull
    public final View viewDivider;

    private VhAssessFormRatingAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvRating,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvRating = tvRating;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormRatingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormRatingAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for LayoutParams; the explicit addView keeps root as
        // the ConstraintLayout that bind casts.
        View root = inflater.inflate(R.layout.vh_assess_form_rating_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormRatingAnswerBinding bind(@NonNull View rootView) {
        int id;
        // id follows each lookup in turn, so on a break it names the child that was null. A layout
        // with tv_name and tv_rating but no view_divider reaches the third lookup and reports
        // view_divider.
        missingId: {
            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextViewCustom tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VhAssessFormRatingAnswerBinding((ConstraintLayout) rootView, tvName,
                    tvRating, viewDivider);
        }
        // Only the first absent id reaches the message, because the block stops at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
