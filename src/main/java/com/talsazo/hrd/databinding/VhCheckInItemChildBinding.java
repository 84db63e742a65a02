/*
 * Binds the vh_check_in_item_child layout: a LinearLayout root holding two images, a nested
 * LinearLayout and three TextViewCustom views for date, name and time. inflate produces the tree
 * and defers to bind, which resolves the six children one by one. bind constructs the binding only
 * after every child is found.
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

public final class VhCheckInItemChildBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgCheckInChild;
    public final ImageView imgTimeChildren;
    /**
     * layoutTime is a LinearLayout found below the root; the other five views are also looked up
     * from rootView, not from layoutTime.
     */
    public final LinearLayout layoutTime;
    public final TextViewCustom tvDateChild;
    public final TextViewCustom tvNameChild;
    public final TextViewCustom tvTimeChild;

    /**
     * Detached inflate with no parent, leaving the root without container layout params.
     */
    public static VhCheckInItemChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhCheckInItemChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the explicit addView below attaches only when
        // asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.vh_check_in_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private VhCheckInItemChildBinding(LinearLayout rootView, ImageView imgCheckInChild, ImageView imgTimeChildren, LinearLayout layoutTime, TextViewCustom tvDateChild, TextViewCustom tvNameChild, TextViewCustom tvTimeChild) {
        this.rootView = rootView;
        this.imgCheckInChild = imgCheckInChild;
        this.imgTimeChildren = imgTimeChildren;
        this.layoutTime = layoutTime;
        this.tvDateChild = tvDateChild;
        this.tvNameChild = tvNameChild;
        this.tvTimeChild = tvTimeChild;
    }

    public static VhCheckInItemChildBinding bind(View rootView) {
        // Each later lookup runs only if this one and all earlier ones succeeded, and the
        // reassignments leave id on the first missing view. For example, an absent layoutTime
        // reports R.id.layoutTime, and tvDateChild onward are not searched.
        int id = R.id.imgCheckInChild;
        ImageView imgCheckInChild = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgCheckInChild != null) {
            id = R.id.imgTimeChildren;
            ImageView imgTimeChildren = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTimeChildren != null) {
                id = R.id.layoutTime;
                LinearLayout layoutTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutTime != null) {
                    id = R.id.tvDateChild;
                    TextViewCustom tvDateChild = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                    if (tvDateChild != null) {
                        id = R.id.tvNameChild;
                        TextViewCustom tvNameChild = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                        if (tvNameChild != null) {
                            id = R.id.tvTimeChild;
                            TextViewCustom tvTimeChild = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                            if (tvTimeChild != null) {
                                // Only reached with all six views non-null; the cast demands a
                                // LinearLayout root.
                                return new VhCheckInItemChildBinding((LinearLayout) rootView, imgCheckInChild, imgTimeChildren, layoutTime, tvDateChild, tvNameChild, tvTimeChild);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
