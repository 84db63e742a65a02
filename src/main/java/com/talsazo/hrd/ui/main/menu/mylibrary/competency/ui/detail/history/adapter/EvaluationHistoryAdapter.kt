/*
 * Binds paged competency evaluation history entries into numbered rows with alternating
 * backgrounds, translated labels and a detail icon. Label text comes from the Dictionary passed
 * in, and clicks on evaluated rows go to the onDetailClicked callback. DiffCallBack lets the
 * paging base adapter match rows by snapshot id.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemEvaluationHistoryDetailBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import com.talsazo.hrd.util.DateTimeUtils

class EvaluationHistoryAdapter(
    private val dict: Dictionary,
    private val onDetailClicked: (EvaluationHistoryDetail) -> Unit,
) :
    BasePagingAdapter<EvaluationHistoryDetail>(DiffCallBack()) {
    inner class ItemHistoryCompetencyViewHolder(private val bindingView: VhItemEvaluationHistoryDetailBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        /**
         * Writes the one-based number back into the item itself, so adapter position 0 is shown as
         * "1." and the item keeps that number after binding.
         */
        fun bind(historyDetail: EvaluationHistoryDetail, position: Int) {
            historyDetail.position = position + 1
            with(bindingView) {

                // Alternate row background colors
                if (position % 2 == 0) {
                    root.setBackgroundTintListExt(R.color.white)
                } else {
                    root.setBackgroundTintListExt(R.color.grey_200)
                }

                tvNumber.text = "${historyDetail.position}."


                tvCurrentTitle.text = "${dict.getDict("current")} : "


                // Shows the no-result text when the current level exists with level 0, when its
                // name is null (which also covers a null level), or when the name is "Any Level";
                // any other name is looked up in the dictionary instead.
                if ((historyDetail.currentProficiencyLevel?.level == 0 &&
                            historyDetail.currentProficiencyLevel != null) ||
                    (historyDetail.currentProficiencyLevel?.name == null) ||
                    historyDetail.currentProficiencyLevel.name == "Any Level"
                ) {
                    tvCurrentUser.setTextColorExt(R.color.grey_600)
                    tvCurrentUser.text = dict.getDict("no_assessment_result")
                } else {
                    tvCurrentUser.setTextColorExt(2131099691)
                    tvCurrentUser.text =
                        dict.getDict(historyDetail.currentProficiencyLevel.name)
                }

                // A missing target level shows "-", and the target name is not passed through the
                // dictionary, unlike the current level.
                tvTarget.text =
                    "${dict.getDict("target")} : ${historyDetail.targetProficiencyLevel?.name ?: "-"}"

                tvUpdate.text = "${
                    dict.getDict("update")
                } : ${dict.getDict(historyDetail.updateStatusDict ?: "")}"

                // A null creator falls back to the translated "system" text, which then goes
                // through tvUpdateByDict like any other name.
                tvUpdateBy.text = "${
                    dict.getDict("update_by")
                } : ${tvUpdateByDict(historyDetail.createdBy ?: dict.getDict("system"))}"


                tvCompletedDateTitle.text = String.format("%s : ", dict.getDict("last_update"))

                // The ISO timestamp is parsed first and then reformatted for display.
                tvCompletedDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(historyDetail.datetimeUpdated)
                )

                // Only evaluated entries open the detail view
                if (historyDetail.isEvaluated == true) {
                    // Both branches set the tint and the listener because view holders are reused;
                    // without the else branch, a recycled row for an unevaluated entry would keep
                    // the darker tint and the click of an earlier item.
                    icDetail.setImageTintListExt(R.color.grey_900)
                    icDetail.setOnDelayClickable { onDetailClicked(historyDetail) }
                } else {
                    icDetail.setImageTintListExt(R.color.grey_500)
                    icDetail.setOnClickListener(null)
                }
            }
        }
    }

    // Only known system sources are translated; other creators are shown as given
    private fun tvUpdateByDict(createdBy: String): String {
        return when(createdBy) {
            "history_system", "history_job_competency", "history_performance_review" -> dict.getDict(createdBy)
            else -> createdBy
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHistoryCompetencyViewHolder(
            VhItemEvaluationHistoryDetailBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    /**
     * Rows whose item is null are not bound and keep whatever they showed before.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHistoryCompetencyViewHolder) {
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    /**
     * Rows count as the same entry when their snapshotIds match and as unchanged when the items
     * are equal, so an edited entry with the same snapshotId is redrawn in place.
     */
    class DiffCallBack : DiffUtil.ItemCallback<EvaluationHistoryDetail>() {
        override fun areItemsTheSame(
            oldItem: EvaluationHistoryDetail,
            newItem: EvaluationHistoryDetail
        ): Boolean = newItem.snapshotId == oldItem.snapshotId

        override fun areContentsTheSame(
            oldItem: EvaluationHistoryDetail,
            newItem: EvaluationHistoryDetail
        ): Boolean = oldItem == newItem

    }
}
