/*
 * Binds the learning-date question row and gives typed access to an answer Group, arrow and
 * calendar icons, and four text views. inflate builds the layout and passes its root to bind. bind
 * checks the seven IDs in order and creates the instance only when all of them are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestLearningDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is found by ID like any other view, but it is a helper that applies
     * its visibility to the views it references rather than a container holding them.
     */
    @NonNull
    public final Group groupAnswer;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivCalendar;

    @NonNull
    public final TextViewCustom tvAnswer;

    @NonNull
    public final TextViewCustom tvRecommend;

    @NonNull
    public final TextViewCustom tvSelectedDate;

    @NonNull
    public final TextViewCustom tvViewAnswer;

    /**
     * Reached only from bind, once all seven views are non-null.
     */
    private VhLearningRequestLearningDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupAnswer, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivCalendar, @NonNull TextViewCustom tvAnswer,
            @NonNull TextViewCustom tvRecommend, @NonNull TextViewCustom tvSelectedDate,
            @NonNull TextViewCustom tvViewAnswer) {
        this.rootView = rootView;
        this.groupAnswer = groupAnswer;
        this.ivArrow = ivArrow;
        this.ivCalendar = ivCalendar;
        this.tvAnswer = tvAnswer;
        this.tvRecommend = tvRecommend;
        this.tvSelectedDate = tvSelectedDate;
        this.tvViewAnswer = tvViewAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestLearningDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestLearningDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without attaching; if attachToParent
        // is true, the addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_learning_request_learning_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from groupAnswer to tvViewAnswer. For example, if tvRecommend is missing, id
     * equals R.id.tvRecommend at the break, and tvSelectedDate and tvViewAnswer are never checked.
     */
    @NonNull
    public static VhLearningRequestLearningDateBinding bind(@NonNull View rootView) {
        // The ID being looked up is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.groupAnswer;
            Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
            if (groupAnswer == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivCalendar;
            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.tvAnswer;
            TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextViewCustom tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tvSelectedDate;
            TextViewCustom tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDate == null) {
                break missingId;
            }

            id = R.id.tvViewAnswer;
            TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAnswer == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the inflated root is not a ConstraintLayout.
            return new VhLearningRequestLearningDateBinding((ConstraintLayout) rootView,
                    groupAnswer, ivArrow, ivCalendar, tvAnswer, tvRecommend, tvSelectedDate,
                    tvViewAnswer);
        }
        // The exception carries the full resource name of the first ID that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
