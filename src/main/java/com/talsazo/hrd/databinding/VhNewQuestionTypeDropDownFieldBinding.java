/*
 * Binds the vh_new_question_type_drop_down_field layout, which has one Spinner inside a container
 * plus title, subtitle, number, answer and error texts. inflate produces the tree and hands it to
 * bind. bind requires nine child IDs and creates the binding only when every one is present.
 * Otherwise it throws a NullPointerException that names the first missing ID. getRoot exposes the
 * outer LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhNewQuestionTypeDropDownFieldBinding implements ViewBinding {
    @NonNull
    public final TextViewCustom iconOptional;
    @NonNull
    public final LinearLayout layoutAnswer;
    @NonNull
    public final LinearLayout layoutDropdown;
    @NonNull
    public final Spinner spinnerItem;
    /**
     * The root, returned by getRoot and never exposed as a public field.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextViewCustom tvAnswerDropdown;
    @NonNull
    public final TextViewCustom tvErrorField;
    @NonNull
    public final TextViewCustom tvQuestionNumber;
    @NonNull
    public final TextViewCustom tvSubTitle;
    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Assigns the ten views; bind has checked the nine children for null and passes the root as
     * the first argument.
     */
    private VhNewQuestionTypeDropDownFieldBinding(@NonNull LinearLayout linearLayout, @NonNull TextViewCustom textViewCustom, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull Spinner spinner, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6) {
        this.rootView = linearLayout;
        this.iconOptional = textViewCustom;
        this.layoutAnswer = linearLayout2;
        this.layoutDropdown = linearLayout3;
        this.spinnerItem = spinner;
        this.tvAnswerDropdown = textViewCustom2;
        this.tvErrorField = textViewCustom3;
        this.tvQuestionNumber = textViewCustom4;
        this.tvSubTitle = textViewCustom5;
        this.tvTitle = textViewCustom6;
    }

    @NonNull
    public static VhNewQuestionTypeDropDownFieldBinding bind(@NonNull View view) {
        // Holds the missing ID's resource name on the failure path only.
        String str;
        // i always names the lookup in progress, so the error can report the exact missing view.
        int i = R.id.icon_optional;
        // A null result from findChildViewById means no descendant has this ID, which ends the
        // chain.
        TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.icon_optional);
        if (textViewCustom != null) {
            i = R.id.layout_answer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
            if (linearLayout != null) {
                i = R.id.layout_dropdown;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_dropdown);
                if (linearLayout2 != null) {
                    i = R.id.spinner_item;
                    // The Spinner is required; without spinner_item the chain stops with i at
                    // R.id.spinner_item.
                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_item);
                    if (spinner != null) {
                        i = R.id.tv_answer_dropdown;
                        TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_answer_dropdown);
                        if (textViewCustom2 != null) {
                            i = R.id.tv_error_field;
                            TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_error_field);
                            if (textViewCustom3 != null) {
                                i = R.id.tv_question_number;
                                TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_question_number);
                                if (textViewCustom4 != null) {
                                    i = R.id.tv_sub_title;
                                    TextViewCustom textViewCustom5 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                    if (textViewCustom5 != null) {
                                        i = R.id.tv_title;
                                        TextViewCustom textViewCustom6 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (textViewCustom6 != null) {
                                            // The cast of the root to LinearLayout happens only
                                            // here, once all nine children exist.
                                            return new VhNewQuestionTypeDropDownFieldBinding((LinearLayout) view, textViewCustom, linearLayout, linearLayout2, spinner, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only a missing icon_optional reaches this else branch.
            str = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // Later failures fall through to here. For example, an absent tv_error_field leaves i at
        // R.id.tv_error_field for the message.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static VhNewQuestionTypeDropDownFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching; layout params come only from the layout file itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhNewQuestionTypeDropDownFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout's root, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vh_new_question_type_drop_down_field, viewGroup, false);
        // When z is true the root is attached here, and viewGroup must not be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
