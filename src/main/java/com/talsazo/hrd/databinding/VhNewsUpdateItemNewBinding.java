/*
 * Binds a CardView-rooted layout with an icon TextViewCustom, an ImageView and three
 * TextViewCustom children for date, description and name. It also exposes layoutCard, which is the
 * root itself. Both inflate overloads end in bind. bind searches the five children by ID and takes
 * layoutCard from the root between the second and third lookups. A returned instance has every
 * field set; otherwise bind throws naming the first absent ID.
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
public final class VhNewsUpdateItemNewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextViewCustom iconNotRead;

    @NonNull
    public final ImageView imgItem;

    /**
     * Same CardView as rootView, so changes made through layoutCard or through getRoot affect one
     * view.
     */
    @NonNull
    public final CardView layoutCard;

    @NonNull
    public final TextViewCustom tvDate;

    @NonNull
    public final TextViewCustom tvDesc;

    @NonNull
    public final TextViewCustom tvName;

    private VhNewsUpdateItemNewBinding(@NonNull CardView rootView,
            @NonNull TextViewCustom iconNotRead, @NonNull ImageView imgItem,
            @NonNull CardView layoutCard, @NonNull TextViewCustom tvDate,
            @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.iconNotRead = iconNotRead;
        this.imgItem = imgItem;
        this.layoutCard = layoutCard;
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
    public static VhNewsUpdateItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_news_update_item_new, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateItemNewBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // First lookup. If icon_not_read is absent, no other child or the root type is
            // examined.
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

            // This cast sits between the lookups. A wrong root type only surfaces if icon_not_read
            // and img_item were both found, and then as ClassCastException rather than the
            // missing-ID message.
            CardView layoutCard = (CardView) rootView;

            // Checked after the root cast. For example, a CardView root lacking both tvDate and
            // tvName reports tvDate.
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

            // The root is passed twice, once as rootView and once as layoutCard, so both fields
            // alias one view.
            return new VhNewsUpdateItemNewBinding((CardView) rootView, iconNotRead, imgItem,
                    layoutCard, tvDate, tvDesc, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
