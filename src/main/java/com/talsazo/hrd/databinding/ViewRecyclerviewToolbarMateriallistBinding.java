/*
 * Turns one inflated layout into an object with typed, final references to its views: a toolbar
 * include, a RecyclerView, a loading view, and several no-item and no-result views under a
 * LinearLayout root. Callers either call inflate, which inflates the layout resource and passes
 * its root to bind, or call bind on a view they already hold. bind looks up every required child
 * by id in a fixed order and builds the object only once all of them are found. The first missing
 * view stops it with a NullPointerException that names its resource. The two included layouts are
 * stored as their own binding objects, not as raw views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewToolbarMateriallistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final TextViewCustom btnHandleNoItem;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final ImageView imgNoItem;

    /**
     * A nested binding over the included toolbar, not a plain View; the views inside the include
     * are reached through its fields.
     */
    @NonNull
    public final ViewToolbarBinding includeToolBar;

    @NonNull
    public final ConstraintLayout layoutBtnNoItem;

    @NonNull
    public final LinearLayout layoutNoContent;

    @NonNull
    public final LinearLayoutCompat layoutNoItem;

    @NonNull
    public final EmptyView loadingView;

    /**
     * The same object that getRoot() returns, since bind fills both from the one root view it
     * casts.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextViewCustom tvNoItemTitle;

    @NonNull
    public final TextViewCustom tvNoItemTitle2;

    @NonNull
    public final ViewNoResultBinding viewNoResult;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ViewRecyclerviewToolbarMateriallistBinding(@NonNull LinearLayout rootView_,
            @NonNull TextViewCustom btnHandleNoItem, @NonNull ConstraintLayout frameLayout,
            @NonNull ImageView imgNoItem, @NonNull ViewToolbarBinding includeToolBar,
            @NonNull ConstraintLayout layoutBtnNoItem, @NonNull LinearLayout layoutNoContent,
            @NonNull LinearLayoutCompat layoutNoItem, @NonNull EmptyView loadingView,
            @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
            @NonNull TextViewCustom tvNoItemTitle, @NonNull TextViewCustom tvNoItemTitle2,
            @NonNull ViewNoResultBinding viewNoResult) {
        this.rootView_ = rootView_;
        this.btnHandleNoItem = btnHandleNoItem;
        this.frameLayout = frameLayout;
        this.imgNoItem = imgNoItem;
        this.includeToolBar = includeToolBar;
        this.layoutBtnNoItem = layoutBtnNoItem;
        this.layoutNoContent = layoutNoContent;
        this.layoutNoItem = layoutNoItem;
        this.loadingView = loadingView;
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.tvNoItemTitle = tvNoItemTitle;
        this.tvNoItemTitle2 = tvNoItemTitle2;
        this.viewNoResult = viewNoResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ViewRecyclerviewToolbarMateriallistBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, no parent is used to build layout params and nothing is attached, so
        // the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRecyclerviewToolbarMateriallistBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater build layout params
        // from parent without adding the view. Attaching is done by hand below, so bind always
        // gets the layout's own root and never parent.
        View root = inflater.inflate(R.layout.view_recyclerview_toolbar_materiallist, parent, false);
        // A precondition: attachToParent true needs a non-null parent, because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRecyclerviewToolbarMateriallistBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is set before each lookup, so when a lookup returns null and the block is left, id
        // still holds that view's resource. Only the first missing view in this order is reported;
        // if img_no_item and rv_item are both absent, the message names img_no_item.
        missingId: {
            id = R.id.btn_handle_no_item;
            // If a view with this id exists but is another class, this assignment fails with
            // ClassCastException, not with the missing-view error.
            TextViewCustom btnHandleNoItem = ViewBindings.findChildViewById(rootView, id);
            if (btnHandleNoItem == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.img_no_item;
            ImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
            if (imgNoItem == null) {
                break missingId;
            }

            id = R.id.include_tool_bar;
            View includeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolBar == null) {
                break missingId;
            }
            // Only the include's root is checked here. The views inside it are resolved by
            // ViewToolbarBinding.bind over that root.
            ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

            id = R.id.layout_btn_no_item;
            ConstraintLayout layoutBtnNoItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnNoItem == null) {
                break missingId;
            }

            id = R.id.layout_no_content;
            LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoContent == null) {
                break missingId;
            }

            id = R.id.layout_no_Item;
            LinearLayoutCompat layoutNoItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoItem == null) {
                break missingId;
            }

            id = R.id.loading_view;
            EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout. This runs only
            // after the first eight lookups have succeeded.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_no_item_title;
            TextViewCustom tvNoItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_item_title2;
            TextViewCustom tvNoItemTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemTitle2 == null) {
                break missingId;
            }

            id = R.id.view_no_result;
            View viewNoResult = ViewBindings.findChildViewById(rootView, id);
            if (viewNoResult == null) {
                break missingId;
            }
            // Like the toolbar, the no-result include is wrapped in its own binding over the found
            // view.
            ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

            // The first argument and rootView_ are the same root cast twice, filling both the
            // private backing field and the public rootView field.
            return new ViewRecyclerviewToolbarMateriallistBinding((LinearLayout) rootView,
                    btnHandleNoItem, frameLayout, imgNoItem, binding_includeToolBar,
                    layoutBtnNoItem, layoutNoContent, layoutNoItem, loadingView, rootView_, rvItem,
                    tvNoItemTitle, tvNoItemTitle2, binding_viewNoResult);
        }
        // getResourceName gives the full "package:type/entry" name, so the message shows which
        // layout id is absent rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
