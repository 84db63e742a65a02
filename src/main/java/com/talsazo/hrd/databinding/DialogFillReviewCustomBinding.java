/*
 * Binds the dialog_fill_review_custom layout: a RatingBar in a star row, a comment EditTextCustom,
 * a character-limit label, a Toolbar, a LinearLayout toolbar row, a title and a confirm
 * ButtonCustom. inflate builds the tree from the layout resource and hands the root to bind. bind
 * resolves nine children by id and takes the root itself as layoutDialog, so rootView and
 * layoutDialog refer to the same RelativeLayout. After that the instance only holds references for
 * callers to use.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogFillReviewCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonCustom btnConfirm;

    @NonNull
    public final EditTextCustom edtTextField;

    @NonNull
    public final LinearLayout layoutComment;

    /**
     * This is the same object as rootView, because bind takes it from the root rather than
     * searching for it.
     */
    @NonNull
    public final RelativeLayout layoutDialog;

    @NonNull
    public final LinearLayout layoutStar;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextViewCustom textLimitCharacter;

    /**
     * toolBar and toolbar are separate views whose ids differ only in the case of one letter.
     * toolBar is an androidx Toolbar, while toolbar below is a LinearLayout.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextViewCustom tvTitle;

    private DialogFillReviewCustomBinding(@NonNull RelativeLayout rootView,
            @NonNull ButtonCustom btnConfirm, @NonNull EditTextCustom edtTextField,
            @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutDialog,
            @NonNull LinearLayout layoutStar, @NonNull RatingBar ratingBar,
            @NonNull TextViewCustom textLimitCharacter, @NonNull Toolbar toolBar,
            @NonNull LinearLayout toolbar, @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.edtTextField = edtTextField;
        this.layoutComment = layoutComment;
        this.layoutDialog = layoutDialog;
        this.layoutStar = layoutStar;
        this.ratingBar = ratingBar;
        this.textLimitCharacter = textLimitCharacter;
        this.toolBar = toolBar;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFillReviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFillReviewCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the inflated root rather than the parent.
        // With attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_fill_review_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFillReviewCustomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first lookup returning null exits here, so the message names only the earliest
        // missing view in this order.
        missingId: {
            id = R.id.btn_confirm;
            ButtonCustom btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.edt_text_field;
            EditTextCustom edtTextField = ViewBindings.findChildViewById(rootView, id);
            if (edtTextField == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            // There is no lookup here, because findChildViewById searches only below the root and
            // so could never return the root itself. The cast runs before the later lookups, so a
            // root of another type throws ClassCastException even when every child is present.
            RelativeLayout layoutDialog = (RelativeLayout) rootView;

            id = R.id.layout_star;
            LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
            if (layoutStar == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.text_limit_character;
            TextViewCustom textLimitCharacter = ViewBindings.findChildViewById(rootView, id);
            if (textLimitCharacter == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // R.id.toolBar and R.id.toolbar are distinct constants. This lookup expects a Toolbar
            // and the next one a LinearLayout, and the assignment cast throws ClassCastException
            // if the layout gives either id to the other kind of view.
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView appears twice in effect: once as the root and once, already cast, as
            // layoutDialog.
            return new DialogFillReviewCustomBinding((RelativeLayout) rootView, btnConfirm,
                    edtTextField, layoutComment, layoutDialog, layoutStar, ratingBar,
                    textLimitCharacter, toolBar, toolbar, tvTitle);
        }
        // id still holds the lookup that failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
