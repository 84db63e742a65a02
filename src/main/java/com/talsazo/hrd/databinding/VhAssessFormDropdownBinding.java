/*
 * Binds the vh_assess_form_dropdown layout, a LinearLayout root holding a Material
 * TextInputLayout, a TextViewCustom and an AutoCompleteTextView. Callers get an instance from
 * bind, either directly or after one of the inflate overloads, and then read the three public
 * fields. bind checks the three ids in turn and throws a NullPointerException that names the first
 * absent one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;

public final class VhAssessFormDropdownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout layoutDropdown;

    @NonNull
    public final TextViewCustom tvAnswer;

    /**
     * Found by its own id from the root rather than through layoutDropdown, so the lookup succeeds
     * wherever it sits in the root's view tree.
     */
    @NonNull
    public final AutoCompleteTextView tvAutoCompeteDropdown;

    private VhAssessFormDropdownBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout layoutDropdown, @NonNull TextViewCustom tvAnswer,
            @NonNull AutoCompleteTextView tvAutoCompeteDropdown) {
        this.rootView = rootView;
        this.layoutDropdown = layoutDropdown;
        this.tvAnswer = tvAnswer;
        this.tvAutoCompeteDropdown = tvAutoCompeteDropdown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhAssessFormDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view gives root LayoutParams from the
        // parent while still handing bind the LinearLayout itself.
        View root = inflater.inflate(R.layout.vh_assess_form_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormDropdownBinding bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the current lookup, and a null result breaks out with id still
        // set. For example, a layout lacking tv_answer finds layout_dropdown, sets id to
        // R.id.tv_answer, gets null and reports tv_answer.
        missingId: {
            id = R.id.layout_dropdown;
            TextInputLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutDropdown == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_auto_compete_dropdown;
            AutoCompleteTextView tvAutoCompeteDropdown = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoCompeteDropdown == null) {
                break missingId;
            }

            return new VhAssessFormDropdownBinding((LinearLayout) rootView, layoutDropdown,
                    tvAnswer, tvAutoCompeteDropdown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
