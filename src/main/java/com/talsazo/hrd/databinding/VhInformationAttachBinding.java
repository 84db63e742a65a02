/*
 * Wraps the views of the vh_information_attach layout in typed final fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by ID in a fixed order,
 * casts it and passes the results to the private constructor. It stops at the first ID it cannot
 * find and throws an exception that names that ID.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhInformationAttachBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonCustom btnSeeMore;

    @NonNull
    public final LinearLayout layoutMaterial;

    @NonNull
    public final LinearLayout layoutRootView;

    @NonNull
    public final TextViewCustom tvInfo;

    @NonNull
    public final TextViewCustom tvTitle;

    @NonNull
    public static VhInformationAttachBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the caller must add getRoot() to a parent itself; with z true viewGroup must be
     * non-null because it is dereferenced directly.
     */
    @NonNull
    public static VhInformationAttachBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent only lets the root get matching layout parameters. attachToRoot stays
        // false so inflate returns the inflated root, which bind needs, and not the parent.
        View inflate = layoutInflater.inflate(R.layout.vh_information_attach, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private VhInformationAttachBinding(@NonNull LinearLayout linearLayout, @NonNull ButtonCustom buttonCustom, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextViewCustom textViewCustom, @NonNull TextViewCustom textViewCustom2) {
        this.rootView = linearLayout;
        this.btnSeeMore = buttonCustom;
        this.layoutMaterial = linearLayout2;
        this.layoutRootView = linearLayout3;
        this.tvInfo = textViewCustom;
        this.tvTitle = textViewCustom2;
    }

    @NonNull
    public static VhInformationAttachBinding bind(@NonNull View view) {
        int i = R.id.btnSeeMore;
        ButtonCustom buttonCustom = (ButtonCustom) ViewBindings.findChildViewById(view, i);
        if (buttonCustom != null) {
            i = R.id.layoutMaterial;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The layout root is cast, not looked up. A root that is not a LinearLayout fails
                // with ClassCastException, not with the missing-view exception.
                LinearLayout linearLayout2 = (LinearLayout) view;
                i = R.id.tvInfo;
                TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                if (textViewCustom != null) {
                    i = R.id.tvTitle;
                    TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                    if (textViewCustom2 != null) {
                        // The same root is passed twice, so getRoot() and layoutRootView return
                        // one and the same LinearLayout.
                        return new VhInformationAttachBinding(linearLayout2, buttonCustom, linearLayout, linearLayout2, textViewCustom, textViewCustom2);
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null. If tvInfo is absent, for example, the
        // message ends with that ID's full resource name, of the form package:id/tvInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
