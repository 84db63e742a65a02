/*
 * Binds a layout whose root is itself a single TextViewCustom, so bind does no ID lookup and just
 * casts the root it is given.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestLocationItemBinding implements ViewBinding {
    @NonNull
    private final TextViewCustom rootView;

    @NonNull
    public final TextViewCustom text1;

    private VhLearningRequestLocationItemBinding(@NonNull TextViewCustom rootView,
            @NonNull TextViewCustom text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextViewCustom getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the text view detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attaching, the addView below runs on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.vh_learning_request_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLearningRequestLocationItemBinding bind(@NonNull View rootView) {
        // With no children to search, the only check on the input is that rootView is non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 is the root itself after a cast, so rootView and text1 are one object; a root of
        // any other type throws a ClassCastException here.
        TextViewCustom text1 = (TextViewCustom) rootView;

        return new VhLearningRequestLocationItemBinding((TextViewCustom) rootView, text1);
    }
}
