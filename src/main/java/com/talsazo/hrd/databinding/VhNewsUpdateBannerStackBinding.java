/*
 * Inflates or wraps a layout whose root is a LinearLayout and gives typed access to ten ImageView
 * and ten MaterialCardView children found by ID. Both inflate overloads end in bind, which also
 * accepts a view inflated elsewhere. bind returns an instance only after every child is found and
 * throws otherwise, so no field is ever null. The root is held twice, as rootView behind getRoot
 * and as the public layoutStack, and both refer to the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout file.
 */
public final class VhNewsUpdateBannerStackBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to LinearLayout, so a root of any other type fails there
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child found under R.id.img_1. Each img field pairs by number with a layout card field, and
     * none is set unless bind has found all twenty children.
     */
    @NonNull
    public final ImageView img1;

    /**
     * Comes right after img1, matching the lookup order in bind, where img_10 is tried before
     * img_2. If both are absent, img_10 is the one reported.
     */
    @NonNull
    public final ImageView img10;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView img6;

    @NonNull
    public final ImageView img7;

    @NonNull
    public final ImageView img8;

    @NonNull
    public final ImageView img9;

    /**
     * Cards are looked up only after all ten images, so a missing card is reported only when every
     * image is present.
     */
    @NonNull
    public final MaterialCardView layout1;

    @NonNull
    public final MaterialCardView layout10;

    @NonNull
    public final MaterialCardView layout2;

    @NonNull
    public final MaterialCardView layout3;

    @NonNull
    public final MaterialCardView layout4;

    @NonNull
    public final MaterialCardView layout5;

    @NonNull
    public final MaterialCardView layout6;

    @NonNull
    public final MaterialCardView layout7;

    @NonNull
    public final MaterialCardView layout8;

    @NonNull
    public final MaterialCardView layout9;

    /**
     * Same object as rootView. bind takes it by cast instead of searching for it, so it can never
     * be reported missing.
     */
    @NonNull
    public final LinearLayout layoutStack;

    /**
     * Private, so instances come only from bind. It stores the views as given without checks and
     * relies on bind to pass only found views.
     */
    private VhNewsUpdateBannerStackBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView img10, @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
            @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView img9,
            @NonNull MaterialCardView layout1, @NonNull MaterialCardView layout10,
            @NonNull MaterialCardView layout2, @NonNull MaterialCardView layout3,
            @NonNull MaterialCardView layout4, @NonNull MaterialCardView layout5,
            @NonNull MaterialCardView layout6, @NonNull MaterialCardView layout7,
            @NonNull MaterialCardView layout8, @NonNull MaterialCardView layout9,
            @NonNull LinearLayout layoutStack) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img10 = img10;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.img9 = img9;
        this.layout1 = layout1;
        this.layout10 = layout10;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.layoutStack = layoutStack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached until the caller adds getRoot somewhere.
     */
    @NonNull
    public static VhNewsUpdateBannerStackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies LayoutParams for the root during inflation. attachToParent
     * decides whether the root is also added to that parent. Passing true with a null parent makes
     * parent.addView throw NullPointerException.
     */
    @NonNull
    public static VhNewsUpdateBannerStackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root itself rather
        // than the parent, which bind needs in order to cast and search it.
        View root = inflater.inflate(R.layout.vh_news_update_banner_stack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is a separate search beneath rootView, and the twenty searches run in the fixed
     * order shown.
     */
    @NonNull
    public static VhNewsUpdateBannerStackBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Labeled block used as a jump target. A failed lookup breaks out with id still holding
        // the ID just tried. For example, if img_1 is found but img_10 is not, id is R.id.img_10
        // at the break.
        missingId: {
            id = R.id.img_1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img_10;
            ImageView img10 = ViewBindings.findChildViewById(rootView, id);
            if (img10 == null) {
                break missingId;
            }

            id = R.id.img_2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img_3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img_4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img_5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.img_6;
            ImageView img6 = ViewBindings.findChildViewById(rootView, id);
            if (img6 == null) {
                break missingId;
            }

            id = R.id.img_7;
            ImageView img7 = ViewBindings.findChildViewById(rootView, id);
            if (img7 == null) {
                break missingId;
            }

            id = R.id.img_8;
            ImageView img8 = ViewBindings.findChildViewById(rootView, id);
            if (img8 == null) {
                break missingId;
            }

            id = R.id.img_9;
            ImageView img9 = ViewBindings.findChildViewById(rootView, id);
            if (img9 == null) {
                break missingId;
            }

            id = R.id.layout_1;
            MaterialCardView layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_10;
            MaterialCardView layout10 = ViewBindings.findChildViewById(rootView, id);
            if (layout10 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            MaterialCardView layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            MaterialCardView layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_4;
            MaterialCardView layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout_5;
            MaterialCardView layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.layout_6;
            MaterialCardView layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = R.id.layout_7;
            MaterialCardView layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            id = R.id.layout_8;
            MaterialCardView layout8 = ViewBindings.findChildViewById(rootView, id);
            if (layout8 == null) {
                break missingId;
            }

            id = R.id.layout_9;
            MaterialCardView layout9 = ViewBindings.findChildViewById(rootView, id);
            if (layout9 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all twenty
            // lookups have succeeded, rather than taking the missing-ID path.
            LinearLayout layoutStack = (LinearLayout) rootView;

            // Arguments must follow the constructor's parameter order. Neighbouring parameters
            // share a type, so swapping two of them would still compile but bind the wrong views.
            return new VhNewsUpdateBannerStackBinding((LinearLayout) rootView, img1, img10, img2,
                    img3, img4, img5, img6, img7, img8, img9, layout1, layout10, layout2, layout3,
                    layout4, layout5, layout6, layout7, layout8, layout9, layoutStack);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
