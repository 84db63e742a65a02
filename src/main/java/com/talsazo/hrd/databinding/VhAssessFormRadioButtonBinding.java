/*
 * Binds the vh_assess_form_radio_button layout, whose root is itself a RadioButton, so no child
 * lookup is needed and getRoot and radioBtn both return that same view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class VhAssessFormRadioButtonBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton radioBtn;

    private VhAssessFormRadioButtonBinding(@NonNull RadioButton rootView,
            @NonNull RadioButton radioBtn) {
        this.rootView = rootView;
        this.radioBtn = radioBtn;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and attached afterwards, so bind gets the RadioButton rather
        // than the parent.
        View root = inflater.inflate(R.layout.vh_assess_form_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormRadioButtonBinding bind(@NonNull View rootView) {
        // There are no child ids to verify on this path, so a null root is the only case rejected
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RadioButton throws ClassCastException here; no layout id is
        // checked.
        RadioButton radioBtn = (RadioButton) rootView;

        return new VhAssessFormRadioButtonBinding((RadioButton) rootView, radioBtn);
    }
}
