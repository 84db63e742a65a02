/*
 * Binds the dialog_exam_title_description layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up six child views by id and
 * stores them with the RelativeLayout root. Callers may also call bind directly on a view inflated
 * elsewhere. Once built, an instance only holds these references, and getRoot returns the view to
 * use as the dialog's content.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.ScrollViewCustom;

public final class DialogExamTitleDescriptionBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as a
     * RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout layoutDialog;

    @NonNull
    public final ScrollViewCustom layoutScrollView;

    @NonNull
    public final TextViewCustom tvDescription;

    @NonNull
    public final TextViewCustom tvSectionDetails;

    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Private, so an instance can only come from bind, which has already checked that every
     * argument was found.
     */
    private DialogExamTitleDescriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeButton, @NonNull LinearLayout layoutDialog,
            @NonNull ScrollViewCustom layoutScrollView, @NonNull TextViewCustom tvDescription,
            @NonNull TextViewCustom tvSectionDetails, @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.layoutDialog = layoutDialog;
        this.layoutScrollView = layoutScrollView;
        this.tvDescription = tvDescription;
        this.tvSectionDetails = tvSectionDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExamTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the layout's root element are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExamTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, and bind gets the right view. A parent here only supplies layout parameters.
        // Attaching is done by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_exam_title_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExamTitleDescriptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw below, while success leaves
        // through the return inside it. If several views are missing, only the first in this order
        // is reported: with close_button and tv_title both absent, the message names close_button.
        missingId: {
            id = R.id.close_button;
            // findChildViewById searches the root's descendants, not the root itself. The
            // assignment casts to ImageView, so a view with this id but another type throws
            // ClassCastException instead of the missing-view error.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout_dialog;
            LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            id = R.id.layout_scroll_view;
            ScrollViewCustom layoutScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_section_details;
            TextViewCustom tvSectionDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDetails == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, and a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new DialogExamTitleDescriptionBinding((RelativeLayout) rootView, closeButton,
                    layoutDialog, layoutScrollView, tvDescription, tvSectionDetails, tvTitle);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the
        // package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
