/*
 * Holds references to the children of the reply layout, whose root is a ConstraintLayout,
 * including a nested binding over an included sub-layout. inflate builds the view tree and passes
 * its root to bind. bind resolves twelve views by id in declaration order, then finds the
 * viewEnroll view and wraps it with ViewChatActivityBinding.bind, and only after that constructs
 * the holder. The first id that cannot be found stops the lookups and is reported by resource name
 * in a NullPointerException, so a partly filled holder is never returned.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imgGif;

    @NonNull
    public final ShapeableImageView imgPreview;

    @NonNull
    public final ShapeableImageView imgPreviewFilter;

    @NonNull
    public final ImageView imgSticker;

    @NonNull
    public final FrameLayout layoutEnroll;

    @NonNull
    public final TextViewCustom tvOtherError;

    @NonNull
    public final TextViewCustom tvOtherFileReply;

    @NonNull
    public final TextViewCustom tvOtherTextReply;

    @NonNull
    public final TextViewCustom tvReply;

    @NonNull
    public final TextViewCustom tvSelfError;

    @NonNull
    public final TextViewCustom tvSelfFileReply;

    @NonNull
    public final TextViewCustom tvSelfTextReply;

    /**
     * This field is not a view but a binding built over the view with id viewEnroll. Its children
     * are reached through this binding's own fields, and its root through getRoot.
     */
    @NonNull
    public final ViewChatActivityBinding viewEnroll;

    @NonNull
    public static ViewChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add the returned root to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than the parent, which
        // is what bind needs. When attachToParent is true, the root is added by hand, so parent
        // must be non-null then.
        View root = inflater.inflate(R.layout.view_chat_reply, parent, false);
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

    private ViewChatReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imgGif, @NonNull ShapeableImageView imgPreview,
            @NonNull ShapeableImageView imgPreviewFilter, @NonNull ImageView imgSticker,
            @NonNull FrameLayout layoutEnroll, @NonNull TextViewCustom tvOtherError,
            @NonNull TextViewCustom tvOtherFileReply, @NonNull TextViewCustom tvOtherTextReply,
            @NonNull TextViewCustom tvReply, @NonNull TextViewCustom tvSelfError,
            @NonNull TextViewCustom tvSelfFileReply, @NonNull TextViewCustom tvSelfTextReply,
            @NonNull ViewChatActivityBinding viewEnroll) {
        this.rootView = rootView;
        this.imgGif = imgGif;
        this.imgPreview = imgPreview;
        this.imgPreviewFilter = imgPreviewFilter;
        this.imgSticker = imgSticker;
        this.layoutEnroll = layoutEnroll;
        this.tvOtherError = tvOtherError;
        this.tvOtherFileReply = tvOtherFileReply;
        this.tvOtherTextReply = tvOtherTextReply;
        this.tvReply = tvReply;
        this.tvSelfError = tvSelfError;
        this.tvSelfFileReply = tvSelfFileReply;
        this.tvSelfTextReply = tvSelfTextReply;
        this.viewEnroll = viewEnroll;
    }

    @NonNull
    public static ViewChatReplyBinding bind(@NonNull View rootView) {
        // Holds the plain View found for viewEnroll. The field stores the binding built from it,
        // not the view itself.
        View viewEnroll;
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first absent id. For example, if
            // imgGif and imgPreview are found but imgPreviewFilter is not, id still equals
            // R.id.imgPreviewFilter when the block exits, and that name is reported.
            id = R.id.imgGif;
            ShapeableImageView imgGif = ViewBindings.findChildViewById(rootView, id);
            if (imgGif == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.imgPreviewFilter;
            ShapeableImageView imgPreviewFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewFilter == null) {
                break missingId;
            }

            id = R.id.imgSticker;
            ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgSticker == null) {
                break missingId;
            }

            // layoutEnroll and viewEnroll are separate ids, each looked up and checked on its own.
            id = R.id.layoutEnroll;
            FrameLayout layoutEnroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnroll == null) {
                break missingId;
            }

            id = R.id.tvOtherError;
            TextViewCustom tvOtherError = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherError == null) {
                break missingId;
            }

            id = R.id.tvOtherFileReply;
            TextViewCustom tvOtherFileReply = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherFileReply == null) {
                break missingId;
            }

            id = R.id.tvOtherTextReply;
            TextViewCustom tvOtherTextReply = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTextReply == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextViewCustom tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tvSelfError;
            TextViewCustom tvSelfError = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfError == null) {
                break missingId;
            }

            id = R.id.tvSelfFileReply;
            TextViewCustom tvSelfFileReply = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfFileReply == null) {
                break missingId;
            }

            id = R.id.tvSelfTextReply;
            TextViewCustom tvSelfTextReply = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfTextReply == null) {
                break missingId;
            }

            // This is the last lookup. It runs only after all twelve views before it were found.
            id = R.id.viewEnroll;
            viewEnroll = ViewBindings.findChildViewById(rootView, id);
            if (viewEnroll == null) {
                break missingId;
            }

            // Any exception from the nested bind comes from ViewChatActivityBinding and propagates
            // directly; it does not pass through this method's missingId path below.
            ViewChatActivityBinding binding = ViewChatActivityBinding.bind(viewEnroll);

            // The cast needs the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ViewChatReplyBinding((ConstraintLayout) rootView, imgGif, imgPreview,
                    imgPreviewFilter, imgSticker, layoutEnroll, tvOtherError, tvOtherFileReply,
                    tvOtherTextReply, tvReply, tvSelfError, tvSelfFileReply, tvSelfTextReply,
                    binding);
        }
        // Only the break statements lead here, so id names the absent view. getResourceName turns
        // it into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
