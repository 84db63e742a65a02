/*
 * Renders IDP plans as summary cards with name, optional description, plan period, assessment
 * period and three status badges: plan, progress and review result. `IdpProfileViewHolder.bind`
 * fills every field from one plan, formatting date ranges in the language from `pref` and labels
 * from `dict`. The review-result badge is told the plan is approved only when the plan status id
 * equals `PLAN_STATUS_APPROVE`, whereas the progress badge is always passed `true`. The
 * goal-specific parts of the layout are hidden on every bind. `DiffCallBack` matches plans by id
 * and redraws them when they are no longer equal.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.VhIdpPlanItemListBinding
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPPlanInformation
import com.talsazo.hrd.util.DateTimeUtils

class IDPPlanInfoAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) : BaseListAdapter<IDPPlanInformation>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpProfileViewHolder) {
            val item = getItem(position)
            // A null item is skipped and the holder is not bound.
            item?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IdpProfileViewHolder(
            VhIdpPlanItemListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IdpProfileViewHolder(private val bindingView: VhIdpPlanItemListBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(plan: IDPPlanInformation) {
            with(bindingView) {
                tvPlanName.text = plan.name
                tvPlanDesc.text = plan.desc
                // Both null and whitespace-only descriptions hide the view, so no empty gap
                // remains.
                tvPlanDesc.isGone = plan.desc.isNullOrBlank()

                tvPlanPeriodTitle.text = dict.getDict("period") + ": "
                val periodStartDate = plan.periodStart?.toDate(true)
                val periodEndDate = plan.periodEnd?.toDate(true)

                // Both ends must be present and parse through `toDate`. Otherwise the row shows
                // "-".
                if (periodStartDate != null && periodEndDate != null) {
                    tvPlanPeriodDetail.text =
                        DateTimeUtils.setDateStartToDateEnd(
                            periodStartDate,
                            periodEndDate,
                            pref.profileLanguage
                        )
                } else {
                    tvPlanPeriodDetail.text = "-"
                }

                tvPlanAssessmentPeriodTitle.text =
                    dict.getDict("assessment_period") + ": "
                // Handled the same way as the plan period: a missing start or end gives "-".
                val assessmentPeriodStartDate = plan.assessmentPeriodStart?.toDate(true)
                val assessmentPeriodEndDate = plan.assessmentPeriodEnd?.toDate(true)

                if (assessmentPeriodStartDate != null && assessmentPeriodEndDate != null) {
                    tvPlanAssessmentPeriodDetail.text =
                        DateTimeUtils.setDateStartToDateEnd(
                            assessmentPeriodStartDate,
                            assessmentPeriodEndDate,
                            pref.profileLanguage
                        )
                } else {
                    tvPlanAssessmentPeriodDetail.text = "-"
                }

                IDPProgressColorUtils.setStatusPlanDisplayLayout(
                    dict,
                    pref,
                    layoutPlanStatus.root,
                    plan.planStatus?.statusId,
                    IDPProgressColorUtils.IDPStatus.PLAN
                )

                // The approval flag is fixed at `true` here, unlike the review-result call below,
                // so the progress badge does not depend on plan status.
                IDPProgressColorUtils.setStatusProgressDisplayLayout(
                    dict,
                    pref,
                    layoutProgressStatus.root,
                    plan.progressStatus?.statusId,
                    true,
                    IDPProgressColorUtils.IDPStatus.PLAN
                )

                // Computes the approval flag from the plan's own status. For example, a null
                // `planStatus` compares unequal to `PLAN_STATUS_APPROVE`, so `false` is passed.
                IDPProgressColorUtils.setStatusReviewResultDisplayLayout(
                    dict,
                    pref,
                    layoutProgressReviewResult.root,
                    plan.resultStatus?.statusId,
                    plan.planStatus?.statusId == IDPProgressColorUtils.PLAN_STATUS_APPROVE,
                    IDPProgressColorUtils.IDPStatus.PLAN
                )

                // These views are hidden on every bind, so no plan card ever shows them.
                layoutContextCount.isGone = true
                imgGoal.isGone = true
            }
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<IDPPlanInformation>() {
        override fun areItemsTheSame(
            oldItem: IDPPlanInformation,
            newItem: IDPPlanInformation
        ): Boolean {
            // Plans with the same id count as the same row, even if other fields changed.
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: IDPPlanInformation,
            newItem: IDPPlanInformation
        ): Boolean {
            // Relies on `IDPPlanInformation.equals` to decide whether a row must be redrawn.
            return oldItem == newItem
        }
    }
}
