/*
 * Binds a layout whose LinearLayout root holds a RecyclerView and a TextViewCustom title. inflate
 * creates the view and calls bind. bind finds rv_item and then tvTitle, and throws naming the
 * first one missing, so a returned instance always has both. The RecyclerView is handed back as
 * found, and nothing here sets an adapter or layout manager on it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file.
 */
public final class VhNewsUpdateItemPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Located by R.id.rv_item. A view of another class under that ID fails the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextViewCustom tvTitle;

    private VhNewsUpdateItemPinBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhNewsUpdateItemPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateItemPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root itself. Any attaching to parent
        // happens afterwards.
        View root = inflater.inflate(R.layout.vh_news_update_item_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateItemPinBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // rv_item is searched first, so a layout missing both children reports rv_item.
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after both lookups succeed.
            return new VhNewsUpdateItemPinBinding((LinearLayout) rootView, rvItem, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
