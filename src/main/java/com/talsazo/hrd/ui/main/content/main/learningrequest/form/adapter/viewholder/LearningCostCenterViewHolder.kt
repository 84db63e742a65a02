/*
 * Renders a cost-center question row in the learning request form. `bind` switches between a
 * read-only text view (`isViewResult`) and a tappable field. In that field, `isEditable` sets only
 * the colors, and a tap is reported through the optional `onItemSelected` callback. Required
 * questions get a red asterisk whose color comes from the semantic colors in `ConfigStore`.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhNewQuestionTypeCostCenterBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

/**
 * `onItemSelected` is nullable; when it is null, tapping the field does nothing.
 */
class LearningCostCenterViewHolder(
    private val binding: VhNewQuestionTypeCostCenterBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: (() -> Unit)?
) : LearningRequestFormAdapter.ViewHolder(binding) {

    companion object {
        fun from(
            pref: ConfigStore,
            dict: Dictionary,
            parent: ViewGroup,
            onItemSelected: (() -> Unit)?
        ): LearningCostCenterViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates with `attachToParent` set to false, because the RecyclerView attaches the
            // item view itself.
            val binding = VhNewQuestionTypeCostCenterBinding.inflate(layoutInflater, parent, false)
            return LearningCostCenterViewHolder(binding, pref, dict, onItemSelected)
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        binding.apply {
            tvTitle.isVisible = false
            // The read-only text and the input field are shown by opposite conditions, so exactly
            // one of them is visible; both show `answerValue` as a string, or "" when it is null.
            tvViewAnswer.isVisible = currentItem.isViewResult
            tvViewAnswer.text = item.answerValue?.toString().orEmpty()

            edtField.isVisible = !currentItem.isViewResult

            // The hint is the translated "please_select" text, then a space, then the question
            // name; for a name "Cost Center" it ends in " Cost Center".
            edtField.hint = dict.getDict("please_select") + " " + item.name
            edtField.setText(item.answerValue?.toString().orEmpty())
            // In view-result mode the border is removed; otherwise a rounded border tinted
            // `gray_500` is applied on every bind.
            if (currentItem.isViewResult) {
                mainField.background = null
            } else {
                mainField.setBackgroundResource(R.drawable.bg_rounded_box_small_border)
                mainField.setBackgroundTintListExt(R.color.gray_500)
            }

            // `isEditable` sets only the background tint and the text color; whether the field
            // reacts to taps depends on `isViewResult` alone.
            edtField.backgroundTintList = if (currentItem.isEditable) {
                colorStateList(R.color.white)
            } else {
                colorStateList(R.color.themeGray200)
            }

            edtField.setTextColorExt(
                if (currentItem.isEditable) {
                    R.color.black
                } else {
                    R.color.gray_500
                }
            )

            // open the selection when the field is tapped
            if (!currentItem.isViewResult) {
                // The debounced click forwards to `onItemSelected` without passing the item, so
                // the receiver must know which question is being answered.
                layoutEditText.setOnClickWithDebounce {
                    onItemSelected?.invoke()
                }
            }
            // add required sign
            if (!item.isOptional) {
                // The span runs from 0 to the string length (one character), so the whole asterisk
                // is colored with shade 500 of the configured red.
                val spannable = SpannableString("*")
                spannable.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
                            )
                        )
                    ), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvTitle.append(spannable)
            }
        }
    }
}
