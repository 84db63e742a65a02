/*
 * Renders one current development plan as a card. The card shows a progress bar, a completed/total
 * action count, goal and competency counts with unit labels, and a header arrow. Progress is the
 * share of completed actions as a whole percent. The progress bar and action texts are hidden when
 * the plan has no actions. Counts are coloured from GREEN and BLUE semantic shades in ConfigStore.
 * Tapping the arrow reports the bound plan's id to the listener, and from() inflates a detached
 * layout for each new holder.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.databinding.VhOverviewCurrentPlanBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.thousand
import java.text.NumberFormat
import java.util.Locale

class CurrentPlanViewHolder(
    private val binding: VhOverviewCurrentPlanBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    fun interface ClickListener {
        /**
         * planID receives data.id of the plan bound when the arrow was tapped.
         */
        fun onCurrentSeeMoreClickListener(planID: Int)
    }

    fun bind(data: AccountCurrentPlan, clickListener: ClickListener) {
        binding.apply {

            viewHeader.apply {
                tvTitle.text = dict.getDict("idp_current_plan")
            }
            // Float division then truncation gives a whole percent, e.g. 1 of 3 actions is 33.33
            // and becomes 33. A zero total shows 0 instead of dividing by zero.
            progressBar.setPercent(
                if (data.totalAction != 0) {
                    ((data.completeAction.toFloat() / data.totalAction) * 100).toInt()
                } else 0
            )
            tvCurrentPlanTitle.text = data.name

            // Only a total of exactly 0 hides the action views; any other total, negative
            // included, shows them.
            var haveActions = false
            if (data.totalAction != 0) {
                haveActions = true
            }
            progressBar.isVisible = haveActions
            tvActionNumber.isVisible = haveActions
            tvAction.isVisible = haveActions

            // The two counts pass through thousand() and are joined as "completed/total", e.g. 3
            // and 10 give "3/10".
            tvActionNumber.text = listOf(
                data.completeAction.thousand(),
                data.totalAction.thousand()
            ).joinToString("/")
            tvActionNumber.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.GREEN),
                    ColorShade.SHADE_700
                )
            )
            // The unit label is chosen by totalAction, not by the completed count.
            tvAction.text = MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("idp_action_unit"),
                data.totalAction
            )

            // Goals use US digit grouping regardless of device locale, e.g. 1200 is shown as
            // "1,200".
            tvGoalNumber.text = NumberFormat.getNumberInstance(Locale.US).format(data.goals)
            tvGoalNumber.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )
            tvGoal.text = MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("idp_goal_unit"),
                data.goals
            )

            // Competencies use the same US grouping, with a BLUE SHADE_500 number and a unit label
            // chosen by the same count.
            tvCompetencyNumber.text = NumberFormat.getNumberInstance(Locale.US).format(data.competency)
            tvCompetencyNumber.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )
            tvCompetency.text = MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("idp_competency_unit"),
                data.competency
            )

            viewHeader.apply {
                // The lambda captures the plan bound now; each bind sets a new listener, so a
                // recycled row reports its current plan's id.
                imgArrow.setOnClickListener {
                    clickListener.onCurrentSeeMoreClickListener(data.id)
                }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary
        ): CurrentPlanViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding =
                VhOverviewCurrentPlanBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return CurrentPlanViewHolder(binding, pref, dict)
        }
    }
}
