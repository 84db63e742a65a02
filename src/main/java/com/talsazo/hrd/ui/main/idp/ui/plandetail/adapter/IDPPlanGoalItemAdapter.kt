/*
 * Renders each goal of an IDP plan as a numbered card with its name, its action and competency
 * counts, a row of content-type tags, its period, and progress and review-result badges. Tapping a
 * card passes its goal to `onGoalDetailClicked`. `IdpGoalItemViewHolder.bind` fills one card from
 * a goal and its adapter position, taking colors and language from `pref` and labels from `dict`.
 * It delegates the tag row to `addContentCountTag`. The adapter-level `isPlanApprove` flag is read
 * on every bind, and `DiffCallBack` matches goals by id.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.VhIdpPlanGoalItemListBinding
import com.talsazo.hrd.databinding.ViewIconTextviewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPGoalInformation
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils

class IDPPlanGoalItemAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onGoalDetailClicked: (IDPGoalInformation) -> Unit
) : BaseListAdapter<IDPGoalInformation>(DiffCallBack()) {

    /**
     * Passed to both status helpers in `bind`. Setting it does not notify the adapter, so cards
     * already on screen reflect a new value only when they are next bound.
     */
    var isPlanApprove: Boolean = true

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpGoalItemViewHolder) {
            val item = getItem(position)
            // A null item is skipped and the holder is not bound.
            item?.let { holder.bind(it, position) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IdpGoalItemViewHolder(
            VhIdpPlanGoalItemListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IdpGoalItemViewHolder(private val bindingView: VhIdpPlanGoalItemListBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(goal: IDPGoalInformation, position: Int) {
            with(bindingView) {
                layoutGoalNumber.setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary,
                        ColorShade.SHADE_500
                    )
                )
                tvTitleGoal.text = dict.getDict("idp_goal")
                // The number comes from the adapter position, not from the goal, so position 0
                // shows "1" and numbering follows list order.
                tvGoalNumber.text = (position + 1).toString()
                tvGoalName.text = goal.name

                // A null count is treated as 0, and each count is formatted with its dictionary
                // unit pattern. The action phrase and the competency phrase are joined by a single
                // space.
                tvActionCompetency.text =
                    "${
                        MessageFormatHelper.messageChoiceWithUpperCase(
                            dict.getDict("action_unit"),
                            goal.countAction ?: 0
                        )
                    } ${
                        MessageFormatHelper.messageChoiceWithUpperCase(
                            dict.getDict("competency_unit"),
                            goal.countCompetency ?: 0
                        )
                    }"

                // Recycled holders still carry the tags of their previous goal, so the container
                // is cleared first. It is hidden when the goal has no content counts.
                layoutContentList.removeAllViews()
                layoutContentList.isVisible = goal.countContentList.isNotEmpty()
                addContentCountTag(goal.countContentList)

                tvPlanPeriodTitle.text = dict.getDict("period") + ": "
                // If either date is missing or `toDate` yields null, the period falls back to "-"
                // instead of a half-filled range.
                val periodStartDate = goal.periodStart?.toDate(true)
                val periodEndDate = goal.periodEnd?.toDate(true)

                if (periodStartDate != null && periodEndDate != null) {
                    tvPlanPeriod.text =
                        DateTimeUtils.setDateStartToDateEnd(
                            periodStartDate,
                            periodEndDate,
                            pref.profileLanguage
                        )
                } else {
                    tvPlanPeriod.text = "-"
                }

                // The status id may be null, and the helper receives it as is, together with the
                // adapter's `isPlanApprove` flag.
                IDPProgressColorUtils.setStatusProgressDisplayLayout(
                    dict,
                    pref,
                    layoutProgressStatus.root,
                    goal.progressStatus?.statusId,
                    isPlanApprove,
                    IDPProgressColorUtils.IDPStatus.GOAL
                )

                IDPProgressColorUtils.setStatusReviewResultDisplayLayout(
                    dict,
                    pref,
                    layoutReviewResult.root,
                    goal.resultStatus?.statusId,
                    isPlanApprove,
                    IDPProgressColorUtils.IDPStatus.GOAL
                )

                // The listener is reassigned on every bind, so it captures the goal currently
                // shown rather than one from an earlier binding.
                root.setOnDelayClickable { onGoalDetailClicked(goal) }
            }
        }

        /**
         * Adds one icon-and-text view per entry, in list order. A null content type becomes "" for
         * both the icon lookup and the unit lookup, and a null count becomes 0.
         */
        private fun addContentCountTag(contentList: ArrayList<IDPGoalInformation.ContentCount>) {
            bindingView.layoutContentList.removeAllViews()
            for (i in contentList) {
                // Inflated without a parent, so the view is attached only by the explicit
                // `addView` below.
                ViewIconTextviewBinding.inflate(LayoutInflater.from(bindingView.root.context))
                    .apply {
                        icContent.setImageResource(
                            ContentTypeHelper.getContentIconFormContentTypeExternalCode(
                                i.contentType ?: ""
                            )
                        )
                        tvContentName.text =
                            MessageFormatHelper.messageChoiceWithUpperCase(
                                dict.getDict(
                                    ContentTypeHelper.getContentUnitDict(
                                        i.contentType ?: ""
                                    )
                                ), i.contentCount ?: 0
                            )
                    }.also {
                        bindingView.layoutContentList.addView(it.root)
                    }
            }
        }
    }

    /**
     * Goals with the same id count as the same row. A row is redrawn when
     * `IDPGoalInformation.equals` reports a difference.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<IDPGoalInformation>() {
        override fun areItemsTheSame(
            oldItem: IDPGoalInformation,
            newItem: IDPGoalInformation
        ): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: IDPGoalInformation,
            newItem: IDPGoalInformation
        ): Boolean {
            return oldItem == newItem
        }
    }
}
