/*
 * Binds a group profile layout with a ConstraintLayout root. It holds an upload frame, a main
 * group image, six numbered member images and a text view. inflate produces the views and passes
 * the root to bind. bind looks up all nine children by id in declaration order. It builds the
 * holder only when every lookup succeeds. Otherwise it leaves the block at the first failure and
 * throws a NullPointerException carrying that child's resource name, so each field of a returned
 * holder refers to a real view.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGroupProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnUploadImage;

    @NonNull
    public final ShapeableImageView imgGroupProfile;

    /**
     * The six numbered images are separate fields, each checked by its own lookup. None is
     * optional, so a layout missing, say, imgProfile6 cannot be bound at all.
     */
    @NonNull
    public final ShapeableImageView imgProfile1;

    @NonNull
    public final ShapeableImageView imgProfile2;

    @NonNull
    public final ShapeableImageView imgProfile3;

    @NonNull
    public final ShapeableImageView imgProfile4;

    @NonNull
    public final ShapeableImageView imgProfile5;

    @NonNull
    public final ShapeableImageView imgProfile6;

    /**
     * Only a reference to the text view is held; its text is set by the code that uses this
     * binding.
     */
    @NonNull
    public final TextViewCustom tvProfileText;

    @NonNull
    public static ViewGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller is responsible for placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root rather than the parent, which
        // bind needs. Attaching is then done only on request, and that requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.view_group_profile, parent, false);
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

    private ViewGroupProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnUploadImage, @NonNull ShapeableImageView imgGroupProfile,
            @NonNull ShapeableImageView imgProfile1, @NonNull ShapeableImageView imgProfile2,
            @NonNull ShapeableImageView imgProfile3, @NonNull ShapeableImageView imgProfile4,
            @NonNull ShapeableImageView imgProfile5, @NonNull ShapeableImageView imgProfile6,
            @NonNull TextViewCustom tvProfileText) {
        this.rootView = rootView;
        this.btnUploadImage = btnUploadImage;
        this.imgGroupProfile = imgGroupProfile;
        this.imgProfile1 = imgProfile1;
        this.imgProfile2 = imgProfile2;
        this.imgProfile3 = imgProfile3;
        this.imgProfile4 = imgProfile4;
        this.imgProfile5 = imgProfile5;
        this.imgProfile6 = imgProfile6;
        this.tvProfileText = tvProfileText;
    }

    @NonNull
    public static ViewGroupProfileBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // Lookup order matters for the error. btnUploadImage is checked first and
            // tvProfileText last, and the first absent id is the one reported.
            id = R.id.btnUploadImage;
            FrameLayout btnUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadImage == null) {
                break missingId;
            }

            id = R.id.imgGroupProfile;
            ShapeableImageView imgGroupProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupProfile == null) {
                break missingId;
            }

            // The numbered images are checked from 1 to 6. For example, if imgProfile1 through
            // imgProfile3 are found but imgProfile4 is not, id holds R.id.imgProfile4 when the
            // block exits, and imgProfile5, imgProfile6 and tvProfileText are never searched.
            id = R.id.imgProfile1;
            ShapeableImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile1 == null) {
                break missingId;
            }

            id = R.id.imgProfile2;
            ShapeableImageView imgProfile2 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile2 == null) {
                break missingId;
            }

            id = R.id.imgProfile3;
            ShapeableImageView imgProfile3 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile3 == null) {
                break missingId;
            }

            id = R.id.imgProfile4;
            ShapeableImageView imgProfile4 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile4 == null) {
                break missingId;
            }

            id = R.id.imgProfile5;
            ShapeableImageView imgProfile5 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile5 == null) {
                break missingId;
            }

            id = R.id.imgProfile6;
            ShapeableImageView imgProfile6 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile6 == null) {
                break missingId;
            }

            // This is the ninth and last lookup; reaching the constructor means all nine children
            // were found.
            id = R.id.tvProfileText;
            TextViewCustom tvProfileText = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileText == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ViewGroupProfileBinding((ConstraintLayout) rootView, btnUploadImage,
                    imgGroupProfile, imgProfile1, imgProfile2, imgProfile3, imgProfile4, imgProfile5,
                    imgProfile6, tvProfileText);
        }
        // Only a break reaches here. getResourceName turns the stored id into a package:id/entry
        // name, which is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
