/*
 * Binds the vh_check_in_item_header layout: a LinearLayout root with an expand image, check-in and
 * time images, a nested LinearLayout and TextViewCustom views for start date, name and time.
 * inflate builds the tree and passes it to bind, which requires all seven children. On success
 * bind returns a binding holding them as public final fields; otherwise it throws with the first
 * missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhCheckInItemHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * btnExpand is bound as an ImageView; this class attaches no click handling to it.
     */
    public final ImageView btnExpand;
    public final ImageView imgCheckIn;
    public final ImageView imgTime;
    /**
     * layoutTime uses the same id name as the child layout's field, but it resolves within this
     * layout's own tree, since bind searches only under the given rootView.
     */
    public final LinearLayout layoutTime;
    public final TextViewCustom tvDateStart;
    public final TextViewCustom tvName;
    public final TextViewCustom tvTime;

    /**
     * No parent, so the row is returned detached and without parent-derived layout params.
     */
    public static VhCheckInItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhCheckInItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets addView below decide attachment; true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.vh_check_in_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private VhCheckInItemHeaderBinding(LinearLayout rootView, ImageView btnExpand, ImageView imgCheckIn, ImageView imgTime, LinearLayout layoutTime, TextViewCustom tvDateStart, TextViewCustom tvName, TextViewCustom tvTime) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.imgCheckIn = imgCheckIn;
        this.imgTime = imgTime;
        this.layoutTime = layoutTime;
        this.tvDateStart = tvDateStart;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public static VhCheckInItemHeaderBinding bind(View rootView) {
        // id tracks the lookup in progress, and the nested checks stop at the first null. For
        // example, a missing imgTime leaves id as R.id.imgTime and the message names it, with the
        // four later views unsearched.
        int id = R.id.btnExpand;
        ImageView btnExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnExpand != null) {
            id = R.id.imgCheckIn;
            ImageView imgCheckIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckIn != null) {
                id = R.id.imgTime;
                ImageView imgTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgTime != null) {
                    id = R.id.layoutTime;
                    LinearLayout layoutTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutTime != null) {
                        id = R.id.tvDateStart;
                        TextViewCustom tvDateStart = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                        if (tvDateStart != null) {
                            id = R.id.tvName;
                            TextViewCustom tvName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                id = R.id.tvTime;
                                TextViewCustom tvTime = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                                if (tvTime != null) {
                                    // All seven views were found here; the cast requires the root
                                    // to be a LinearLayout.
                                    return new VhCheckInItemHeaderBinding((LinearLayout) rootView, btnExpand, imgCheckIn, imgTime, layoutTime, tvDateStart, tvName, tvTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throwing as NullPointerException means no partially filled binding escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
