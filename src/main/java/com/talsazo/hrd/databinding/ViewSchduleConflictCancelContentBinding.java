/*
 * Binds a layout whose root is a NestedScrollView to eleven typed view fields: two bottom buttons,
 * a checkbox container, a remark input with its title, question and optional marker, a header
 * block, a total label and a RecyclerView. inflate inflates the layout resource and passes its
 * root to bind, or bind is called on an existing view. bind checks each child in a fixed order and
 * creates the object only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. The fields are final, so one binding refers to one inflated tree for its
 * lifetime.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewSchduleConflictCancelContentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextViewCustom btnBottom;

    @NonNull
    public final TextViewCustom btnBottomCancel;

    /**
     * A plain LinearLayout, not a typed checkbox group. Any checkboxes inside it are not bound
     * here and must be reached through this container.
     */
    @NonNull
    public final LinearLayout checkBoxGroup;

    /**
     * The only editable field in this binding, where the cancel remark text is entered.
     */
    @NonNull
    public final EditTextCustom edtCancelRemark;

    @NonNull
    public final TextViewCustom iconOptional;

    @NonNull
    public final LinearLayout layoutHeaderName;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextViewCustom tvRemarkQuestion;

    @NonNull
    public final TextViewCustom tvSubHeader;

    @NonNull
    public final TextViewCustom tvTitleRemark;

    @NonNull
    public final TextViewCustom tvTotal;

    /**
     * Private; bind is the only route that creates instances, and it runs only once every view has
     * been found.
     */
    private ViewSchduleConflictCancelContentBinding(@NonNull NestedScrollView rootView,
            @NonNull TextViewCustom btnBottom, @NonNull TextViewCustom btnBottomCancel,
            @NonNull LinearLayout checkBoxGroup, @NonNull EditTextCustom edtCancelRemark,
            @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutHeaderName,
            @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvRemarkQuestion,
            @NonNull TextViewCustom tvSubHeader, @NonNull TextViewCustom tvTitleRemark,
            @NonNull TextViewCustom tvTotal) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.btnBottomCancel = btnBottomCancel;
        this.checkBoxGroup = checkBoxGroup;
        this.edtCancelRemark = edtCancelRemark;
        this.iconOptional = iconOptional;
        this.layoutHeaderName = layoutHeaderName;
        this.rvItem = rvItem;
        this.tvRemarkQuestion = tvRemarkQuestion;
        this.tvSubHeader = tvSubHeader;
        this.tvTitleRemark = tvTitleRemark;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSchduleConflictCancelContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and attachToParent false, so the result is
        // not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSchduleConflictCancelContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params keeps the return value as the layout root; the
        // manual attach below then adds it to parent when asked.
        View root = inflater.inflate(R.layout.view_schdule_conflict_cancel_content, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSchduleConflictCancelContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step sets id before searching, so after a break id names the first view, in this
        // order, that was not found.
        missingId: {
            id = R.id.btn_bottom;
            TextViewCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.btn_bottom_cancel;
            TextViewCustom btnBottomCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnBottomCancel == null) {
                break missingId;
            }

            // This id is written in camelCase, unlike the others, and is looked up by that exact
            // name.
            id = R.id.checkBoxGroup;
            LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxGroup == null) {
                break missingId;
            }

            id = R.id.edt_cancel_remark;
            // A view with this id of another class makes this assignment throw ClassCastException
            // instead of reaching the missing-view error.
            EditTextCustom edtCancelRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtCancelRemark == null) {
                break missingId;
            }

            id = R.id.icon_optional;
            TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
            if (iconOptional == null) {
                break missingId;
            }

            id = R.id.layout_header_name;
            LinearLayout layoutHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderName == null) {
                break missingId;
            }

            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_remark_question;
            TextViewCustom tvRemarkQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkQuestion == null) {
                break missingId;
            }

            id = R.id.tv_sub_header;
            TextViewCustom tvSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeader == null) {
                break missingId;
            }

            id = R.id.tv_title_remark;
            TextViewCustom tvTitleRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRemark == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Casting the root to NestedScrollView throws ClassCastException if the layout root is
            // another type. The cast runs only after all eleven children are found.
            return new ViewSchduleConflictCancelContentBinding((NestedScrollView) rootView, btnBottom,
                    btnBottomCancel, checkBoxGroup, edtCancelRemark, iconOptional, layoutHeaderName,
                    rvItem, tvRemarkQuestion, tvSubHeader, tvTitleRemark, tvTotal);
        }
        // The resource name gives a readable "package:type/entry" string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
