/*
 * Holds typed references to the views of the activity_insert_link_media layout, so callers reach
 * each view through a field instead of repeated lookups. Both inflate methods inflate that layout
 * and end in bind, and bind can also be called on a tree that is already inflated. bind looks up
 * each required child by id in a fixed order and throws on the first one it cannot find. A
 * returned instance therefore has every field set. The included bar layout is wrapped in its own
 * LayoutBarBinding and reached through layoutBar.
 */
package com.talsazo.hrd.databinding;

import com.talsazo.commo.databinding.LayoutBarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and is assigned once by the private constructor, which only bind calls,
 * after all its lookups have succeeded.
 */
public final class ActivityInsertLinkMediaBinding implements ViewBinding {
    /**
     * This is the view passed to bind. bind casts it to ConstraintLayout, so a tree with a
     * different root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnSubmit;

    /**
     * Bound from the id btn_uplpad. The field name follows that id exactly as it is spelled.
     */
    @NonNull
    public final LinearLayout btnUplpad;

    @NonNull
    public final EditTextCustom edtContent;

    @NonNull
    public final EditTextCustom edtEmbed;

    @NonNull
    public final EditTextCustom edtHeight;

    @NonNull
    public final EditTextCustom edtUrl;

    @NonNull
    public final EditTextCustom edtWidth;

    @NonNull
    public final ShapeableImageView imgBtnCreate;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ShapeableImageView imgSelect;

    /**
     * Holds the nested binding of the included layout, not its raw View, so the included views are
     * reached through this object's own fields.
     */
    @NonNull
    public final LayoutBarBinding layoutBar;

    @NonNull
    public final CardView layoutbtnSubmit;

    @NonNull
    public final TextViewCustom tvContent;

    @NonNull
    public final TextViewCustom tvEmbed;

    @NonNull
    public final TextViewCustom tvErrorEmbed;

    @NonNull
    public final TextViewCustom tvErrorImage;

    /**
     * Bound from the id tv_error_URL. That id keeps its upper-case part, and the field name
     * mirrors it.
     */
    @NonNull
    public final TextViewCustom tvErrorURL;

    @NonNull
    public final TextViewCustom tvHeight;

    @NonNull
    public final TextViewCustom tvSubmit;

    @NonNull
    public final TextViewCustom tvUpload;

    @NonNull
    public final TextViewCustom tvUrl;

    @NonNull
    public final TextViewCustom tvWidth;

    @NonNull
    public final ConstraintLayout viewEmbed;

    @NonNull
    public final ConstraintLayout viewImage;

    @NonNull
    public final ConstraintLayout viewLink;

