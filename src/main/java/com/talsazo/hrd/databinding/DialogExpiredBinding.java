/*
 * Binds the dialog_expired layout. inflate builds the view tree and passes its root to bind, which
 * resolves a confirm MaterialButton and two text views and wraps them with the ConstraintLayout
 * root. The resulting instance holds fixed references only, and getRoot supplies the view to
 * display.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogExpiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final TextViewCustom tvDesc;

    @NonNull
    public final TextViewCustom tvTitle;

    private DialogExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull TextViewCustom tvDesc,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so that bind receives the inflated root. A parent
        // here only supplies layout parameters, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExpiredBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first failure exits here. For example, if tv_desc is
        // missing, tv_title is never looked up and the message names tv_desc.
        missingId: {
            id = R.id.btn_confirm;
            // The view is matched by id and cast to MaterialButton on assignment, so a different
            // widget type under btn_confirm throws ClassCastException.
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only when all three views were found, and the root must itself be a
            // ConstraintLayout or this cast throws.
            return new DialogExpiredBinding((ConstraintLayout) rootView, btnConfirm, tvDesc,
                    tvTitle);
        }
        // id holds whichever lookup failed last, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
