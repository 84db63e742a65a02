/*
 * Binds the fragment_pathway_information layout. The inflate overloads inflate it and hand the
 * root to bind, which resolves six child ids in order. bind either builds an instance holding the
 * two buttons, the bottom container, the detail list and two text views, or throws naming the
 * first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPathwayInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnEnroll;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextViewCustom tvDescriptionEnroll;

    @NonNull
    public final TextViewCustom tvWaiting;

    /**
     * Private; bind calls it only after each of its arguments has been checked against null.
     */
    private FragmentPathwayInformationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnEnroll, @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvDetail,
            @NonNull TextViewCustom tvDescriptionEnroll, @NonNull TextViewCustom tvWaiting) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEnroll = btnEnroll;
        this.layoutBottom = layoutBottom;
        this.rvDetail = rvDetail;
        this.tvDescriptionEnroll = tvDescriptionEnroll;
        this.tvWaiting = tvWaiting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPathwayInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPathwayInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned for bind;
        // when attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_pathway_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPathwayInformationBinding bind(@NonNull View rootView) {
        int id;
        // Each found view opens the next lookup; the first null drops control to the throw with id
        // naming that lookup.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btn_enroll;
                MaterialButton btnEnroll = ViewBindings.findChildViewById(rootView, id);
                if (btnEnroll != null) {
                    id = R.id.layout_bottom;
                    LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottom != null) {
                        id = R.id.rv_detail;
                        RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
                        if (rvDetail != null) {
                            id = R.id.tv_description_enroll;
                            TextViewCustom tvDescriptionEnroll = ViewBindings.findChildViewById(rootView, id);
                            if (tvDescriptionEnroll != null) {
                                id = R.id.tv_waiting;
                                TextViewCustom tvWaiting = ViewBindings.findChildViewById(rootView, id);
                                if (tvWaiting != null) {
                                    // Reached only after all six lookups succeed; the root is cast
                                    // to ConstraintLayout here, so another root type throws
                                    // ClassCastException.
                                    return new FragmentPathwayInformationBinding((ConstraintLayout) rootView, btnCancel,
                                            btnEnroll, layoutBottom, rvDetail, tvDescriptionEnroll, tvWaiting);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, without tv_waiting, id is R.id.tv_waiting and the message ends with its
        // resource name, id/tv_waiting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
