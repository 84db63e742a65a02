/*
 * Binds the vh_assess_form_attachment layout: a ConstraintLayout root holding two further
 * ConstraintLayouts, two AppCompatImageViews and three TextViewCustom views, one of them stored as
 * btnUpload. An instance comes only from bind, called directly for a view that is already inflated
 * or through either inflate overload. bind finds the seven children in the order the fields are
 * declared and throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so one instance always points at the same views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhAssessFormAttachmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewCustom btnUpload;

    @NonNull
    public final ConstraintLayout clPreviewFile;

    @NonNull
    public final ConstraintLayout clUploadFile;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final TextViewCustom tvFileName;

    @NonNull
    public final TextViewCustom tvLimit;

    /**
     * Only bind calls this, and only once all seven children have been found.
     */
    private VhAssessFormAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewCustom btnUpload, @NonNull ConstraintLayout clPreviewFile,
            @NonNull ConstraintLayout clUploadFile, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivImage, @NonNull TextViewCustom tvFileName,
            @NonNull TextViewCustom tvLimit) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.clPreviewFile = clPreviewFile;
        this.clUploadFile = clUploadFile;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
        this.tvFileName = tvFileName;
        this.tvLimit = tvLimit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching; the root then has no
     * LayoutParams from a container.
     */
    @NonNull
    public static VhAssessFormAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhAssessFormAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to shape LayoutParams here; the separate addView keeps root
        // equal to the inflated ConstraintLayout that bind expects.
        View root = inflater.inflate(R.layout.vh_assess_form_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhAssessFormAttachmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from btn_upload to tv_limit and stop at the first null. Because id is
        // reassigned before each search, the break carries that id out of the block. If only
        // tv_file_name is absent, the first five succeed and the message names tv_file_name.
        missingId: {
            id = R.id.btn_upload;
            TextViewCustom btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.cl_preview_file;
            ConstraintLayout clPreviewFile = ViewBindings.findChildViewById(rootView, id);
            if (clPreviewFile == null) {
                break missingId;
            }

            id = R.id.cl_upload_file;
            ConstraintLayout clUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (clUploadFile == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextViewCustom tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_limit;
            TextViewCustom tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // though every child was found.
            return new VhAssessFormAttachmentBinding((ConstraintLayout) rootView, btnUpload,
                    clPreviewFile, clUploadFile, ivDelete, ivImage, tvFileName, tvLimit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
