/*
 * Binds the vh_setting_menu layout: a ConstraintLayout root with nine required children, among
 * them a nested ConstraintLayout, three images, a SwitchCompat, three custom text views and a
 * plain View. inflate builds the tree and passes the root to bind. bind resolves the children in
 * field order and throws on the first one absent, naming it by resource name. The resulting fields
 * are final, so callers read and configure the same views for the binding's lifetime.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSettingMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conBack;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextViewCustom tvBadge;

    @NonNull
    public final TextViewCustom tvMenu;

    @NonNull
    public final TextViewCustom tvSubTitle;

    /**
     * Typed only as View, so a widget of any class with this id satisfies bind.
     */
    @NonNull
    public final View view4;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private VhSettingMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conBack, @NonNull ImageView imgArrow,
            @NonNull ImageView imgMenu, @NonNull ImageView imgSelected,
            @NonNull SwitchCompat switchControl, @NonNull TextViewCustom tvBadge,
            @NonNull TextViewCustom tvMenu, @NonNull TextViewCustom tvSubTitle,
            @NonNull View view4) {
        this.rootView = rootView;
        this.conBack = conBack;
        this.imgArrow = imgArrow;
        this.imgMenu = imgMenu;
        this.imgSelected = imgSelected;
        this.switchControl = switchControl;
        this.tvBadge = tvBadge;
        this.tvMenu = tvMenu;
        this.tvSubTitle = tvSubTitle;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is inflated standalone, without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root while false keeps it detached; attachment
        // happens only through addView below.
        View root = inflater.inflate(R.layout.vh_setting_menu, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSettingMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Example: for a layout without switchControl, conBack through imgSelected resolve, then
        // id is set to R.id.switchControl, the lookup returns null and the block is left. tvBadge
        // and the later views are never looked up.
        missingId: {
            id = R.id.conBack;
            ConstraintLayout conBack = ViewBindings.findChildViewById(rootView, id);
            if (conBack == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.switchControl;
            // The lookup's return type is inferred from this variable, so a view with this id that
            // is not a SwitchCompat fails with ClassCastException at this assignment instead of
            // reaching the null check.
            SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextViewCustom tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tvMenu;
            TextViewCustom tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new VhSettingMenuBinding((ConstraintLayout) rootView, conBack, imgArrow, imgMenu,
                    imgSelected, switchControl, tvBadge, tvMenu, tvSubTitle, view4);
        }
        // The resource name rather than the integer id goes into the message so the missing view
        // can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
