/*
 * Binds the vh_tag_material layout to typed fields: a LinearLayout root with two nested
 * LinearLayouts, a FlexboxLayout from the flexbox library and three text views, all required.
 * Inflation and lookup follow one path, from inflate to bind to the private constructor. bind
 * throws instead of returning a partial binding, so every public field is non-null on any instance
 * it returns.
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
import com.google.android.flexbox.FlexboxLayout;

public final class VhTagMaterialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutFilter;

    /**
     * Typed as FlexboxLayout, so if the layout puts a different view class under layout_item_tag,
     * bind fails with ClassCastException at that assignment rather than with the missing-view
     * error.
     */
    @NonNull
    public final FlexboxLayout layoutItemTag;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final TextViewCustom tvFilterName;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvRelateName;

    @NonNull
    private final LinearLayout rootView;

    private VhTagMaterialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFilter,
            @NonNull FlexboxLayout layoutItemTag, @NonNull LinearLayout layoutTag,
            @NonNull TextViewCustom tvFilterName, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvRelateName) {
        this.rootView = rootView;
        this.layoutFilter = layoutFilter;
        this.layoutItemTag = layoutItemTag;
        this.layoutTag = layoutTag;
        this.tvFilterName = tvFilterName;
        this.tvName = tvName;
        this.tvRelateName = tvRelateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTagMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTagMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; it is attached by hand below, and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_tag_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTagMaterialBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Lookups run in field order, and the id is set before each search. If tv_filter_name and
        // tv_relate_name were both absent, the checks would stop at tv_filter_name, and only that
        // name would reach the message.
        missingId: {
            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layout_item_tag;
            FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTag == null) {
                break missingId;
            }

            id = R.id.layout_tag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.tv_filter_name;
            TextViewCustom tvFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_relate_name;
            TextViewCustom tvRelateName = ViewBindings.findChildViewById(rootView, id);
            if (tvRelateName == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast requires the layout root to be
            // a LinearLayout.
            return new VhTagMaterialBinding((LinearLayout) rootView, layoutFilter, layoutItemTag, layoutTag,
                    tvFilterName, tvName, tvRelateName);
        }
        // The numeric id left by the break becomes its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
