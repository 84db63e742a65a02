/*
 * Binds the views of the approval result item layout to typed fields, so callers can reach each
 * button, status image, sub-layout and text view without doing their own lookups. Both inflate
 * methods end in bind. Bind looks up every required child by id in a fixed order and checks each
 * result, and only then calls the private constructor. So every instance holds non-null references
 * to all its public view fields plus the root, and these stay fixed for its lifetime. If the
 * layout lacks any of these ids, bind throws rather than return a partial binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestApprovalResultItemBinding
        implements ViewBinding {
    /**
     * Root view returned by getRoot. It is the same object as the public rootView field, because
     * both are set from the view given to bind.
     */
    private final ConstraintLayout rootView_;

    public final TextViewCustom btnApprove;

    public final ImageView btnInfo;

    public final TextViewCustom btnReject;

    public final ImageView icStatus;

    public final ImageView imgStatus;

    public final LinearLayout layoutApprove;

    public final RelativeLayout layoutButtonApprove;

    public final LinearLayout layoutCountDate;

    public final LinearLayout layoutDate;

    public final LinearLayout layoutEtc;

    public final LinearLayout layoutNote;

    public final LinearLayout layoutResult;

    public final ImageView layoutStatus;

    public final View lineBottom;

    public final View lineTop;

    /**
     * Public handle on the root itself, not a child. Bind sets it by casting the root rather than
     * by an id lookup, so it can never cause the missing-view error.
     */
    public final ConstraintLayout rootView;

    public final TextViewCustom tvAlready;

    public final TextViewCustom tvApprover;

    public final TextViewCustom tvApproverTitle;

    public final TextViewCustom tvCountDate;

    public final TextViewCustom tvCountDateTitle;

    public final TextViewCustom tvDate;

    public final TextViewCustom tvDateTitle;

    public final TextViewCustom tvNote;

    public final TextViewCustom tvNoteTitle;

    public final TextViewCustom tvResultTitle;

    public final TextViewCustom tvTag;

    /**
     * Private so that bind is the only way to build an instance. Bind calls it only after every
     * lookup has returned non-null, which is what lets callers use the fields without null checks.
     */
    private VhPublicRequestApprovalResultItemBinding(
            ConstraintLayout rootView_,

            TextViewCustom btnApprove,

            ImageView btnInfo,

            TextViewCustom btnReject,

            ImageView icStatus,

            ImageView imgStatus,

            LinearLayout layoutApprove,

            RelativeLayout layoutButtonApprove,

            LinearLayout layoutCountDate,

            LinearLayout layoutDate,

            LinearLayout layoutEtc,

            LinearLayout layoutNote,

            LinearLayout layoutResult,

            ImageView layoutStatus,

            View lineBottom,

            View lineTop,

            ConstraintLayout rootView,

            TextViewCustom tvAlready,

            TextViewCustom tvApprover,

            TextViewCustom tvApproverTitle,

            TextViewCustom tvCountDate,

            TextViewCustom tvCountDateTitle,

            TextViewCustom tvDate,

            TextViewCustom tvDateTitle,

            TextViewCustom tvNote,

            TextViewCustom tvNoteTitle,

            TextViewCustom tvResultTitle,

            TextViewCustom tvTag) {
        this.rootView_ = rootView_;
        this.btnApprove = btnApprove;
        this.btnInfo = btnInfo;
        this.btnReject = btnReject;
        this.icStatus = icStatus;
        this.imgStatus = imgStatus;
        this.layoutApprove = layoutApprove;
        this.layoutButtonApprove = layoutButtonApprove;
        this.layoutCountDate = layoutCountDate;
        this.layoutDate = layoutDate;
        this.layoutEtc = layoutEtc;
        this.layoutNote = layoutNote;
        this.layoutResult = layoutResult;
        this.layoutStatus = layoutStatus;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.rootView = rootView;
        this.tvAlready = tvAlready;
        this.tvApprover = tvApprover;
        this.tvApproverTitle = tvApproverTitle;
        this.tvCountDate = tvCountDate;
        this.tvCountDateTitle = tvCountDateTitle;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvNote = tvNote;
        this.tvNoteTitle = tvNoteTitle;
        this.tvResultTitle = tvResultTitle;
        this.tvTag = tvTag;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and the view is left unattached.
     */
    public static VhPublicRequestApprovalResultItemBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true the parent must be non-null, because addView is then called on it
     * directly.
     */
    public static VhPublicRequestApprovalResultItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflation always passes false here, so the inflater returns the item root rather than
        // the parent. When attachToRoot is set, the root is added to parent by hand afterwards,
        // which keeps root pointing at the view that bind expects.
        View root = inflater.inflate(R.layout.vh_public_request_approval_result_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // Bind runs after any addView, so if a view is missing the exception is thrown while root
        // is already attached to parent.
        return bind(root);
    }

    /**
     * Looks up each child by id under rootView in a fixed order and returns a binding only if all
     * are found. For example, if both btn_info and tv_tag were absent, the search stops at
     * btn_info and the exception names that id, because the later lookups never run.
     */
    public static VhPublicRequestApprovalResultItemBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Id is overwritten before each lookup, so after a break it holds exactly the id that
            // was just searched for and not found.
            id = R.id.btn_approve;
            TextViewCustom btnApprove = ViewBindings.findChildViewById(rootView, id);
            if (btnApprove == null) {
                break missingId;
            }

            id = R.id.btn_info;
            ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            TextViewCustom btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.ic_status;
            ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
            if (icStatus == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.layout_approve;
            LinearLayout layoutApprove = ViewBindings.findChildViewById(rootView, id);
            if (layoutApprove == null) {
                break missingId;
            }

            id = R.id.layout_button_approve;
            RelativeLayout layoutButtonApprove = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonApprove == null) {
                break missingId;
            }

            id = R.id.layout_count_date;
            LinearLayout layoutCountDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountDate == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.layout_etc;
            LinearLayout layoutEtc = ViewBindings.findChildViewById(rootView, id);
            if (layoutEtc == null) {
                break missingId;
            }

            id = R.id.layout_note;
            LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
            if (layoutNote == null) {
                break missingId;
            }

            id = R.id.layout_result;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.layout_status;
            ImageView layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            // The assignment inside the call sets id before the lookup, just like the separate
            // assignments elsewhere, so a missing line_bottom is still reported under its own id.
            View lineBottom = ViewBindings.findChildViewById(rootView, id = R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            View lineTop = ViewBindings.findChildViewById(rootView, id = R.id.line_top);
            if (lineTop == null) {
                break missingId;
            }

            // The root itself is cast, not searched for. If the inflated root is not a
            // ConstraintLayout this throws ClassCastException, but only once all the earlier
            // lookups have succeeded, since a missing view above breaks out first.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tv_already;
            TextViewCustom tvAlready = ViewBindings.findChildViewById(rootView, id);
            if (tvAlready == null) {
                break missingId;
            }

            id = R.id.tv_approver;
            TextViewCustom tvApprover = ViewBindings.findChildViewById(rootView, id);
            if (tvApprover == null) {
                break missingId;
            }

            id = R.id.tv_approver_title;
            TextViewCustom tvApproverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApproverTitle == null) {
                break missingId;
            }

            id = R.id.tv_count_date;
            TextViewCustom tvCountDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDate == null) {
                break missingId;
            }

            id = R.id.tv_count_date_title;
            TextViewCustom tvCountDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextViewCustom tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_note_title;
            TextViewCustom tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextViewCustom tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The same root object is passed twice: once as the private root behind getRoot and
            // once as rootView1 for the public rootView field.
            return new VhPublicRequestApprovalResultItemBinding((ConstraintLayout) rootView, btnApprove, btnInfo,
                                            btnReject, icStatus, imgStatus, layoutApprove,
                                            layoutButtonApprove, layoutCountDate, layoutDate,
                                            layoutEtc, layoutNote, layoutResult, layoutStatus,
                                            lineBottom, lineTop, rootView1, tvAlready, tvApprover,
                                            tvApproverTitle, tvCountDate, tvCountDateTitle, tvDate,
                                            tvDateTitle, tvNote, tvNoteTitle, tvResultTitle, tvTag);
        }
        // Reached only through a break, so id holds the lookup that failed. getResourceName turns
        // that integer into the readable resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Meets the ViewBinding contract by returning the stored root typed as ConstraintLayout, so
     * callers get the concrete type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }
}
