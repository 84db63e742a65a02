/*
 * Binds the public-request header layout, rooted at a LinearLayout, to typed fields for its cover
 * image, content-provider block and text views. Both inflate methods end in bind. Bind looks up
 * each required child by id in order and builds the binding only once all are found, so the fields
 * are never null. A missing child makes bind throw with that view's resource name in the message.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestHeaderBinding implements ViewBinding {
    /**
     * Root returned by getRoot, the same object as the public rootView field.
     */
    private final LinearLayout rootView_;

    public final ImageView imgCover;

    public final LinearLayout layoutContentProvider;

    /**
     * Exposes the root publicly. Bind sets it by casting the root rather than by an id lookup.
     */
    public final LinearLayout rootView;

    public final TextViewCustom tvCategory;

    public final TextViewCustom tvContentProvider;

    public final TextViewCustom tvContentProviderName;

    public final TextViewCustom tvId;

    public final TextViewCustom tvName;

    public final TextViewCustom tvProvider;

    /**
     * Private, and bind calls it only after every lookup has succeeded.
     */
    private VhPublicRequestHeaderBinding(
            LinearLayout rootView_,

            ImageView imgCover,

            LinearLayout layoutContentProvider,

            LinearLayout rootView,

            TextViewCustom tvCategory,

            TextViewCustom tvContentProvider,

            TextViewCustom tvContentProviderName,

            TextViewCustom tvId,

            TextViewCustom tvName,

            TextViewCustom tvProvider) {
        this.rootView_ = rootView_;
        this.imgCover = imgCover;
        this.layoutContentProvider = layoutContentProvider;
        this.rootView = rootView;
        this.tvCategory = tvCategory;
        this.tvContentProvider = tvContentProvider;
        this.tvContentProviderName = tvContentProviderName;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvProvider = tvProvider;
    }

    public static VhPublicRequestHeaderBinding inflate(
            LayoutInflater inflater) {
        // No parent is given, so the header's layout parameters are not resolved and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true the parent must be non-null, since addView is called on it. Inflation
     * itself always passes false, so root is the header view rather than the parent.
     */
    public static VhPublicRequestHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.vh_public_request_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first miss, so the exception names the
     * earliest absent id. For example, if img_cover and tv_name are both gone, only img_cover is
     * reported.
     */
    public static VhPublicRequestHeaderBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.img_cover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.layout_content_provider;
            LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentProvider == null) {
                break missingId;
            }

            // Casting instead of searching means a root that is not a LinearLayout raises
            // ClassCastException here, after img_cover and layout_content_provider have already
            // been found.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.tv_category;
            TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_content_provider;
            TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvContentProvider == null) {
                break missingId;
            }

            id = R.id.tv_content_provider_name;
            TextViewCustom tvContentProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvContentProviderName == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_provider;
            TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvProvider == null) {
                break missingId;
            }

            return new VhPublicRequestHeaderBinding((LinearLayout) rootView, imgCover, layoutContentProvider,
                                            rootView1, tvCategory, tvContentProvider, tvContentProviderName,
                                            tvId, tvName, tvProvider);
        }
        // Reached only by break, with id holding the failed lookup. The resource name makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root typed as LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }
}
