/*
 * Binds the vh_select_playlist_item_list layout, whose root must be a ConstraintLayout, to six
 * typed child views: a check box, two images, a card container and two custom text views. inflate
 * creates the tree and passes its root to bind. bind resolves each child in field order, stops at
 * the first id it cannot find and throws with that view's resource name. Otherwise it returns a
 * binding whose fields never change.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSelectPlaylistItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBoxPlaylist;

    @NonNull
    public final ImageView icContent;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final CardView layoutImage;

    @NonNull
    public final TextViewCustom tvContent;

    @NonNull
    public final TextViewCustom tvName;

    /**
     * Private, so instances are made only by bind after every lookup has returned a view.
     */
    private VhSelectPlaylistItemListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBoxPlaylist, @NonNull ImageView icContent,
            @NonNull ImageView imgItem, @NonNull CardView layoutImage,
            @NonNull TextViewCustom tvContent, @NonNull TextViewCustom tvName) {
        this.rootView = rootView;
        this.checkBoxPlaylist = checkBoxPlaylist;
        this.icContent = icContent;
        this.imgItem = imgItem;
        this.layoutImage = layoutImage;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSelectPlaylistItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSelectPlaylistItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for the root's layout params. Attaching is done
        // separately below, and only when requested.
        View root = inflater.inflate(R.layout.vh_select_playlist_item_list, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSelectPlaylistItemListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Example: if layoutImage is missing, checkBoxPlaylist, icContent and imgItem resolve,
        // then id is set to R.id.layoutImage. That lookup returns null, and the break carries the
        // id to the error below; tvContent and tvName are never looked up.
        missingId: {
            id = R.id.checkBoxPlaylist;
            CheckBox checkBoxPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPlaylist == null) {
                break missingId;
            }

            id = R.id.icContent;
            ImageView icContent = ViewBindings.findChildViewById(rootView, id);
            if (icContent == null) {
                break missingId;
            }

            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast relies on the layout root being a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new VhSelectPlaylistItemListBinding((ConstraintLayout) rootView, checkBoxPlaylist,
                    icContent, imgItem, layoutImage, tvContent, tvName);
        }
        // The resource name, not the raw integer id, goes into the message so the absent view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
