/*
 * Holds the title text child of a tab layout whose root is a LinearLayout. inflate creates the
 * view and passes it to bind. bind either returns a holder with that child or throws, naming the
 * child's id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommoTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvTabTitle;

    @NonNull
    public static ViewCommoTabBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching; the caller adds the returned root where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommoTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from returning the parent, so bind receives the inflated root.
        // A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.view_commo_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewCommoTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom tvTabTitle) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
    }

    @NonNull
    public static ViewCommoTabBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.tvTabTitle;
            // With one lookup, any failure reports tvTabTitle.
            TextViewCustom tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout for the cast.
            return new ViewCommoTabBinding((LinearLayout) rootView, tvTabTitle);
        }
        // Builds the message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
