/*
 * Lists the overall approval statuses of a learning request as one card per
 * ApprovalResultOverallStatus, through BaseListAdapter with a DiffUtil callback keyed on id. Each
 * card takes its icon, color and label from ProgressUtils by statusLabel, shows a comment block
 * when needed, and may show one action button. That single button either cancels the request or,
 * for status 30 with the learner flag set, opens the learning result. Both cases share one view,
 * so the later branch overwrites the earlier setup. Clicks go out through the two constructor
 * callbacks.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.ui.learningrequest.ApprovalResultOverallStatus
import com.talsazo.hrd.databinding.VhApprovalResultOverallStatusBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.util.ProgressUtils

/**
 * isRequester applies to every card and is ORed with each item's own isRequester flag; isInquiry
 * set to true hides the action button on all cards.
 */
class ApprovalResultOverAllAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val isRequester: Boolean,
    private val isInquiry:Boolean = false,
    private val isLearningResult:Boolean = false,
    private val onCancelRequestClicked: () -> Unit,
    private val onLearningRequestClicked : (ApprovalResultOverallStatus) -> Unit
) :
    BaseListAdapter<ApprovalResultOverallStatus>(
        DiffCallBack()
    ) {
    override fun bindView(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only this adapter's holder type is bound, and a null item from getItem is skipped,
        // leaving that holder's previous content.
        when (holder) {
            is ItemApprovalResultOverallStatusViewHolder -> {
                getItem(position)?.run {
                    holder.bind(this)
                }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemApprovalResultOverallStatusViewHolder(
            VhApprovalResultOverallStatusBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Items are the same row when ids match and are unchanged when equals holds, so a changed
     * field on the same id rebinds that card in place.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ApprovalResultOverallStatus>() {
        override fun areItemsTheSame(oldItem: ApprovalResultOverallStatus,newItem: ApprovalResultOverallStatus): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(oldItem: ApprovalResultOverallStatus,newItem: ApprovalResultOverallStatus): Boolean {
            return newItem == oldItem
        }
    }

    inner class ItemApprovalResultOverallStatusViewHolder(private val binding: VhApprovalResultOverallStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ApprovalResultOverallStatus) {
            binding.apply {

                tvApprovalResult.text = dict.getDict("approval_result")
                tvOverallStatusTitle.text = "${dict.getDict("overall_statuses")} : "

                // first is the color used for both the icon tint and the status text; second is a
                // dictionary key for the status label.
                val progressPair =
                    ProgressUtils.getLearningRequestProgressColorByStatusLabel(pref, data.statusLabel)
                val statusIconRes = ProgressUtils.getLearningRequestStatusIconByLabel(data.statusLabel)

                iconStatus.apply {
                    // An icon resource of 0 means the label has no icon, so the view is hidden.
                    isVisible = statusIconRes != 0
                    setImageResource(statusIconRes)
                    setImageTintListExt(progressPair.first)
                }

                tvOverallStatus.apply {
                    text = dict.getDict(progressPair.second)
                    setTextColorExt(progressPair.first)
                }

                // A rejected status shows the block even with a blank comment, leaving the detail
                // empty; other statuses show it only when the comment has text.
                if (data.statusLabel == "rejected" || data.comment.isNotBlank()){
                    layoutComment.visibility = View.VISIBLE
                    tvCommentTitle.text = "${dict.getDict("comment")} : "
                    tvCommentDetail.text = data.comment
                }else{
                    layoutComment.visibility = View.GONE
                }


                // For example, an inquiry screen hides the button even for the requester, and a
                // requester's non-UGC item also hides it.
                if ((isRequester || data.isRequester) && !isInquiry) {
                    if (data.isUGC) {
                        btnCancelRequest.apply {
                            // For UGC items the button first acts as cancel and is visible only
                            // when the item is cancelable.
                            isVisible = data.isCancelable
                            text = dict.getDict("cancel_request")
                            setTextColorExt(pref.globalColorPrimary)
                            setColorStrokeGradientDrawableExt(
                                color = pref.globalColorPrimary,
                                strokeWidth = 3,
                                bgColor = 2131100485,
                            )
                            setOnDelayClickable {
                                onCancelRequestClicked()
                            }
                        }

                        // The learning result button is not shown inside LearningResultDetailActivity
                        var parent = binding.root.context
                        // Checks the type of the context the card was inflated with, so the
                        // learning-result button is suppressed when that context is this activity.
                        val isLearningResultDetailActivity: LearningResultDetailActivity? =
                            if (parent is LearningResultDetailActivity)
                                parent
                            else null

                        // Trace: status 30, isLearner true, isCancelable false. The cancel setup
                        // above hides the button, then this block makes it visible, relabels it
                        // learning_result and replaces the click listener.
                        if (data.status == 30 && (data.isLearner == true) && (isLearningResultDetailActivity == null)) {
                            btnCancelRequest.apply {
                                visibility = View.VISIBLE
                                text = dict.getDict("learning_result")
                                setTextColorExt(pref.globalColorPrimary)
                                setColorStrokeGradientDrawableExt(
                                    color = pref.globalColorPrimary,
                                    strokeWidth = 3,
                                    bgColor = 2131100485,
                                )
                                setOnDelayClickable {
                                    onLearningRequestClicked(data)
                                }
                            }
                        }
                    } else {
                        // Each path sets the button's visibility explicitly, so a recycled holder
                        // never keeps a button from its previous item.
                        btnCancelRequest.visibility = View.GONE
                    }
                } else {
                    btnCancelRequest.visibility = View.GONE
                }
            }
        }
    }
}
