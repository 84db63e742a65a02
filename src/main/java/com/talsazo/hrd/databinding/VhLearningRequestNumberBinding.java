/*
 * Binds the numeric-answer question row: an EditTextCustom for input and two text views under a
 * ConstraintLayout root. inflate produces the root and passes it to bind. bind finds etAnswer,
 * tvRecommend and tvViewAnswer in that order and builds the binding only when all three exist;
 * otherwise it throws, naming the first ID not found.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditTextCustom etAnswer;

    @NonNull
    public final TextViewCustom tvRecommend;

    @NonNull
    public final TextViewCustom tvViewAnswer;

    /**
     * Only bind calls this, after all three lookups have returned non-null views.
     */
    private VhLearningRequestNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditTextCustom etAnswer, @NonNull TextViewCustom tvRecommend,
            @NonNull TextViewCustom tvViewAnswer) {
        this.rootView = rootView;
        this.etAnswer = etAnswer;
        this.tvRecommend = tvRecommend;
        this.tvViewAnswer = tvViewAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the root detached while a non-null parent still supplies layout
        // params; attachToParent true then requires parent for the addView.
        View root = inflater.inflate(R.layout.vh_learning_request_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If etAnswer is found but tvRecommend is not, id holds R.id.tvRecommend at the break and
     * tvViewAnswer is never looked up.
     */
    @NonNull
    public static VhLearningRequestNumberBinding bind(@NonNull View rootView) {
        // The ID being looked up is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.etAnswer;
            EditTextCustom etAnswer = ViewBindings.findChildViewById(rootView, id);
            if (etAnswer == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextViewCustom tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tvViewAnswer;
            TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAnswer == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a ConstraintLayout.
            return new VhLearningRequestNumberBinding((ConstraintLayout) rootView, etAnswer,
                    tvRecommend, tvViewAnswer);
        }
        // Reports the full resource name of the missing view rather than its numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
