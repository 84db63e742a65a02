/*
 * Binds a reply tab layout whose root is a ConstraintLayout and which holds a close button image,
 * a detail image and two text views. inflate creates the tree and passes its root to bind. bind
 * fetches the four children by id in a fixed order and constructs the holder only when every one
 * is present. Otherwise it throws a NullPointerException naming the first id it failed to find, so
 * no field of a returned holder is null.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatReplyTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only a reference to the image is held here; any click handling for closing is set by the
     * code that uses this binding.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ShapeableImageView imgDetail;

    @NonNull
    public final TextViewCustom tvDesc;

    @NonNull
    public final TextViewCustom tvTitle;

    @NonNull
    public static ViewChatReplyTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so layout params of the root come only
        // from defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReplyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root itself. The optional addView
        // then attaches it without changing what bind receives. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.view_chat_reply_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewChatReplyTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull ShapeableImageView imgDetail, @NonNull TextViewCustom tvDesc,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgDetail = imgDetail;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewChatReplyTabBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The order of checks decides what gets reported. With btnClose present but imgDetail
            // absent, the lookups stop there and tvDesc and tvTitle are never searched.
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imgDetail;
            ShapeableImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
            if (imgDetail == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // This is the last lookup; reaching past it means all four children were found.
            id = R.id.tvTitle;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root has to be a ConstraintLayout for this cast to succeed.
            return new ViewChatReplyTabBinding((ConstraintLayout) rootView, btnClose, imgDetail, tvDesc,
                    tvTitle);
        }
        // Reached only by a break. id holds the failed lookup's id, and getResourceName gives a
        // readable name such as one ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
