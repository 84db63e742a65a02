/*
 * Shows the instructor answer row of the external training learning result list as a text field,
 * and writes what the user types straight back into the bound item's answer. The text watcher is
 * attached once in init and is kept across binds, so each change writes to whichever item is
 * current at that moment. bind fills the field from the stored answer, builds the title, and
 * switches the field's look between editable and read-only.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultInstructorBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingLearningResultInstructorViewHolder(
    private val binding: VhExternalTrainingLearningResultInstructorBinding,
    private val dict: Dictionary
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding), KoinComponent {
    /**
     * Resolved lazily from Koin on first use in bind, where it only supplies the grey shade for
     * the hint colour.
     */
    private val pref: ConfigStore by inject()

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): ExternalTrainingLearningResultInstructorViewHolder {
            return ExternalTrainingLearningResultInstructorViewHolder(
                VhExternalTrainingLearningResultInstructorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), dict
            )
        }
    }

    init {
        // The lowercased instructor entry fills the placeholder in the input_xx entry.
        binding.etAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("instructor").lowercase())
        binding.etAnswer.setTextWatcherOnTextChanged { text, _, _, _ ->
            // A blank answer is stored as null
            currentItem.answer = text.toString().ifBlank { null }
            // The counter shows the current length against 200, so typing abc gives 3/200 followed
            // by the limit label. This code only shows the number and does not cut the text.
            binding.tvAnswerCount.text = "${text?.length ?: 0}/200 ${dict.getDict("character_limit")}"
        }
    }

    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)

        // A missing answer, or an answer that is not a String, shows as an empty field.
        binding.etAnswer.setText(currentItem.answer as? String ?: "")
        binding.etAnswer.isEnabled = currentItem.isEditable

        // The title is the instructor text in grey 700, followed by a red asterisk only when the
        // item is required.
        binding.tvTitle.text = with(item) {
            (dict.getDict("instructor").toSpannable(color = color(R.color.grey_700)) + "${if (isRequire) " *" else ""}".toSpannable(
                color = color(R.color.red_400)
            ))
        }

        // Both branches give the hint the same grey 300 shade, so only the background drawable
        // tells an editable field from a read-only one.
        if (item.isEditable) {
            binding.etAnswer.apply {
                setBackgroundResource(R.drawable.bg_fill_white_stroke_primary_600)
                setHintTextColor(Color.parseColor(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_300)))
            }
        } else {
            binding.etAnswer.apply {
                setBackgroundResource(R.drawable.bg_fill_grey_100_stroke_grey_100)
                setHintTextColor(Color.parseColor(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_300)))
            }
        }
    }
}
