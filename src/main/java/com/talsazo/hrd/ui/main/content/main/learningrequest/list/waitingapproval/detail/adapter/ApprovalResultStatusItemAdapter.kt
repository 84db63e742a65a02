/*
 * Renders each approval step of a learning request as a timeline row showing approver, status,
 * completion date, time left and comment, with approve and reject buttons on steps the user can
 * act on. setView inflates the single row type, and bindView fetches the step at a position and
 * passes it to the holder's bind. DiffCallBack decides which rows change when a new list is
 * submitted. Row styling depends on the step's own statusLabel and on the adapter-wide
 * overAllStatusLabel and lastIndexProgressStepList, and taps are reported back through the three
 * constructor callbacks.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import app.content.DisplayHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.databinding.VhApprovalResultApproverStatusBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

/**
 * overAllStatusLabel is a var that the caller can reassign, but rows read it only while binding,
 * so a new value shows only after the affected rows are rebound. lastIndexProgressStepList must
 * match the submitted list, or the timeline connectors at the ends will be wrong.
 */
class ApprovalResultStatusItemAdapter(
    var overAllStatusLabel: String,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val lastIndexProgressStepList: Int,
    private val onApproveClicked: () -> Unit,
    private val onRejectClicked: () -> Unit,
    private val onIconInfoClicked: (Int) -> Unit,
) : BaseListAdapter<WaitingApprovalDetail.Progress.ProgressStep>(DiffCallBack()) {
    companion object {
        const val FIRST_INDEX: Int = 0
    }

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only ItemApproverStatusViewHolder is bound, and a null item at the position leaves the
        // row as it was.
        when (holder) {
            is ItemApproverStatusViewHolder -> {
                val item = getItem(position)
                item?.let { holder.bind(it, position) }
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun setView(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = VhApprovalResultApproverStatusBinding.inflate(inflater, parent, false)
        return ItemApproverStatusViewHolder(viewBinding)
    }

    internal inner class ItemApproverStatusViewHolder(private val bindingView: VhApprovalResultApproverStatusBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        /**
         * Every view property touched here is set on each path, because recycled holders keep
         * whatever the previous step left on them.
         */
        fun bind(
            progressStep: WaitingApprovalDetail.Progress.ProgressStep,
            position: Int,
        ) {
            // A null isAuto counts as false.
            val isAuto = progressStep.isAuto == true
            //position
            if (progressStep.position == null) progressStep.position = position

            // The top connector hides on the first step and the bottom connector hides on the last
            // step. For example, with three steps lastIndexProgressStepList is 2, so step 0 shows
            // only the bottom line, step 1 shows both lines and step 2 shows only the top line.
            // With a single step, both lines hide.
            bindingView.lineTop.visibility = if (progressStep.position == 0 || lastIndexProgressStepList == 0) View.GONE else View.VISIBLE
            bindingView.lineBottom.visibility = if (progressStep.position == lastIndexProgressStepList || lastIndexProgressStepList == 0) View.GONE else View.VISIBLE

            //approver
            bindingView.tvApproverTitle.text = dict.getDict("approver") + " : "
            //able to be multiple approver + auto_approve
            if (progressStep.accountApprove != null && !(progressStep.countApprover != null && progressStep.countApprover == 0)) {
                // This branch runs when an approver account exists and countApprover is null or
                // non-zero. It shows the trimmed full name, and a missing first or last name
                // becomes an empty part.
                bindingView.tvApproverInfo.text = "${progressStep.accountApprove?.firstName ?: ""} ${progressStep.accountApprove?.lastName ?: ""}".trim()
                bindingView.tvApproverInfo.setPadding(0, 0, DisplayHelper(itemView.context).dpToPx(28), 0)
            } else if (!(progressStep.countApprover != null && progressStep.countApprover == 0)) {
                // With no account and countApprover null or non-zero, a pluralised message is
                // formatted from the count. For example, a countApprover of 3 gives the plural
                // text for 3, and a null count is formatted as 0.
                bindingView.tvApproverInfo.text = MessageFormatHelper.messageChoice(dict.getDict("approvers"), progressStep.countApprover ?: 0)
                bindingView.tvApproverInfo.setPadding(0, 0, DisplayHelper(itemView.context).dpToPx(28), 0)
            } else {
                // A countApprover of exactly 0 lands here. The auto-approve text is used only for
                // an auto step whose status equals 30 and whose approver is not the current user;
                // otherwise the no-approver text is shown.
                val textApprove =
                    if (isAuto && progressStep.status == 30 && progressStep.accountApprove?.id != pref.userId) dict.getDict("auto_approve")
                    else dict.getDict("no_approver_in_condition")
                bindingView.tvApproverInfo.text = textApprove
                // The right padding is reset to 0 so that the 28dp set in the other branches does
                // not carry over on recycled rows.
                bindingView.tvApproverInfo.setPadding(0, 0, 0, 0)
            }

            //status
            val colorAndDictTextWithIconInfo = ProgressUtils.getLearningRequestProgressColorByStatusLabel(pref, progressStep.statusLabel ?: "")
            val iconInfo = ProgressUtils.getLearningRequestStatusIconByLabel(progressStep.statusLabel ?: "")
            bindingView.tvStatusTitle.text = dict.getDict("status") + " : "
            bindingView.iconStatusInfo.setImageResource(iconInfo)
            bindingView.iconStatusInfo.setImageTintListExt(colorAndDictTextWithIconInfo.first)
            // This text can be replaced later by the statusLabel branches: rejected steps get the
            // reject entry, and unmatched labels get "-".
            bindingView.tvStatusInfo.text = dict.getDict(colorAndDictTextWithIconInfo.second)
            bindingView.tvStatusInfo.setTextColorExt(colorAndDictTextWithIconInfo.first)

            //date
            bindingView.tvDateTitle.text = dict.getDict("date") + " : "
            // The ISO completion timestamp is parsed, then reformatted for display. A null
            // timestamp shows "-".
            val dateInfo = if (progressStep.datetimeComplete != null) DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(progressStep.datetimeComplete!!))
            else "-"
            bindingView.tvDateInfo.text = dateInfo

            //count_date
            bindingView.tvCountDateTitle.text = dict.getDict("count_date") + " : "
            // The countdown rows appear only when status equals 1. They show the days, hours and
            // minutes remaining until datetimeEnd, or "-" when there is no end time.
            if (progressStep.status == 1) {
                bindingView.tvCountDateTitle.visibility = View.VISIBLE
                bindingView.tvCountDateInfo.visibility = View.VISIBLE
                bindingView.tvCountDateInfo.text = if (progressStep.datetimeEnd != null) {
                    val date = DateTimeUtils.isoDateTimeFormat(progressStep.datetimeEnd!!)
                    DateTimeUtils.getDayLeftWithHourMin(date, dict)
                } else {
                    "-"
                }
            } else {
                bindingView.tvCountDateTitle.visibility = View.GONE
                bindingView.tvCountDateInfo.visibility = View.GONE
            }

            //comment
            if (progressStep.message != null && progressStep.message?.isNotBlank() == true) {
                bindingView.tvCommentTitle.visibility = View.VISIBLE
                bindingView.tvCommentInfo.visibility = View.VISIBLE
                bindingView.tvCommentTitle.text = dict.getDict("comment") + " : "
                bindingView.tvCommentInfo.text = progressStep.message
            } else {
                bindingView.tvCommentTitle.visibility = View.GONE
                bindingView.tvCommentInfo.visibility = View.GONE
            }

            // Each group of labels sets the background, the status icon and the info-icon
            // visibility together, so that a recycled row does not mix styles from different
            // states.
            when (progressStep.statusLabel) {
                "in_progress",
                "waiting_for_approve",
                "waiting_approve",
                    -> {
                    bindingView.layoutStatus.setBackgroundResource(2131231876)
                    bindingView.layoutStatus.setBackgroundTintListExt(colorAndDictTextWithIconInfo.first)
                    bindingView.icStatus.visibility = View.GONE
                    bindingView.iconApproveInfo.visibility = View.VISIBLE
                }

                "approve",
                "approved",
                "completed",
                    -> {
                    bindingView.layoutStatus.setBackgroundResource(2131231053)
                    bindingView.layoutStatus.setBackgroundTintListExt(colorAndDictTextWithIconInfo.first)
                    bindingView.icStatus.visibility = View.VISIBLE
                    bindingView.icStatus.setImageResource(2131231792)
                    bindingView.icStatus.setImageTintListResExt(2131100485)
                    bindingView.iconApproveInfo.visibility = View.GONE
                }

                "rejected" -> {
                    bindingView.layoutStatus.setBackgroundResource(2131231053)
                    bindingView.layoutStatus.setBackgroundTintListExt(colorAndDictTextWithIconInfo.first)
                    bindingView.icStatus.visibility = View.VISIBLE
                    bindingView.icStatus.setImageResource(2131231796)
                    bindingView.icStatus.setImageTintListResExt(2131100485)
                    // This overrides the text set from the ProgressUtils key, so rejected steps
                    // always read the reject dictionary entry.
                    bindingView.tvStatusInfo.text = dict.getDict("reject")
                    bindingView.iconApproveInfo.visibility = View.GONE
                }

                "request_expired",
                "content_request_expired"
                    -> {
                    bindingView.layoutStatus.setBackgroundResource(2131231053)
                    bindingView.layoutStatus.setBackgroundTintListExt(colorAndDictTextWithIconInfo.first)
                    bindingView.icStatus.visibility = View.VISIBLE
                    bindingView.icStatus.setImageResource(2131231837)
                    bindingView.icStatus.setImageTintListResExt(2131100485)
                    // Unlike the approved and rejected branches, expired steps keep the info icon
                    // visible.
                    bindingView.iconApproveInfo.visibility = View.VISIBLE
                }

                else -> {
                    //ICON
                    bindingView.layoutStatus.setBackgroundResource(2131231062)
                    bindingView.layoutStatus.setColorStrokeGradientDrawableExt(2, colorAndDictTextWithIconInfo.first, 2131100485)
                    bindingView.icStatus.visibility = View.GONE

                    //STatus
                    bindingView.tvStatusInfo.setTextColorExt(2131099691)
                    bindingView.tvStatusInfo.text = "-"
                    bindingView.iconApproveInfo.visibility = View.VISIBLE
                    when (overAllStatusLabel) {
                        "canceled_by_admin",
                        "canceled_by_assignment",
                        "request_expired",
                        "content_request_expired",
                        "canceled_by_user",
                            -> {
                            // The status text stays "-" here; only the background and icon change
                            // to the filled style.
                            bindingView.layoutStatus.setBackgroundResource(2131231053)
                            bindingView.layoutStatus.setBackgroundTintListExt(colorAndDictTextWithIconInfo.first)
                            bindingView.icStatus.visibility = View.VISIBLE
                            bindingView.icStatus.setImageResource(2131231837)
                            bindingView.icStatus.setImageTintListResExt(2131100485)
                        }
                    }
                }
            }

            //View
            //is approvable or is auto
            bindingView.tvStatusTitle.visibility = if (progressStep.isApprovable == true || isAuto) View.GONE else View.VISIBLE
            // This must run after tvStatusTitle's visibility is set just above, because it copies
            // that result. The icon also needs a non-zero resource from
            // getLearningRequestStatusIconByLabel to be shown.
            bindingView.tvStatusInfo.visibility = if (bindingView.tvStatusTitle.isVisible) View.VISIBLE else View.GONE
            bindingView.iconStatusInfo.visibility = if (bindingView.tvStatusTitle.isVisible && iconInfo != 0) View.VISIBLE else View.GONE
            //View
            //is approvable or is auto
            bindingView.tvDateTitle.visibility = if (progressStep.isApprovable == true || isAuto) View.GONE else View.VISIBLE
            // The date value mirrors the date title's visibility, so both hide together for
            // approvable or auto steps.
            bindingView.tvDateInfo.visibility = if (bindingView.tvDateTitle.isVisible) View.VISIBLE else View.GONE
            //Button
            bindingView.btnReject.visibility = if (progressStep.isApprovable == true) View.VISIBLE else View.GONE
            bindingView.btnApprove.visibility = if (progressStep.isApprovable == true) View.VISIBLE else View.GONE
            //Dictionary
            bindingView.btnReject.text = dict.getDict("reject")
            bindingView.btnApprove.text = dict.getDict("approve")
            bindingView.btnApprove.setBackgroundTintListExt(pref.globalColorPrimary)
            //Event
            bindingView.iconApproveInfo.setOnClickWithDebounce {
                // A step with a null id reports 0 to the caller.
                onIconInfoClicked(progressStep.id ?: 0)
            }
            // Neither button callback receives the step or its position, so the caller must
            // already know which step is approvable.
            bindingView.btnReject.setOnClickListener {
                onRejectClicked()
            }
            bindingView.btnApprove.setOnClickListener {
                onApproveClicked()
            }
        }
    }

    /**
     * Rows match by id, and steps whose ids are both null are treated as the same item. Content
     * changes are detected with ProgressStep's equals.
     */
    class DiffCallBack : DiffUtil.ItemCallback<WaitingApprovalDetail.Progress.ProgressStep>() {
        override fun areItemsTheSame(
            oldItem: WaitingApprovalDetail.Progress.ProgressStep,
            newItem: WaitingApprovalDetail.Progress.ProgressStep
        ): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: WaitingApprovalDetail.Progress.ProgressStep,
            newItem: WaitingApprovalDetail.Progress.ProgressStep
        ): Boolean {
            return oldItem == newItem
        }
    }
}
