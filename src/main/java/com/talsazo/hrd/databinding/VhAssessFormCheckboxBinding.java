/*
 * Binds the vh_assess_form_checkbox layout, a ConstraintLayout root containing an
 * AppCompatCheckBox and a TextViewCustom. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves the two ids and then either builds the instance or throws.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhAssessFormCheckboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextViewCustom tvName;

    private VhAssessFormCheckboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView after inflating with false means bind always receives the
        // ConstraintLayout root, not the parent, whether or not attachToParent is set.
        View root = inflater.inflate(R.layout.vh_assess_form_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // check_box is looked up first, so when both children are absent the message names
        // check_box. When only tv_name is absent, id has already moved to R.id.tv_name, and that
        // is what gets reported.
        missingId: {
            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new VhAssessFormCheckboxBinding((ConstraintLayout) rootView, checkBox, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
