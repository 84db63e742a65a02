/*
 * Binds the vh_assess_form_text_area layout, whose root is an EditTextCustom, so edtAnswer and
 * getRoot refer to the same object and bind needs no id lookup.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.hrd.R;

public final class VhAssessFormTextAreaBinding implements ViewBinding {
    @NonNull
    private final EditTextCustom rootView;

    @NonNull
    public final EditTextCustom edtAnswer;

    private VhAssessFormTextAreaBinding(@NonNull EditTextCustom rootView,
            @NonNull EditTextCustom edtAnswer) {
        this.rootView = rootView;
        this.edtAnswer = edtAnswer;
    }

    @Override
    @NonNull
    public EditTextCustom getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormTextAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps root as the EditTextCustom;
        // inflating with true would return the parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.vh_assess_form_text_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormTextAreaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; a null root was already rejected
        // above with the message rootView.
        EditTextCustom edtAnswer = (EditTextCustom) rootView;

        return new VhAssessFormTextAreaBinding((EditTextCustom) rootView, edtAnswer);
    }
}
