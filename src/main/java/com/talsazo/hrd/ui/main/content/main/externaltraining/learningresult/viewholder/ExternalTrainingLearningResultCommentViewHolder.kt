/*
 * Renders a free-text comment entry of an external-training learning result. The text watcher is
 * registered once in init and stores typed text directly as the current item's answer. bind
 * restores that text, enables or disables the field by editability, and builds the title with a
 * red asterisk when the item is required.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultCommentBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat

class ExternalTrainingLearningResultCommentViewHolder(private val binding: VhExternalTrainingLearningResultCommentBinding,
                                                      private val dict: Dictionary
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding), KoinComponent {
    /**
     * Resolved lazily through Koin and used only for the hint colour.
     */
    private val pref : ConfigStore by inject()
    @SuppressLint("ConstantLocale")
    private val numberFormat = NumberFormat.getInstance()

    companion object {
        fun from(dict: Dictionary,
                 parent: ViewGroup
        ): ExternalTrainingLearningResultCommentViewHolder {
            return ExternalTrainingLearningResultCommentViewHolder(
                VhExternalTrainingLearningResultCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                dict
            )
        }
    }

    init {
        binding.apply {
            etAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("comment").lowercase())

            etAnswer.setTextWatcherOnTextChanged { s, _, _, _ ->
                currentItem.answer = if (s.toString().isBlank()) null else s.toString()
                // Only the typed length goes through numberFormat; the "/2,000" part is a fixed
                // literal. For example, 1500 characters show as "1,500/2,000" in a locale that
                // groups with commas.
                tvAnswerCount.text = "${numberFormat.format(s?.length ?: 0)}/2,000 ${dict.getDict("character_limit")}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)
        binding.apply {
            // Read-only items use the filled background, while editable ones use the other
            // selector; the hint colour is the same grey shade 300 in both cases.
            if(!item.isEditable){
                etAnswer.setBackgroundResource(R.drawable.edittext_filled_selector)
                etAnswer.setHintTextColor(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREY),
                            ColorShade.SHADE_300
                        ),
                    ),
                )
            }else{
                etAnswer.setBackgroundResource(R.drawable.edittext_selector_noti)
                etAnswer.setHintTextColor(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREY),
                            ColorShade.SHADE_300
                        ),
                    ),
                )
            }
            // Any answer that is not a String, including null, shows an empty field.
            etAnswer.setText(currentItem.answer as? String ?: "")
            // Disabling the field keeps read-only comments from being edited through the watcher.
            etAnswer.isEnabled = item.isEditable
            // The asterisk part is always appended in red but is empty when the item is not
            // required.
            tvTitle.text = dict.getDict("comment")
                .toSpannable(false, color(R.color.color_gray_scale_700))
                .plus(
                    "${
                        if (item.isRequire)" *" else ""
                    }"
                        .toSpannable(false, color(R.color.color_red_041))
                )
        }
    }
}
