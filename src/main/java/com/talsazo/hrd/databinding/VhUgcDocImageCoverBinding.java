/*
 * Declares the data-binding class for the vh_ugc_doc_image_cover layout: typed references to five
 * views plus two bindable variables, an upload-cover flag and an UgcMainResponse.ImageVideoList
 * item. The static inflate and bind methods pass this layout id to ViewDataBinding, which builds
 * the concrete binding. That concrete subclass implements the abstract setters, while the getters
 * here read the protected fields directly.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;

public abstract class VhUgcDocImageCoverBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout imgCoverLayout;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout layoutCheck;

    @NonNull
    public final LinearLayout layoutUpload;

    @NonNull
    public final TextViewCustom tvUpload;

    /**
     * A Boolean rather than a boolean, so it can be null, and null stays distinct from false for
     * any code reading it.
     */
    @Bindable
    protected Boolean mIsUploadCoverItem;

    @Bindable
    protected UgcMainResponse.ImageVideoList mItem;

    protected VhUgcDocImageCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout imgCoverLayout, ImageView imgIcon, LinearLayout layoutCheck, LinearLayout layoutUpload,
            TextViewCustom tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCoverLayout = imgCoverLayout;
        this.imgIcon = imgIcon;
        this.layoutCheck = layoutCheck;
        this.layoutUpload = layoutUpload;
        this.tvUpload = tvUpload;
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and when the views
     * refresh; getIsUploadCoverItem only reads the protected field.
     */
    public abstract void setIsUploadCoverItem(@Nullable Boolean isUploadCoverItem);

    @Nullable
    public Boolean getIsUploadCoverItem() {
        return mIsUploadCoverItem;
    }

    public abstract void setItem(@Nullable UgcMainResponse.ImageVideoList item);

    @Nullable
    public UgcMainResponse.ImageVideoList getItem() {
        return mItem;
    }

    @NonNull
    public static VhUgcDocImageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static VhUgcDocImageCoverBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static VhUgcDocImageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding cast to this type; root
        // supplies layout params and is attached to only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vh_ugc_doc_image_cover, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VhUgcDocImageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no root and attach false, so the inflated view is left detached with no parent
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vh_ugc_doc_image_cover, null, false, component);
    }

    public static VhUgcDocImageCoverBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static VhUgcDocImageCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout id, so it expects a view inflated
        // from vh_ugc_doc_image_cover; the result is cast to this class.
        return (VhUgcDocImageCoverBinding)bind(component, view, R.layout.vh_ugc_doc_image_cover);
    }
}
