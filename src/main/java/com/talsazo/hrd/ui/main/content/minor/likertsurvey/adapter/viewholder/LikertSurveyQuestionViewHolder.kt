/*
 * Shows one Likert question as seven tappable value circles with a scale label at each end, and
 * reports answer changes to the listener. bind stores the item and its answer, and updateView
 * repaints the circles from isCheckValue. Taps go through toggleAnswer, which sends an updated
 * copy of the item to the listener and repaints at once. The end labels come from a JSON label
 * list in the config store, with the item's own label text as the fallback.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhLikertSurveyQuestionBinding
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyListener
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.preference.model.ConfigSurveyLabelList
import com.talsazo.preference.model.ConfigSurveyQuestionLabel
import com.google.gson.Gson

class LikertSurveyQuestionViewHolder(
    private val binding: VhLikertSurveyQuestionBinding,
    private val dict: Dictionary,
    private val listener: LikertSurveyListener,
    private val pref: ConfigStore,
) : RecyclerView.ViewHolder(binding.root) {

    private var currentItem = LikertSurveyQuestion()
    /**
     * Zero-based index of the filled circle, or -1 when nothing is chosen. Answers are one-based,
     * so answer 3 gives index 2.
     */
    private var isCheckValue: Int = -1
    private val valueView: List<AppCompatImageView> = listOf(
        binding.ivValue1,
        binding.ivValue2,
        binding.ivValue3,
        binding.ivValue4,
        binding.ivValue5,
        binding.ivValue6,
        binding.ivValue7,
    )

    /**
     * Only the label "1" gets an end-specific dictionary word; every other label, at either end,
     * shows the "always" entry.
     */
    private fun scaleLabel(label: String?, type: ScaleLabelTYPE): String {
        return when(type) {
            ScaleLabelTYPE.MAX -> {
                if (label == "1") return dict.getDict("strongly_disagree")
                else return dict.getDict("always")
            }
            ScaleLabelTYPE.MIN -> {
                if (label == "1") return dict.getDict("strongly_agree")
                else return dict.getDict("always")
            }
        }
    }

    private fun updateView() {
        valueView.forEachIndexed { index, view ->
            // The first three values are green, the fourth grey, the rest purple
            val color = when(index) {
                0, 1, 2 -> ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
                3 -> ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                else -> "#5F25BD"
            }
            // The chosen circle is filled with its colour and shows a white dot. The others get no
            // image, a white fill and a coloured stroke of width 3.
            if (index == isCheckValue) {
                view.setImageResource(R.drawable.ic_likert_survey_dot_meddle)
                view.setImageTintListExt(R.color.white)
                view.setColorStrokeGradientDrawableExt(3, color, null, color)
            } else {
                view.setImageResource(0)
                view.setColorStrokeGradientDrawableExt(3, color, R.color.white)
            }
        }
    }

    fun bind(item: LikertSurveyQuestion) {
        binding.apply {
            currentItem = item
            // A null answer leaves -1, so no circle is filled; answer 5 gives index 4, a circle in
            // the fixed hex colour.
            isCheckValue = item.answer?.minus(1) ?: -1
            tvQuestionName.setText(item.name)
            tvQuestionNumber.setTextColor(Color.parseColor(pref.globalColorPrimary))
            // The number shown is the holder's position in the whole adapter list.
            tvQuestionNumber.setText("${dict.getDict("question")} $bindingAdapterPosition:")
            updateView()
            // The config JSON is parsed on every bind. Any failure yields an empty list, so both
            // labels fall back to the item's raw text.
            val listLabel: List<ConfigSurveyQuestionLabel> = try {
                Gson().fromJson(pref.surveyQuestionLabel, ConfigSurveyLabelList::class.java).value
            } catch (_: Throwable) { emptyList() }
            // If labelMax parses as an int that matches a config entry's id, that entry's labelMax
            // type is used; otherwise the raw string goes to scaleLabel.
            tvLabelMax.setText(
                scaleLabel(
                    listLabel.find { it.id == currentItem.labelMax.toIntOrNull() }?.labelMax?.type ?: currentItem.labelMax,
                    ScaleLabelTYPE.MAX))
            tvLabelMin.setText(
                scaleLabel(
                    listLabel.find { it.id == currentItem.labelMin.toIntOrNull() }?.labelMin?.type ?: currentItem.labelMin,
                    ScaleLabelTYPE.MIN))
        }
    }

    enum class ScaleLabelTYPE {
        MIN,
        MAX
    }

    companion object {

        fun from(
            dict: Dictionary,
            listener: LikertSurveyListener,
            parent: ViewGroup,
            pref: ConfigStore,
        ): LikertSurveyQuestionViewHolder {
            return LikertSurveyQuestionViewHolder(
                VhLikertSurveyQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                dict,
                listener,
                pref)
        }

        // Tapping the already selected value clears the answer
        private fun toggleAnswer(holder: LikertSurveyQuestionViewHolder, position: Int) {
            // The stored item is not changed here. The listener gets a copy with the new answer,
            // and isCheckValue is set directly so updateView can repaint before any rebind.
            val viewModel = holder.currentItem
            holder.listener.onQuestionUpdated(
                viewModel.copy(
                    answer = if (viewModel.answer != null && viewModel.answer == position+1) {
                        holder.isCheckValue = -1
                        null
                    } else {
                        holder.isCheckValue = position
                        position+1
                    }))
            holder.updateView()
        }
    }

    /**
     * Each circle's click is wired once per holder with a fixed index, so a rebind only changes
     * which item the clicks apply to.
     */
    init {
        valueView.forEachIndexed { index, view ->
            view.setOnClickWithDebounce(0L) { toggleAnswer(this, index) }
        }
    }
}
