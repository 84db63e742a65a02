/*
 * Binds the vh_new_question_type_number_field layout: a number entry field inside its own
 * container, plus count, answer, error, title, subtitle and question-number texts. inflate builds
 * the tree and passes it to bind. bind looks up ten child IDs one after another, and any missing
 * one ends in a NullPointerException naming that ID. When all ten are found, the private
 * constructor stores them with the root. getRoot returns the outer LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhNewQuestionTypeNumberFieldBinding implements ViewBinding {
    /**
     * Declared as EditTextCustom, so the view with ID edt_number_field must be of that type or the
     * cast in bind fails.
     */
    @NonNull
    public final EditTextCustom edtNumberField;
    @NonNull
    public final TextViewCustom iconOptional;
    @NonNull
    public final LinearLayout layoutAnswer;
    @NonNull
    public final LinearLayout layoutEdtNumberField;
    /**
     * The top LinearLayout of the tree, reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextViewCustom tvAnswerNumberField;
    @NonNull
    public final TextViewCustom tvCountNumberField;
    @NonNull
    public final TextViewCustom tvErrorField;
    @NonNull
    public final TextViewCustom tvQuestionNumber;
    @NonNull
    public final TextViewCustom tvSubTitle;
    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Stores each view as passed. The argument order must match the call in bind, where every
     * value has already been checked for null.
     */
    private VhNewQuestionTypeNumberFieldBinding(@NonNull LinearLayout linearLayout, @NonNull EditTextCustom editTextCustom, @NonNull TextViewCustom textViewCustom, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6, @NonNull TextViewCustom textViewCustom7) {
        this.rootView = linearLayout;
        this.edtNumberField = editTextCustom;
        this.iconOptional = textViewCustom;
        this.layoutAnswer = linearLayout2;
        this.layoutEdtNumberField = linearLayout3;
        this.tvAnswerNumberField = textViewCustom2;
        this.tvCountNumberField = textViewCustom3;
        this.tvErrorField = textViewCustom4;
        this.tvQuestionNumber = textViewCustom5;
        this.tvSubTitle = textViewCustom6;
        this.tvTitle = textViewCustom7;
    }

    @NonNull
    public static VhNewQuestionTypeNumberFieldBinding bind(@NonNull View view) {
        // Filled only when a lookup fails, to build the message.
        String str;
        // i is kept equal to the ID being looked up, starting with edt_number_field, so both
        // throws can report the one that was not found.
        int i = R.id.edt_number_field;
        // findChildViewById gives null when no child below view carries this ID; the nested ifs
        // let the first null skip every later lookup.
        EditTextCustom editTextCustom = (EditTextCustom) ViewBindings.findChildViewById(view, R.id.edt_number_field);
        if (editTextCustom != null) {
            i = R.id.icon_optional;
            TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.icon_optional);
            if (textViewCustom != null) {
                i = R.id.layout_answer;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
                if (linearLayout != null) {
                    i = R.id.layout_edt_number_field;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_edt_number_field);
                    if (linearLayout2 != null) {
                        i = R.id.tv_answer_number_field;
                        TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_answer_number_field);
                        if (textViewCustom2 != null) {
                            i = R.id.tv_count_number_field;
                            // Missing tv_count_number_field stops the chain with i at
                            // R.id.tv_count_number_field, so the exception names it.
                            TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_count_number_field);
                            if (textViewCustom3 != null) {
                                i = R.id.tv_error_field;
                                TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_error_field);
                                if (textViewCustom4 != null) {
                                    i = R.id.tv_question_number;
                                    TextViewCustom textViewCustom5 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_question_number);
                                    if (textViewCustom5 != null) {
                                        i = R.id.tv_sub_title;
                                        TextViewCustom textViewCustom6 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                        if (textViewCustom6 != null) {
                                            i = R.id.tv_title;
                                            TextViewCustom textViewCustom7 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (textViewCustom7 != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten lookups succeed, so a root of another type
                                                // fails here with ClassCastException.
                                                return new VhNewQuestionTypeNumberFieldBinding((LinearLayout) view, editTextCustom, textViewCustom, linearLayout, linearLayout2, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6, textViewCustom7);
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
            // Only a missing edt_number_field, the first ID checked, takes this branch.
            str = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // Any failure after the first lookup drops out of the nested ifs to here, and i still
        // holds the ID of that failed lookup.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static VhNewQuestionTypeNumberFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached and without a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhNewQuestionTypeNumberFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params; attachToRoot false makes the call return the
        // inflated root for bind.
        View inflate = layoutInflater.inflate(R.layout.vh_new_question_type_number_field, viewGroup, false);
        // z true attaches the root manually, so viewGroup must be non-null in that case.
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
