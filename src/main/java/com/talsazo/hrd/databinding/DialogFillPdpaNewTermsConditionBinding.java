/*
 * Binds the dialog_fill_pdpa_new_terms_condition layout: a WebView, a header text view, a close
 * icon, a checkbox container and two text views under button ids, inside scroll and button
 * containers. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves all nine children by id before the constructor stores them with the RelativeLayout
 * root. Nothing is loaded into the WebView or wired to the controls here, so callers do that
 * through the public fields after binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogFillPdpaNewTermsConditionBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewCustom btnAccept;

    @NonNull
    public final TextViewCustom btnDecline;

    /**
     * Held only as a LinearLayout, so any checkboxes inside it have no field of their own and must
     * be reached through this container.
     */
    @NonNull
    public final LinearLayout checkBoxGroup;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout layoutBtn;

    /**
     * Unlike the root, this container is a ConstraintLayout, found by the camel-case id
     * layoutDialog.
     */
    @NonNull
    public final ConstraintLayout layoutDialog;

    @NonNull
    public final ScrollView layoutScrollView;

    @NonNull
    public final TextViewCustom tvHeaderDialog;

    /**
     * The field keeps the layout id's mixed case, so R.id.webViewPDPA and this name must change
     * together.
     */
    @NonNull
    public final WebView webViewPDPA;

    private DialogFillPdpaNewTermsConditionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextViewCustom btnAccept, @NonNull TextViewCustom btnDecline,
            @NonNull LinearLayout checkBoxGroup, @NonNull ImageView closeButton,
            @NonNull LinearLayout layoutBtn, @NonNull ConstraintLayout layoutDialog,
            @NonNull ScrollView layoutScrollView, @NonNull TextViewCustom tvHeaderDialog,
            @NonNull WebView webViewPDPA) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.checkBoxGroup = checkBoxGroup;
        this.closeButton = closeButton;
        this.layoutBtn = layoutBtn;
        this.layoutDialog = layoutDialog;
        this.layoutScrollView = layoutScrollView;
        this.tvHeaderDialog = tvHeaderDialog;
        this.webViewPDPA = webViewPDPA;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFillPdpaNewTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFillPdpaNewTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root for bind rather than the
        // parent. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_fill_pdpa_new_terms_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFillPdpaNewTermsConditionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup that returns null breaks here to the throw below, so only the first missing
        // id, in the order listed, appears in the message.
        missingId: {
            id = R.id.btn_accept;
            // findChildViewById searches below the root, not the root itself, and the assignment
            // cast means a view of another type under btn_accept throws ClassCastException.
            TextViewCustom btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_decline;
            TextViewCustom btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.checkBoxGroup;
            LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxGroup == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout_btn;
            LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn == null) {
                break missingId;
            }

            // This id is camel case while its neighbours use underscores, and the constant must
            // match the layout's id exactly.
            id = R.id.layoutDialog;
            ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            id = R.id.layout_scroll_view;
            ScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollView == null) {
                break missingId;
            }

            id = R.id.tv_header_dialog;
            TextViewCustom tvHeaderDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderDialog == null) {
                break missingId;
            }

            id = R.id.webViewPDPA;
            // The WebView is looked up last, so a missing header or scroll view is reported before
            // it is ever checked.
            WebView webViewPDPA = ViewBindings.findChildViewById(rootView, id);
            if (webViewPDPA == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups pass, and a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new DialogFillPdpaNewTermsConditionBinding((RelativeLayout) rootView, btnAccept,
                    btnDecline, checkBoxGroup, closeButton, layoutBtn, layoutDialog,
                    layoutScrollView, tvHeaderDialog, webViewPDPA);
        }
        // id still holds the failed lookup, which getResourceName turns into a readable resource
        // name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
