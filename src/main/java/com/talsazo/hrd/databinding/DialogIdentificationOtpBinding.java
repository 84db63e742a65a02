/*
 * Binds the dialog_identification_otp layout: three step sections, three ProgressBars, and a
 * confirm control split into start and progress containers, plus back and label text views.
 * inflate builds the tree and hands its root to bind, which resolves each child by id in field
 * order. The three step views are wrapped in their own binding classes through those classes' bind
 * methods, so callers reach the step contents through the nested bindings rather than through this
 * class. The instance then only holds these references and the RelativeLayout root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.ScrollViewCustom;

public final class DialogIdentificationOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field keeps the id's capital V. It is separate from loadingView and progressBar, which
     * are two more ProgressBar fields under their own ids.
     */
    @NonNull
    public final ProgressBar VerifyprogressBar;

    @NonNull
    public final TextViewCustom btnBack;

    /**
     * The two confirm containers have different layout types, ConstraintLayout here and
     * LinearLayout below, and bind sets no visibility on either.
     */
    @NonNull
    public final ConstraintLayout btnConfirmProgress;

    @NonNull
    public final LinearLayout btnConfirmStart;

    @NonNull
    public final LinearLayout layoutBtn;

    @NonNull
    public final LinearLayout layoutDialog;

    @NonNull
    public final ScrollViewCustom layoutScrollView;

    /**
     * These are nested bindings, not raw Views, so each step's children are reached through the
     * nested object's own fields.
     */
    @NonNull
    public final ViewIdentificationStep1Binding layoutStep1;

    @NonNull
    public final ViewIdentificationStep2Binding layoutStep2;

    @NonNull
    public final ViewIdentificationStep3Binding layoutStep3;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextViewCustom tvConfirmBtn;

    @NonNull
    public final TextView tvVerifyProgress;

    private DialogIdentificationOtpBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar VerifyprogressBar, @NonNull TextViewCustom btnBack,
            @NonNull ConstraintLayout btnConfirmProgress, @NonNull LinearLayout btnConfirmStart,
            @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutDialog,
            @NonNull ScrollViewCustom layoutScrollView, @NonNull ViewIdentificationStep1Binding layoutStep1,
            @NonNull ViewIdentificationStep2Binding layoutStep2,
            @NonNull ViewIdentificationStep3Binding layoutStep3, @NonNull ProgressBar loadingView,
            @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvConfirmBtn,
            @NonNull TextView tvVerifyProgress) {
        this.rootView = rootView;
        this.VerifyprogressBar = VerifyprogressBar;
        this.btnBack = btnBack;
        this.btnConfirmProgress = btnConfirmProgress;
        this.btnConfirmStart = btnConfirmStart;
        this.layoutBtn = layoutBtn;
        this.layoutDialog = layoutDialog;
        this.layoutScrollView = layoutScrollView;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.layoutStep3 = layoutStep3;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvVerifyProgress = tvVerifyProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIdentificationOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIdentificationOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the inflated root rather than the parent.
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_identification_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIdentificationOtpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks here to the throw below. Only the first missing view in this
        // order is named, and later views are never looked up.
        missingId: {
            id = R.id.VerifyprogressBar;
            ProgressBar VerifyprogressBar = ViewBindings.findChildViewById(rootView, id);
            if (VerifyprogressBar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_confirm_progress;
            ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmProgress == null) {
                break missingId;
            }

            id = R.id.btn_confirm_start;
            LinearLayout btnConfirmStart = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmStart == null) {
                break missingId;
            }

            id = R.id.layoutBtn;
            LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn == null) {
                break missingId;
            }

            id = R.id.layoutDialog;
            LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            id = R.id.layout_scroll_view;
            ScrollViewCustom layoutScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollView == null) {
                break missingId;
            }

            id = R.id.layout_step1;
            // The step is looked up as a plain View, since only its presence matters here. Typed
            // access comes from the nested binding built next.
            View layoutStep1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStep1 == null) {
                break missingId;
            }
            // The nested bind runs on the found view right away, so anything it requires is
            // checked before layout_step2 is looked up. An exception from it propagates straight
            // out of this method instead of producing this method's missing-view message.
            ViewIdentificationStep1Binding binding_layoutStep1 = ViewIdentificationStep1Binding.bind(layoutStep1);

            id = R.id.layout_step2;
            View layoutStep2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStep2 == null) {
                break missingId;
            }
            ViewIdentificationStep2Binding binding_layoutStep2 = ViewIdentificationStep2Binding.bind(layoutStep2);

            id = R.id.layout_step3;
            View layoutStep3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStep3 == null) {
                break missingId;
            }
            ViewIdentificationStep3Binding binding_layoutStep3 = ViewIdentificationStep3Binding.bind(layoutStep3);

            // This point is reached only after all three nested bindings were built, so a failure
            // in any step binding leaves the remaining ProgressBars and labels unchecked.
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm_btn;
            TextViewCustom tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmBtn == null) {
                break missingId;
            }

            id = R.id.tv_verify_progress;
            // This label is a plain TextView, not TextViewCustom like the others, and the
            // assignment cast follows that type.
            TextView tvVerifyProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyProgress == null) {
                break missingId;
            }

            // The nested bindings, not the raw step views, are passed in the constructor's
            // parameter order. The root is cast to RelativeLayout only here, after every lookup
            // has passed.
            return new DialogIdentificationOtpBinding((RelativeLayout) rootView, VerifyprogressBar,
                    btnBack, btnConfirmProgress, btnConfirmStart, layoutBtn, layoutDialog,
                    layoutScrollView, binding_layoutStep1, binding_layoutStep2, binding_layoutStep3,
                    loadingView, progressBar, tvConfirmBtn, tvVerifyProgress);
        }
        // id still holds the failed lookup, including a step id when the step view itself was
        // absent, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
