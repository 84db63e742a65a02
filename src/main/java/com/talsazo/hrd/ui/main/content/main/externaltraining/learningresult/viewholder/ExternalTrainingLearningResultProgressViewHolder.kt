/*
 * Shows the learning progress row: a status chip, a count of completed materials out of the total,
 * a percent label and a bar whose width follows the percent. Every value comes from the item's
 * answer, read as a progress response. The chip, the percent text and the bar all use one colour
 * chosen from the status, so they always match. The colours come from the semantic palette in
 * ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingTransactionProgressResponse
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultProgressBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary

class ExternalTrainingLearningResultProgressViewHolder(
    private val binding: VhExternalTrainingLearningResultProgressBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding) {
    /**
     * Recomputed from currentItem on every read. An answer of any other type gives null, and each
     * field below then falls back to an empty string, 0 or a full bar.
     */
    private val answer: ExternalTrainingTransactionProgressResponse?
        get() = currentItem.answer as? ExternalTrainingTransactionProgressResponse

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore): ExternalTrainingLearningResultProgressViewHolder {
            return ExternalTrainingLearningResultProgressViewHolder(
                VhExternalTrainingLearningResultProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), dict, pref
            )
        }
    }

    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)

        // Status -5 picks red 500, 21 picks yellow 500 and 30 picks green 700. Any other status,
        // or no answer at all, falls to yellow 700.
        val progressColor = when (answer?.status) {
            -5 -> ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            21 -> ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
            30 -> ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_700)
            else -> ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_700)
        }

        binding.tvStatusTitle.text = "${dict.getDict("status")} : "
        binding.tvStatus.backgroundTintList = ColorStateList.valueOf(progressColor)
        binding.tvStatus.text = answer?.statusLabel ?: ""
        binding.tvProgressTitle.text = dict.getDict("learning_progress")
        // With 3 of 10 materials done this reads (3 of 10), with the word of taken from the
        // dictionary. Missing counts show as 0.
        binding.tvProgressCount.text = "(${answer?.countMaterialComplete ?: 0} ${dict.getDict("of")} ${answer?.countMaterial ?: 0})"
        binding.tvProgress.text = "${answer?.percent ?: 0}%"

        binding.tvProgress.setTextColor(progressColor)

        binding.viewProgress.run {
            setBackgroundColor(progressColor)
            // Size the bar by the percent, full when it is unknown
            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // A percent of 45 gives 0.45 of the constrained width. With no answer, the label
                // above reads 0% while the bar is drawn at full width.
                this.matchConstraintPercentWidth = (answer?.percent?.div(100f) ?: 1f)
            }
            requestLayout()
        }
    }
}
