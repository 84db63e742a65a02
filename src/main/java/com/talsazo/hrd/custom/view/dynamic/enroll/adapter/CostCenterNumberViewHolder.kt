/*
 * Renders one cost-center question row in a RecyclerView: a title, a field showing the selected
 * cost center's code, and a red asterisk when the question is required. The from factory inflates
 * the layout and passes the optional callback through to the constructor. bind sets every
 * displayed value on each call, so a recycled holder keeps nothing from an earlier row. Tapping
 * the field's container hands the field and question id to the callback.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.adapter

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.view.EditTextCustom
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.databinding.VhNewQuestionTypeCostCenterBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CostCenterNumberViewHolder(
    private val binding: VhNewQuestionTypeCostCenterBinding,
    private val onItemSelected: ((Pair<EditTextCustom, String>) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: ((Pair<EditTextCustom, String>) -> Unit)? = null
        ): CostCenterNumberViewHolder {
            val binding = VhNewQuestionTypeCostCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CostCenterNumberViewHolder(binding, onItemSelected)
        }
    }

    /**
     * Koin resolves both lazily on first access; pref is read only for required questions.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    fun bind(data: BaseQuestion, costCenter: CostCenter?) {
        binding.apply {
            // An empty name hides the title entirely, though the hint below still appends it.
            tvTitle.visibility = if (data.name.isNotEmpty()) View.VISIBLE else View.GONE
            tvTitle.text = data.name
            edtField.hint = dict.getDict("please_select") + " " + data.name
            // A null cost center clears the field so a reused view shows no stale code.
            edtField.setText(costCenter?.code ?: "")

            layoutEditText.setOnClickWithDebounce {
                // The callback receives the EditText itself plus the question id as text.
                onItemSelected?.invoke(Pair(edtField, data.id.toString()))
            }
            // Required questions get a red asterisk after the title
            if (!data.is_optional) {
                val span = SpannableString("*").apply {
                    // The span runs from 0 to length, covering the single asterisk character;
                    // Color.parseColor throws if the config hex string cannot be parsed.
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                ColorsUtils.getColorConfigHexString(
                                    pref.getSemanticColor(SemanticColor.RED),
                                    ColorShade.SHADE_500
                                )
                            )
                        ), 0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Because tvTitle.text was reset above, each bind appends exactly one asterisk.
                binding.tvTitle.append(span)
            }
        }
    }
}
