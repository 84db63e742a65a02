/*
 * Binds the views of the vh_new_question_type_cost_center layout: an edit field, an arrow icon,
 * answer and title texts, and their containers. inflate builds the tree from that layout and
 * passes its root to bind. bind checks twelve child IDs in a fixed order and builds the binding
 * only when all of them are found. A missing child ends the process with a NullPointerException
 * whose message names that child's resource ID. getRoot returns the top LinearLayout that holds
 * the whole tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhNewQuestionTypeCostCenterBinding implements ViewBinding {
    @NonNull
    public final EditTextCustom edtField;
    @NonNull
    public final ImageView icArrow;
    @NonNull
    public final TextViewCustom iconOptional;
    @NonNull
    public final LinearLayout layoutAnswer;
    /**
     * Declared as a FrameLayout, so the layout element with ID layout_edit_text must be a
     * FrameLayout or the cast in bind fails.
     */
    @NonNull
    public final FrameLayout layoutEditText;
    /**
     * Declared as a ConstraintLayout, so the view with ID main_field must be that class or a
     * subclass of it.
     */
    @NonNull
    public final ConstraintLayout mainField;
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
    @NonNull
    public final TextViewCustom tvViewAnswer;
    /**
     * The root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain field assignment. bind guarantees every argument is non-null before calling, matching
     * the NonNull annotations on the fields.
     */
    private VhNewQuestionTypeCostCenterBinding(@NonNull LinearLayout linearLayout, @NonNull EditTextCustom editTextCustom, @NonNull ImageView imageView, @NonNull TextViewCustom textViewCustom, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6, @NonNull TextViewCustom textViewCustom7) {
        this.rootView = linearLayout;
        this.edtField = editTextCustom;
        this.icArrow = imageView;
        this.iconOptional = textViewCustom;
        this.layoutAnswer = linearLayout2;
        this.layoutEditText = frameLayout;
        this.mainField = constraintLayout;
        this.tvAnswerDropdown = textViewCustom2;
        this.tvErrorField = textViewCustom3;
        this.tvQuestionNumber = textViewCustom4;
        this.tvSubTitle = textViewCustom5;
        this.tvTitle = textViewCustom6;
        this.tvViewAnswer = textViewCustom7;
    }

    @NonNull
    public static VhNewQuestionTypeCostCenterBinding bind(@NonNull View view) {
        // Filled only on the failure path, to hold the resource name of the missing ID.
        String str;
        // i tracks the ID currently being looked up, so the exception can name it no matter which
        // step fails.
        int i = R.id.edt_field;
        // Each lookup returns null when no descendant has the ID. Nesting every later lookup
        // inside the previous success means the first failure skips all the rest.
        EditTextCustom editTextCustom = (EditTextCustom) ViewBindings.findChildViewById(view, R.id.edt_field);
        if (editTextCustom != null) {
            i = R.id.ic_arrow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow);
            if (imageView != null) {
                i = R.id.icon_optional;
                TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.icon_optional);
                if (textViewCustom != null) {
                    i = R.id.layout_answer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_answer);
                    if (linearLayout != null) {
                        i = R.id.layout_edit_text;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_edit_text);
                        if (frameLayout != null) {
                            i = R.id.main_field;
                            // ConstraintLayout comes from androidx, so that library must be on the
                            // classpath for this cast and for the field type.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_field);
                            if (constraintLayout != null) {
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
                                                    i = R.id.tv_view_answer;
                                                    TextViewCustom textViewCustom7 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_view_answer);
                                                    if (textViewCustom7 != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all twelve lookups succeed. A root of another type
                                                        // raises ClassCastException at this point rather
                                                        // than the missing-view exception.
                                                        return new VhNewQuestionTypeCostCenterBinding((LinearLayout) view, editTextCustom, imageView, textViewCustom, linearLayout, frameLayout, constraintLayout, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6, textViewCustom7);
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
            }
        } else {
            // Taken only when edt_field, the first lookup, is missing; i still equals
            // R.id.edt_field.
            str = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // Any later missing view lands here. For example, if tv_sub_title is absent, the last
        // assignment made was i = R.id.tv_sub_title, so the message names that resource.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static VhNewQuestionTypeCostCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
        // container later.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhNewQuestionTypeCostCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the layout's own root, which bind needs. The
        // parent is passed only to derive layout params.
        View inflate = layoutInflater.inflate(R.layout.vh_new_question_type_cost_center, viewGroup, false);
        // z true adds the root to viewGroup here, which requires viewGroup to be non-null.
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