    /**
     * Private so that instances come only from bind. Arguments arrive in the same order as the
     * fields are declared.
     */
    private ActivityInsertLinkMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnSubmit, @NonNull LinearLayout btnUplpad,
            @NonNull EditTextCustom edtContent, @NonNull EditTextCustom edtEmbed,
            @NonNull EditTextCustom edtHeight, @NonNull EditTextCustom edtUrl,
            @NonNull EditTextCustom edtWidth, @NonNull ShapeableImageView imgBtnCreate,
            @NonNull ImageView imgIcon, @NonNull ShapeableImageView imgSelect,
            @NonNull LayoutBarBinding layoutBar, @NonNull CardView layoutbtnSubmit,
            @NonNull TextViewCustom tvContent, @NonNull TextViewCustom tvEmbed,
            @NonNull TextViewCustom tvErrorEmbed, @NonNull TextViewCustom tvErrorImage,
            @NonNull TextViewCustom tvErrorURL, @NonNull TextViewCustom tvHeight,
            @NonNull TextViewCustom tvSubmit, @NonNull TextViewCustom tvUpload,
            @NonNull TextViewCustom tvUrl, @NonNull TextViewCustom tvWidth,
            @NonNull ConstraintLayout viewEmbed, @NonNull ConstraintLayout viewImage,
            @NonNull ConstraintLayout viewLink) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.btnUplpad = btnUplpad;
        this.edtContent = edtContent;
        this.edtEmbed = edtEmbed;
        this.edtHeight = edtHeight;
        this.edtUrl = edtUrl;
        this.edtWidth = edtWidth;
        this.imgBtnCreate = imgBtnCreate;
        this.imgIcon = imgIcon;
        this.imgSelect = imgSelect;
        this.layoutBar = layoutBar;
        this.layoutbtnSubmit = layoutbtnSubmit;
        this.tvContent = tvContent;
        this.tvEmbed = tvEmbed;
        this.tvErrorEmbed = tvErrorEmbed;
        this.tvErrorImage = tvErrorImage;
        this.tvErrorURL = tvErrorURL;
        this.tvHeight = tvHeight;
        this.tvSubmit = tvSubmit;
        this.tvUpload = tvUpload;
        this.tvUrl = tvUrl;
        this.tvWidth = tvWidth;
        this.viewEmbed = viewEmbed;
        this.viewImage = viewImage;
        this.viewLink = viewLink;
    }

    /**
     * Returns the exact view given to bind, typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-based layout parameters and is attached
     * nowhere. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityInsertLinkMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used to build the root's layout parameters, and attaching is done as a separate
     * step. When attachToParent is true, parent must not be null, because addView is then called
     * on it.
     */
    @NonNull
    public static ActivityInsertLinkMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that the inflater returns the inflated root itself rather than
        // parent. bind needs that root.
        View root = inflater.inflate(R.layout.activity_insert_link_media, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws, the view stays added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child under rootView and returns a binding, or throws
     * NullPointerException naming the first id not found. rootView must be this layout's root,
     * because the final step casts it to ConstraintLayout.
     */
    @NonNull
    public static ActivityInsertLinkMediaBinding bind(@NonNull View rootView) {
        // Set before each search, so that after a break it still holds the id of the view that was
        // missing.
        int id;
        // Labeled block: any failed lookup breaks out to the error code below and skips the
        // constructor call. Only the final return leaves the block normally.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches the views beneath rootView but skips rootView itself, and
            // it returns null for an absent id. A view of another class under the id fails with
            // ClassCastException at this assignment.
            LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btn_uplpad;
            LinearLayout btnUplpad = ViewBindings.findChildViewById(rootView, id);
            if (btnUplpad == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditTextCustom edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.edt_embed;
            EditTextCustom edtEmbed = ViewBindings.findChildViewById(rootView, id);
            if (edtEmbed == null) {
                break missingId;
            }

            id = R.id.edt_height;
            EditTextCustom edtHeight = ViewBindings.findChildViewById(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edt_url;
            EditTextCustom edtUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtUrl == null) {
                break missingId;
            }

            id = R.id.edt_width;
            EditTextCustom edtWidth = ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.img_btn_create;
            ShapeableImageView imgBtnCreate = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnCreate == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_select;
            ShapeableImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            // Looked up as a plain View, then wrapped by LayoutBarBinding.bind, so the constructor
            // receives the nested binding rather than the view.
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so LayoutBarBinding.bind is never handed null.
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layoutbtn_submit;
            CardView layoutbtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutbtnSubmit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_embed;
            TextViewCustom tvEmbed = ViewBindings.findChildViewById(rootView, id);
            if (tvEmbed == null) {
                break missingId;
            }

            id = R.id.tv_error_embed;
            TextViewCustom tvErrorEmbed = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorEmbed == null) {
                break missingId;
            }

            id = R.id.tv_error_image;
            TextViewCustom tvErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorImage == null) {
                break missingId;
            }

            id = R.id.tv_error_URL;
            TextViewCustom tvErrorURL = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorURL == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextViewCustom tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextViewCustom tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.tv_width;
            TextViewCustom tvWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvWidth == null) {
                break missingId;
            }

            id = R.id.view_embed;
            ConstraintLayout viewEmbed = ViewBindings.findChildViewById(rootView, id);
            if (viewEmbed == null) {
                break missingId;
            }

            id = R.id.view_image;
            ConstraintLayout viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            id = R.id.view_link;
            ConstraintLayout viewLink = ViewBindings.findChildViewById(rootView, id);
            if (viewLink == null) {
                break missingId;
            }

            // Reached only when all 25 lookups have succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityInsertLinkMediaBinding((ConstraintLayout) rootView, btnSubmit,
                    btnUplpad, edtContent, edtEmbed, edtHeight, edtUrl, edtWidth, imgBtnCreate,
                    imgIcon, imgSelect, binding_layoutBar, layoutbtnSubmit, tvContent, tvEmbed,
                    tvErrorEmbed, tvErrorImage, tvErrorURL, tvHeight, tvSubmit, tvUpload, tvUrl,
                    tvWidth, viewEmbed, viewImage, viewLink);
        }
        // Turns the int id into its full resource name. For example, if edt_url is absent, the six
        // lookups before it succeed, id is left at R.id.edt_url, and the name ends in id/edt_url.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull return. The message is the
        // fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
