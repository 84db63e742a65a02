/*
 * Binds a layout whose CardView root holds five required children: an icon TextViewCustom, an
 * ImageView, and three TextViewCustom views for date, description and name. inflate creates the
 * view, attaching it only on request, and then calls bind. bind finds each child by ID in the
 * order icon_not_read, img_item, tvDate, tvDesc, tvName. It either returns a complete instance or
 * throws for the first absent ID. The root is exposed only through getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file.
 */
public final class VhNewsUpdateItemFirstBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as TextViewCustom, so the generic result of findChildViewById is cast to that class. A
     * view of another class under icon_not_read fails with ClassCastException at that assignment.
     */
    @NonNull
    public final TextViewCustom iconNotRead;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvDesc;

    @NonNull
    public final TextViewCustom tvName;

    private VhNewsUpdateItemFirstBinding(@NonNull CardView rootView,
            @NonNull TextViewCustom iconNotRead, @NonNull ImageView imgItem,
            @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDesc,
            @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.iconNotRead = iconNotRead;
        this.imgItem = imgItem;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VhNewsUpdateItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateItemFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only provides LayoutParams here. Adding the root to it is a separate step
        // below.
        View root = inflater.inflate(R.layout.vh_news_update_item_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateItemFirstBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // Checked first. Because of this order, a layout missing both icon_not_read and tvName
            // reports icon_not_read.
            id = R.id.icon_not_read;
            TextViewCustom iconNotRead = ViewBindings.findChildViewById(rootView, id);
            if (iconNotRead == null) {
                break missingId;
            }

            id = R.id.img_item;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to CardView only after all five lookups succeed, so a missing child
            // is reported before a wrong root type.
            return new VhNewsUpdateItemFirstBinding((CardView) rootView, iconNotRead, imgItem,
                    tvDate, tvDesc, tvName);
        }
        // Reached only by a break, with id still set to the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
