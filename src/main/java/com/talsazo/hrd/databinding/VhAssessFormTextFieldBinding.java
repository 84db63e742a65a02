/*
 * Binds the vh_assess_form_text_field layout, whose single EditTextCustom is its root, exposed
 * both through getRoot and as edtAnswer with no id lookup.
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

public final class VhAssessFormTextFieldBinding implements ViewBinding {
    @NonNull
    private final EditTextCustom rootView;

    @NonNull
    public final EditTextCustom edtAnswer;

    private VhAssessFormTextFieldBinding(@NonNull EditTextCustom rootView,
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
    public static VhAssessFormTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; the view is added separately so bind receives the
        // EditTextCustom rather than the parent.
        View root = inflater.inflate(R.layout.vh_assess_form_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormTextFieldBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException carrying the message rootView before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting is the sole check on the layout; a root of another type throws
        // ClassCastException.
        EditTextCustom edtAnswer = (EditTextCustom) rootView;

        return new VhAssessFormTextFieldBinding((EditTextCustom) rootView, edtAnswer);
    }
}
