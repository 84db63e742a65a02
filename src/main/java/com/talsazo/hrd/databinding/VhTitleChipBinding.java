/*
 * Wraps the vh_title_chip layout, whose root is itself a TextViewCustom. The root and tvTitle are
 * therefore the same object, and no child lookup is needed.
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

public final class VhTitleChipBinding implements ViewBinding {
    @NonNull
    private final TextViewCustom rootView;

    @NonNull
    public final TextViewCustom tvTitle;

    private VhTitleChipBinding(@NonNull TextViewCustom rootView, @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextViewCustom getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTitleChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTitleChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_title_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTitleChipBinding bind(@NonNull View rootView) {
        // Without this check, a null would pass through both casts and yield a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields come from the same cast, so any root that is not a TextViewCustom throws
        // ClassCastException here, and text set on tvTitle changes the root.
        TextViewCustom tvTitle = (TextViewCustom) rootView;
        return new VhTitleChipBinding((TextViewCustom) rootView, tvTitle);
    }
}
