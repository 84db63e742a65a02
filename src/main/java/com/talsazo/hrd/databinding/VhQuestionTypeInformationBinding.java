/*
 * Builds a typed view holder over the vh_question_type_information layout. Both inflate overloads
 * end in bind, which looks up the five required children by ID and hands them to the private
 * constructor, so every instance has passed the same checks. A missing child raises
 * NullPointerException naming the absent ID, and a root that is not a ScrollView fails the cast in
 * bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeInformationBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is final and set once by the constructor, so a binding keeps pointing at
     * the same child views for its whole life.
     */
    @NonNull
    public final TextViewCustom iconOptional;

    @NonNull
    public final ImageView imgInformation;

    @NonNull
    public final TextViewCustom tvContent;

    @NonNull
    public final TextViewCustom tvSubTitle;

    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * checked as non-null.
     */
    private VhQuestionTypeInformationBinding(@NonNull ScrollView rootView,
            @NonNull TextViewCustom iconOptional, @NonNull ImageView imgInformation,
            @NonNull TextViewCustom tvContent, @NonNull TextViewCustom tvSubTitle,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.iconOptional = iconOptional;
        this.imgInformation = imgInformation;
        this.tvContent = tvContent;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static VhQuestionTypeInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the view comes back detached and its root gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhQuestionTypeInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent can supply layout params for the
        // root. When attachToParent is true, parent must be non-null because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.vh_question_type_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhQuestionTypeInformationBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed. For example, if tv_content is absent, the block exits with id equal to
            // R.id.tv_content.
            id = R.id.icon_optional;
            TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
            if (iconOptional == null) {
                break missingId;
            }

            id = R.id.img_information;
            ImageView imgInformation = ViewBindings.findChildViewById(rootView, id);
            if (imgInformation == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views.
            return new VhQuestionTypeInformationBinding((ScrollView) rootView, iconOptional,
                    imgInformation, tvContent, tvSubTitle, tvTitle);
        }
        // getResourceName gives the full package:type/entry name, which makes the message identify
        // the exact layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
