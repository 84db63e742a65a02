/*
 * Binds a CardView-rooted layout with an ImageView and two TextViewCustom children for date and
 * name, and exposes the root a second time as layoutCard. Either inflate overload produces the
 * view and hands it to bind. bind looks up img_item_pin, tvDate and tvName in that order. It
 * returns only when all three exist and otherwise throws with the name of the first absent ID.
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
public final class VhNewsUpdateItemPinItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgItemPin;

    /**
     * Same object as rootView. It is taken by cast rather than searched for, so it never triggers
     * the missing-ID error.
     */
    @NonNull
    public final CardView layoutCard;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvName;

    private VhNewsUpdateItemPinItemBinding(@NonNull CardView rootView,
            @NonNull ImageView imgItemPin, @NonNull CardView layoutCard, @NonNull TextViewCustom tvDate,
            @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.imgItemPin = imgItemPin;
        this.layoutCard = layoutCard;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VhNewsUpdateItemPinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateItemPinItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned unattached, because attachToRoot is false. Attaching is
        // left to the attachToParent check below.
        View root = inflater.inflate(R.layout.vh_news_update_item_pin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateItemPinItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // Checked first, so a layout missing img_item_pin reports it even if the other
            // children are also absent.
            id = R.id.img_item_pin;
            ImageView imgItemPin = ViewBindings.findChildViewById(rootView, id);
            if (imgItemPin == null) {
                break missingId;
            }

            // Runs after the img_item_pin lookup, so a root that is not a CardView raises
            // ClassCastException only when that image was found.
            CardView layoutCard = (CardView) rootView;

            id = R.id.tvDate;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Checked last. A layout that has tvDate but lacks tvName reports tvName.
            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView and layoutCard receive the same view, so both fields alias the root.
            return new VhNewsUpdateItemPinItemBinding((CardView) rootView, imgItemPin, layoutCard,
                    tvDate, tvName);
        }
        // id holds the ID tried at the break, and getResourceName renders it as package:type/name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
