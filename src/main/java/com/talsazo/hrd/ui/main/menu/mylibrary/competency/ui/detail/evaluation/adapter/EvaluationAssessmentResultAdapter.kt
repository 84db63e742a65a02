/*
 * Renders assessment-result rows in a list: the adapter inflates one binding per row, and each
 * view holder fills it from an AssessmentResult plus two screen flags, isTeamDashboard and
 * isHistoryDetail, that are fixed when the adapter is built. A row shows a done badge, a
 * view-result button, an evaluate button with a note explaining why it is disabled, and a
 * last-update line. Both button callbacks are shared by every row and take no argument, so a tap
 * does not tell the caller which item was tapped. Because holders are recycled, each branch of
 * bind resets the colours and listener that the other branch may have left on the view.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewCompetencyDetailAssessmentResultBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail.AssessmentResult
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary

class EvaluationAssessmentResultAdapter(
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val isTeamDashboard: Boolean,
    private val isHistoryDetail: Boolean,
    private val onViewResultClicked: () -> Unit,
    private val onEvaluateClicked: () -> Unit,
) : BaseListAdapter<AssessmentResult>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemAssessmentResultViewHolder(
            ViewCompetencyDetailAssessmentResultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onViewResultClicked,
            onEvaluateClicked,
        )
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemAssessmentResultViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }

    inner class ItemAssessmentResultViewHolder(
        private val bindingView: ViewCompetencyDetailAssessmentResultBinding,
        private val onViewResultClicked: () -> Unit,
        private val onEvaluateClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(bindingView.root) {

        fun bind(result: AssessmentResult) {
            bindingView.tvResultTitle.text = dict.getDict("assessment_result") + " : "
            bindingView.tvAssessName.text = result.assessmentFormName

            // The icon, text and border of the done badge all use shade 500 of the configured
            // green semantic colour, and each of the three calls computes the same hex string
            // again.
            bindingView.icDone.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
            bindingView.icDone.visibility = View.VISIBLE
            bindingView.tvDone.text = dict.getDict("done")
            bindingView.tvDone.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))

            bindingView.layoutDone.setColorStrokeGradientDrawableExt(2, ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
            // Only the container's visibility depends on completion. Its children are styled and
            // shown on every bind, so hiding layoutDone is what hides the whole badge.
            bindingView.layoutDone.visibility = if(result.isCompetencyAssessmentDone) View.VISIBLE else View.GONE

            // view_xx is used as a format pattern with the result label as its only argument. A
            // pattern with no placeholder yields view_xx unchanged, because extra format arguments
            // are ignored.
            bindingView.btnViewResult.text =  String.format(dict.getDict("view_xx"),  dict.getDict("result"))
            if(result.isShowViewResult) {

                // Clearing the tint lets the background's own colour show again if a recycled row
                // kept the grey tint from the else branch. The background is then cast to
                // GradientDrawable, and the cast throws if the layout gives it any other drawable.
                bindingView.btnViewResult.backgroundTintList = null
                bindingView.btnViewResult.setTextColorExt(pref.globalColorPrimary)
                val drawable = bindingView.btnViewResult.background as GradientDrawable
                drawable.setStroke(
                    3,
                    ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
                )


                // Clicks are wired only when the result can be viewed; the else branch greys the
                // button out and clears any earlier listener.
                bindingView.btnViewResult.setOnClickWithDebounce {
                    onViewResultClicked.invoke()
                }
            }else {
                bindingView.btnViewResult.setTextColorExt(R.color.color_ACADBC)
                bindingView.btnViewResult.setBackgroundTintListExt(R.color.color_EFEFEF)
                bindingView.btnViewResult.setOnClickListener(null)
            }
            // The button is hidden only on a team dashboard outside history detail when the result
            // cannot be viewed. For example, isShowViewResult=false, isTeamDashboard=true and
            // isHistoryDetail=false give GONE, while the same result with isHistoryDetail=true
            // stays visible but grey and unclickable.
            bindingView.btnViewResult.setVisibility(if(!result.isShowViewResult && isTeamDashboard && !isHistoryDetail) View.GONE else View.VISIBLE)


            bindingView.btnEvaluate.text = dict.getDict("evaluate")
            if(result.isViewEvaluateIsEnable) {
                bindingView.btnEvaluate.setBackgroundTintListExt(pref.globalColorPrimary)
                bindingView.btnEvaluate.setTextColorExt(R.color.color_FFFFFFFF)
                bindingView.btnEvaluate.setOnClickWithDebounce {
                    onEvaluateClicked.invoke()
                }

                bindingView.tvDisableInfo.visibility = View.GONE
            }else {
                bindingView.btnEvaluate.setBackgroundTintListExt(R.color.color_EFEFEF)
                bindingView.btnEvaluate.setTextColorExt(R.color.color_ACADBC)
                bindingView.btnEvaluate.setOnClickListener(null)

                // The note text is set even when the note is hidden afterwards.
                bindingView.tvDisableInfo.text = dict.getDict("form_no_question")
                // This condition matches the one that shows btnEvaluate below, so the note appears
                // only alongside a visible, disabled evaluate button.
                if(isTeamDashboard && !isHistoryDetail){
                    bindingView.tvDisableInfo.visibility = View.VISIBLE
                }else {
                    bindingView.tvDisableInfo.visibility = View.GONE
                }

            }
            // Visibility depends only on the screen flags and is applied after the enabled
            // styling. On a history detail or a non-team screen the button stays GONE, whatever
            // isViewEvaluateIsEnable says.
            bindingView.btnEvaluate.setVisibility(if(!isTeamDashboard || isHistoryDetail) View.GONE else View.VISIBLE)

            // An empty lastUpdate hides the line. Any other value is parsed as an ISO date-time
            // and reformatted for display.
            if(result.lastUpdate != "") {
                bindingView.tvDateTime.visibility = View.VISIBLE
                bindingView.tvDateTime.text = dict.getDict("last_update") +" : ${DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(result.lastUpdate))}"
            }else {
                bindingView.tvDateTime.visibility = View.GONE
            }
        }
    }


    /**
     * Both checks use full equality, so when any field changes DiffUtil treats the row as removed
     * and re-added rather than updated in place.
     */
    class DiffCallBack : DiffUtil.ItemCallback<AssessmentResult>() {
        override fun areItemsTheSame(
            oldItem: AssessmentResult,
            newItem: AssessmentResult
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AssessmentResult,
            newItem: AssessmentResult
        ): Boolean {
            return oldItem == newItem
        }

    }
}
