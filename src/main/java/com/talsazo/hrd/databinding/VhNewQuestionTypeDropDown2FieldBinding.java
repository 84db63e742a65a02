/*
 * Binds the vh_new_question_type_drop_down2_field layout, which pairs two Spinners, each inside
 * its own LinearLayout, with shared title, subtitle, number, answer and error texts. inflate
 * creates the tree and passes it to bind. bind verifies eleven child IDs in sequence and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent ID.
 * Callers reach each widget through the public final fields and the root through getRoot.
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

public final class VhNewQuestionTypeDropDown2FieldBinding implements ViewBinding {
    @NonNull
    public final TextViewCustom iconOptional;
    @NonNull
    public final LinearLayout layoutAnswer;
    /**
     * Container for the first Spinner; the second pair uses layoutDropdown2 and spinnerItem2.
     */
    @NonNull
    public final LinearLayout layoutDropdown;
    @NonNull
    public final LinearLayout layoutDropdown2;
    @NonNull
    public final Spinner spinnerItem;
    @NonNull
    public final Spinner spinnerItem2;
    /**
     * The inflated root LinearLayout, reachable only through getRoot.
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
     * Stores the views as given. Its parameter order differs from the field declaration order, so
     * a new field must be added at the matching position in bind's call as well.
     */
    private VhNewQuestionTypeDropDown2FieldBinding(@NonNull LinearLayout linearLayout, @NonNull TextViewCustom textViewCustom, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6) {
        this.rootView = linearLayout;
        this.iconOptional = textViewCustom;
        this.layoutAnswer = linearLayout2;
        this.layoutDropdown = linearLayout3;
        this.layoutDropdown2 = linearLayout4;
        this.spinnerItem = spinner;
        this.spinnerItem2 = spinner2;
        this.tvAnswerDropdown = textViewCustom2;
        this.tvErrorField = textViewCustom3;
        this.tvQuestionNumber = textViewCustom4;
        this.tvSubTitle = textViewCustom5;
        this.tvTitle = textViewCustom6;
    }

    @NonNull
    public static VhNewQuestionTypeDropDown2FieldBinding bind(@NonNull View view) {
        // Set only when a lookup fails, for the exception text.
        String str;
        // Before each lookup i is set to that lookup's ID; after a failure it still holds the
        // missing one.
        int i = R.id.icon_optional;
        // findChildViewById returns null when nothing below view has this ID, which sends control
        // to one of the two throws.
        TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.icon_optional);
        if (textViewCustom != null) {
            i = R.id.layout_answer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
            if (linearLayout != null) {
                i = R.id.layout_dropdown;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_dropdown);
                if (linearLayout2 != null) {
                    i = R.id.layout_dropdown2;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_dropdown2);
                    if (linearLayout3 != null) {
                        i = R.id.spinner_item;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_item);
                        if (spinner != null) {
                            i = R.id.spinner_item2;
                            // The second spinner is required just like the first; a layout missing
                            // spinner_item2 cannot be bound by this class. In that case i equals
                            // R.id.spinner_item2 when the chain stops, and the message names it.
                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_item2);
                            if (spinner2 != null) {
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
                                                    // The root is cast to LinearLayout only after all
                                                    // eleven children are found; a different root type
                                                    // fails here with ClassCastException.
                                                    return new VhNewQuestionTypeDropDown2FieldBinding((LinearLayout) view, textViewCustom, linearLayout, linearLayout2, linearLayout3, spinner, spinner2, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only a missing icon_optional, the first ID checked, reaches this branch.
            str = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // Every failure after the first lookup exits the nested ifs to this point and reports the
        // ID left in i.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static VhNewQuestionTypeDropDown2FieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhNewQuestionTypeDropDown2FieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Returns the inflated root itself, since attachToRoot is false; viewGroup, when given,
        // only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.vh_new_question_type_drop_down2_field, viewGroup, false);
        // Attaching is done by hand when z is true, and that path needs a non-null viewGroup.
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
