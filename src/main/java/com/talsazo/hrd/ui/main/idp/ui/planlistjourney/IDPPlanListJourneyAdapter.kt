/*
 * Binds each plan into one row of a list: its name, its plan and assessment periods, three status
 * badges, and goal, action and competency counts. BaseListAdapter is given a DiffCallBack that
 * matches rows by plan id and compares their contents by equality. setView inflates the single row
 * layout into an IdpProfileViewHolder, and bindView passes the item at that position to the
 * holder's bind. Tapping a row sends the plan id to onSeeDetailClicked, which receives 0 when the
 * id is null.
 */
package com.talsazo.hrd.ui.main.idp.ui.planlistjourney

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.VhIdpPlanItemListBinding
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPPlanInformation
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import app.config.ConfigStore

class IDPPlanListJourneyAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onSeeDetailClicked: (task: Int) -> Unit,
) : BaseListAdapter<IDPPlanInformation>(
    DiffCallBack()
) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IdpProfileViewHolder -> {
                // A null item skips binding, so a recycled holder keeps whatever an earlier bind
                // wrote into it.
                getItem(position)?.let { model ->
                    holder.bind(model)
                }
            }

            else -> {}
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhIdpPlanItemListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IdpProfileViewHolder(binding)
    }

    inner class IdpProfileViewHolder(private val bindingView: VhIdpPlanItemListBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        fun bind(plan: IDPPlanInformation) {
            bindingView.tvPlanName.text = plan.name
            // The description is hidden for every plan, whatever the model holds.
            bindingView.tvPlanDesc.visibility = View.GONE

            bindingView.tvPlanPeriodTitle.text = "${dict.getDict("period")}: "
            // The period is shown only when both ends parse. If either is missing, for example a
            // start date with a null end, the row shows "-".
            val periodStart = plan.periodStart?.toDate(true)
            val periodEnd = plan.periodEnd?.toDate(true)
            if (periodStart != null && periodEnd != null) {
                // The range text is formatted according to the profile language stored in the
                // preferences.
                val period = DateTimeUtils.setDateStartToDateEnd(periodStart, periodEnd, pref.profileLanguage)
                bindingView.tvPlanPeriodDetail.text = period
            } else {
                bindingView.tvPlanPeriodDetail.text = "-"
            }

            bindingView.tvPlanAssessmentPeriodTitle.text = "${dict.getDict("assessment_period")}: "
            // The assessment period uses the same both-or-dash rule as the plan period above.
            val assessmentStart = plan.assessmentPeriodStart?.toDate(true)
            val assessmentEnd = plan.assessmentPeriodEnd?.toDate(true)
            if (assessmentStart != null && assessmentEnd != null) {
                val assessmentPeriod =
                    DateTimeUtils.setDateStartToDateEnd(assessmentStart, assessmentEnd, pref.profileLanguage)
                bindingView.tvPlanAssessmentPeriodDetail.text = assessmentPeriod
            } else {
                bindingView.tvPlanAssessmentPeriodDetail.text = "-"
            }

            // The plan status badge is drawn from the status id alone, and a null status object
            // passes null through.
            IDPProgressColorUtils.setStatusPlanDisplayLayout(
                dict = dict,
                pref = pref,
                view = bindingView.layoutPlanStatus.root,
                progressStatus = plan.planStatus?.statusId,
                titleStatus = IDPProgressColorUtils.IDPStatus.PLAN
            )

            // The progress badge is always drawn as if the workflow has started.
            IDPProgressColorUtils.setStatusProgressDisplayLayout(
                dict = dict,
                pref = pref,
                view = bindingView.layoutProgressStatus.root,
                progressStatus = plan.progressStatus?.statusId,
                isStartWorkflow = true,
                titleStatus = IDPProgressColorUtils.IDPStatus.PLAN
            )

            // The review result badge counts as started only when the plan status id equals
            // PLAN_STATUS_APPROVE. This compares the id, while the count block below checks the
            // display string.
            IDPProgressColorUtils.setStatusReviewResultDisplayLayout(
                dict = dict,
                pref = pref,
                view = bindingView.layoutProgressReviewResult.root,
                progressStatus = plan.resultStatus?.statusId,
                isStartWorkflow = plan.planStatus?.statusId == IDPProgressColorUtils.PLAN_STATUS_APPROVE,
                titleStatus = IDPProgressColorUtils.IDPStatus.PLAN
            )

            // Goal, action and competency counts are only shown for approved plans
            if (plan.planStatus?.statusDisplay == "approved") {
                // Each count is coloured with shade 500 of the configured primary colour, and the
                // same colouring is repeated for all three counters.
                bindingView.layoutGoalCount.apply {
                    tvName.text = dict.getDict("idp_goal")
                    tvCount.text = plan.countGoal.toString()
                    tvCount.setTextColorExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_500
                        )
                    )
                }
                bindingView.layoutContentCount.apply {
                    tvName.text = dict.getDict("action_plan")
                    tvCount.text = plan.countAction.toString()
                    tvCount.setTextColorExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_500
                        )
                    )
                }

                bindingView.layoutCompetencyCount.apply {
                    tvName.text = dict.getDict("competency")
                    tvCount.text = plan.countCompetency.toString()
                    tvCount.setTextColorExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_500
                        )
                    )
                }

                // Both branches set visibility explicitly because holders are recycled. A row
                // reused from an approved plan would otherwise keep showing its counts.
                bindingView.layoutContextCount.visibility = View.VISIBLE
                bindingView.imgGoal.visibility = View.VISIBLE
            } else {
                bindingView.layoutContextCount.visibility = View.GONE
                bindingView.imgGoal.visibility = View.GONE
            }

            // The debounce guards against repeated taps firing onSeeDetailClicked several times in
            // quick succession.
            bindingView.root.setOnClickWithDebounce {
                onSeeDetailClicked.invoke(plan.id ?: 0)
            }
        }
    }

    /**
     * Rows are the same item when their ids are equal, so two plans with null ids are treated as
     * one item. Contents are compared with ==, which means the model's equals.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<IDPPlanInformation>() {
        override fun areItemsTheSame(oldItem: IDPPlanInformation, newItem: IDPPlanInformation) =
            newItem.id == oldItem.id

        override fun areContentsTheSame(oldItem: IDPPlanInformation, newItem: IDPPlanInformation) =
            oldItem == newItem
    }
}
