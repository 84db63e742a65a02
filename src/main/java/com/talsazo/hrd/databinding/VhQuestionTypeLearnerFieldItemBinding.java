/*
 * Builds a typed view holder over the vh_question_type_learner_field_item layout, the largest
 * binding here, with twenty-five required children under a LinearLayout root. inflate always
 * delegates to bind, which resolves each child by ID in a fixed order, keeps them in local
 * variables and builds the object only once every one has been found. The three EditTextCustom
 * fields are the only editable widgets, and the LinearLayout fields are containers the caller can
 * show, hide or fill. If any lookup fails, the views found so far are discarded and a
 * NullPointerException names the first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuestionTypeLearnerFieldItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as a LinearLayout; the root
     * itself is never searched for by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two ImageView fields are plain image views. Any click handling is attached by the
     * caller, since the binding sets no listeners.
     */
    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnDescription;

    /**
     * The three EditTextCustom inputs at edt_clothes, edt_pocket and edt_room. The binding holds
     * only the views, not their text, so reading or validating values is left to the caller.
     */
    @NonNull
    public final EditTextCustom edtClothes;

    @NonNull
    public final EditTextCustom edtPocket;

    @NonNull
    public final EditTextCustom edtRoom;

    /**
     * Typed as CircleImageView, a third-party ImageView subclass. A plain ImageView at img_profile
     * would fail the cast in bind.
     */
    @NonNull
    public final CircleImageView imgProfile;

    /**
     * The field keeps the spelling layoutAccomodation to match R.id.layout_accomodation in bind,
     * and the two must change together.
     */
    @NonNull
    public final LinearLayout layoutAccomodation;

    @NonNull
    public final LinearLayout layoutAllowance;

    @NonNull
    public final LinearLayout layoutApparel;

    /**
     * Seven LinearLayout containers in total. bind checks that each exists and has that type, but
     * not how they are nested.
     */
    @NonNull
    public final LinearLayout layoutClothes;

    @NonNull
    public final LinearLayout layoutMoreInput;

    @NonNull
    public final LinearLayout layoutPocket;

    @NonNull
    public final LinearLayout layoutRoom;

    @NonNull
    public final TextViewCustom tvClothesTitle;

    /**
     * Three separate currency labels, one per input row. Each must be present even if the caller
     * leaves it empty.
     */
    @NonNull
    public final TextViewCustom tvCurrencyClothes;

    @NonNull
    public final TextViewCustom tvCurrencyPocket;

    @NonNull
    public final TextViewCustom tvCurrencyRoom;

    /**
     * tvEmail, tvId and tvName share their IDs with the learner item binding. Lookups are scoped
     * to this root, so the two layouts do not clash.
     */
    @NonNull
    public final TextViewCustom tvEmail;

    @NonNull
    public final TextViewCustom tvId;

    @NonNull
    public final TextViewCustom tvName;

    @NonNull
    public final TextViewCustom tvPocketTitle;

    @NonNull
    public final TextViewCustom tvPocketTitlePerday;

    @NonNull
    public final TextViewCustom tvRoomTitle;

    @NonNull
    public final TextViewCustom tvRoomTitlePerday;

    /**
     * Declared as plain View, so any view type at view_line is accepted and only its absence can
     * fail bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, taking twenty-six arguments: the root plus one per child, in declaration order.
     * Only bind supplies them, so each is already non-null.
     */
    private VhQuestionTypeLearnerFieldItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnDelete, @NonNull ImageView btnDescription,
            @NonNull EditTextCustom edtClothes, @NonNull EditTextCustom edtPocket,
            @NonNull EditTextCustom edtRoom, @NonNull CircleImageView imgProfile,
            @NonNull LinearLayout layoutAccomodation, @NonNull LinearLayout layoutAllowance,
            @NonNull LinearLayout layoutApparel, @NonNull LinearLayout layoutClothes,
            @NonNull LinearLayout layoutMoreInput, @NonNull LinearLayout layoutPocket,
            @NonNull LinearLayout layoutRoom, @NonNull TextViewCustom tvClothesTitle,
            @NonNull TextViewCustom tvCurrencyClothes, @NonNull TextViewCustom tvCurrencyPocket,
            @NonNull TextViewCustom tvCurrencyRoom, @NonNull TextViewCustom tvEmail,
            @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName,
            @NonNull TextViewCustom tvPocketTitle, @NonNull TextViewCustom tvPocketTitlePerday,
            @NonNull TextViewCustom tvRoomTitle, @NonNull TextViewCustom tvRoomTitlePerday,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnDescription = btnDescription;
        this.edtClothes = edtClothes;
        this.edtPocket = edtPocket;
        this.edtRoom = edtRoom;
        this.imgProfile = imgProfile;
        this.layoutAccomodation = layoutAccomodation;
        this.layoutAllowance = layoutAllowance;
        this.layoutApparel = layoutApparel;
        this.layoutClothes = layoutClothes;
        this.layoutMoreInput = layoutMoreInput;
        this.layoutPocket = layoutPocket;
        this.layoutRoom = layoutRoom;
        this.tvClothesTitle = tvClothesTitle;
        this.tvCurrencyClothes = tvCurrencyClothes;
        this.tvCurrencyPocket = tvCurrencyPocket;
        this.tvCurrencyRoom = tvCurrencyRoom;
        this.tvEmail = tvEmail;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvPocketTitle = tvPocketTitle;
        this.tvPocketTitlePerday = tvPocketTitlePerday;
        this.tvRoomTitle = tvRoomTitle;
        this.tvRoomTitlePerday = tvRoomTitlePerday;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets it generate layout params for the root
        // LinearLayout. A separate addView attaches it, and that step requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_question_type_learner_field_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhQuestionTypeLearnerFieldItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is written before each of the twenty-five lookups, so a break always leaves it
            // holding the failing ID.
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_description;
            ImageView btnDescription = ViewBindings.findChildViewById(rootView, id);
            if (btnDescription == null) {
                break missingId;
            }

            id = R.id.edt_clothes;
            // The generic result is cast to EditTextCustom at assignment. A plain EditText at
            // edt_clothes would throw ClassCastException here instead of reaching the missing-ID
            // path.
            EditTextCustom edtClothes = ViewBindings.findChildViewById(rootView, id);
            if (edtClothes == null) {
                break missingId;
            }

            id = R.id.edt_pocket;
            EditTextCustom edtPocket = ViewBindings.findChildViewById(rootView, id);
            if (edtPocket == null) {
                break missingId;
            }

            id = R.id.edt_room;
            EditTextCustom edtRoom = ViewBindings.findChildViewById(rootView, id);
            if (edtRoom == null) {
                break missingId;
            }

            id = R.id.img_profile;
            // If img_profile is absent, btn_delete through edt_room have already been found, but
            // they are dropped when the block exits.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            // The lookup order follows the ID names, so the reported view is the first missing one
            // in this sequence, not in the layout's own order.
            id = R.id.layout_accomodation;
            LinearLayout layoutAccomodation = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccomodation == null) {
                break missingId;
            }

            id = R.id.layout_allowance;
            LinearLayout layoutAllowance = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllowance == null) {
                break missingId;
            }

            id = R.id.layout_apparel;
            LinearLayout layoutApparel = ViewBindings.findChildViewById(rootView, id);
            if (layoutApparel == null) {
                break missingId;
            }

            id = R.id.layout_clothes;
            LinearLayout layoutClothes = ViewBindings.findChildViewById(rootView, id);
            if (layoutClothes == null) {
                break missingId;
            }

            id = R.id.layout_more_input;
            LinearLayout layoutMoreInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreInput == null) {
                break missingId;
            }

            id = R.id.layout_pocket;
            LinearLayout layoutPocket = ViewBindings.findChildViewById(rootView, id);
            if (layoutPocket == null) {
                break missingId;
            }

            id = R.id.layout_room;
            LinearLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoom == null) {
                break missingId;
            }

            id = R.id.tv_clothes_title;
            TextViewCustom tvClothesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClothesTitle == null) {
                break missingId;
            }

            id = R.id.tv_currency_clothes;
            TextViewCustom tvCurrencyClothes = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyClothes == null) {
                break missingId;
            }

            id = R.id.tv_currency_pocket;
            TextViewCustom tvCurrencyPocket = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyPocket == null) {
                break missingId;
            }

            id = R.id.tv_currency_room;
            TextViewCustom tvCurrencyRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyRoom == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pocket_title;
            TextViewCustom tvPocketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPocketTitle == null) {
                break missingId;
            }

            id = R.id.tv_pocket_title_perday;
            TextViewCustom tvPocketTitlePerday = ViewBindings.findChildViewById(rootView, id);
            if (tvPocketTitlePerday == null) {
                break missingId;
            }

            id = R.id.tv_room_title;
            TextViewCustom tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTitle == null) {
                break missingId;
            }

            id = R.id.tv_room_title_perday;
            TextViewCustom tvRoomTitlePerday = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTitlePerday == null) {
                break missingId;
            }

            id = R.id.view_line;
            // This lookup accepts any View subclass, so it can only fail if no view with this ID
            // exists under rootView.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The cast to LinearLayout throws
            // ClassCastException if the layout's root was changed to another type.
            return new VhQuestionTypeLearnerFieldItemBinding((LinearLayout) rootView, btnDelete,
                    btnDescription, edtClothes, edtPocket, edtRoom, imgProfile, layoutAccomodation,
                    layoutAllowance, layoutApparel, layoutClothes, layoutMoreInput, layoutPocket,
                    layoutRoom, tvClothesTitle, tvCurrencyClothes, tvCurrencyPocket, tvCurrencyRoom,
                    tvEmail, tvId, tvName, tvPocketTitle, tvPocketTitlePerday, tvRoomTitle,
                    tvRoomTitlePerday, viewLine);
        }
        // Turns the numeric id into its full resource name, so the message shows which entry is
        // missing. For example, a missing tv_room_title_perday is reported with its full ID name.
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins the fixed prefix and the name. Throwing here means bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
