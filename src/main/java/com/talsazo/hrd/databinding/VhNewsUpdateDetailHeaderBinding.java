/*
 * Wraps a layout with a LinearLayout root and two TextViewCustom children, tvDate and tvName.
 * inflate builds the view and passes it to bind. bind checks the two text views in that order and
 * throws naming the first one absent. linHeaderDetail and getRoot return the same LinearLayout,
 * which is taken from the root rather than searched for.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file.
 */
public final class VhNewsUpdateDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so it needs no lookup and is never reported missing.
     */
    @NonNull
    public final LinearLayout linHeaderDetail;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvName;

    private VhNewsUpdateDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linHeaderDetail, @NonNull TextViewCustom tvDate,
            @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.linHeaderDetail = linHeaderDetail;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhNewsUpdateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_news_update_detail_header, parent, false);
        // Only valid with a non-null parent. The add happens after inflation, so the root keeps
        // the LayoutParams produced from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateDetailHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails here with
            // ClassCastException before any ID is checked.
            LinearLayout linHeaderDetail = (LinearLayout) rootView;

            // tvDate is checked before tvName, so if both are absent the message names tvDate.
            id = R.id.tvDate;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new VhNewsUpdateDetailHeaderBinding((LinearLayout) rootView, linHeaderDetail,
                    tvDate, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
