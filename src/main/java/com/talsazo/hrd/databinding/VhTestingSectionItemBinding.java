/*
 * Binds the vh_testing_section_item layout, a LinearLayout root with two required text views and
 * one plain View, to typed fields. Callers either inflate the layout or pass an existing view to
 * bind. bind looks up each child in turn and throws with the first missing id's resource name, so
 * no instance ever holds a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhTestingSectionItemBinding implements ViewBinding {
    @NonNull
    public final TextViewCustom tvSectionName;

    @NonNull
    public final TextViewCustom tvSectionNo;

    /**
     * Held as a plain View, so its concrete class in the layout does not matter to the lookup.
     */
    @NonNull
    public final View viewSectionSelected;

    @NonNull
    private final LinearLayout rootView;

    private VhTestingSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvSectionName,
            @NonNull TextViewCustom tvSectionNo, @NonNull View viewSectionSelected) {
        this.rootView = rootView;
        this.tvSectionName = tvSectionName;
        this.tvSectionNo = tvSectionNo;
        this.viewSectionSelected = viewSectionSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTestingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTestingSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_testing_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTestingSectionItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The checks go name, number, then selection marker. If tv_section_no and
        // view_section_selected were both missing, the break at tv_section_no means only that id
        // is reported.
        missingId: {
            id = R.id.tv_section_name;
            TextViewCustom tvSectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionName == null) {
                break missingId;
            }

            id = R.id.tv_section_no;
            TextViewCustom tvSectionNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionNo == null) {
                break missingId;
            }

            id = R.id.view_section_selected;
            View viewSectionSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSectionSelected == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast requires the root to be a LinearLayout.
            return new VhTestingSectionItemBinding((LinearLayout) rootView, tvSectionName, tvSectionNo,
                    viewSectionSelected);
        }
        // The id still holds the failed lookup's value and is turned into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
