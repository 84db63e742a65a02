/*
 * Binds the vh_assess_form_text_number layout, a lone EditTextCustom serving as root, so edtAnswer
 * and getRoot return one and the same view.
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

public final class VhAssessFormTextNumberBinding implements ViewBinding {
    @NonNull
    private final EditTextCustom rootView;

    @NonNull
    public final EditTextCustom edtAnswer;

    private VhAssessFormTextNumberBinding(@NonNull EditTextCustom rootView,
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
    public static VhAssessFormTextNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is neither attached nor given a container's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormTextNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by addView after an unattached inflate keeps root as the EditTextCustom that
        // bind casts.
        View root = inflater.inflate(R.layout.vh_assess_form_text_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormTextNumberBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; any root that is not an EditTextCustom
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EditTextCustom edtAnswer = (EditTextCustom) rootView;

        return new VhAssessFormTextNumberBinding((EditTextCustom) rootView, edtAnswer);
    }
}
