/*
 * Renders FilterStatusDetail items as checkable Material chips in one ChipGroup and rebuilds the
 * group from scratch on each bind. A chip starts checked if its item's isChecked flag is already
 * set or its value is in the preselected list, but it keeps that state only when filtering is on
 * and clearing is off. Otherwise the item's flag is reset too. setChip picks one of four looks
 * from the enabled and checked states. Toggling a chip writes the state back onto the item and
 * passes the item to the callback.
 */
package com.talsazo.hrd.ui.main.idp.ui.filter.adapter

import dictionary.Dictionary

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhChipBinding
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("DEPRECATION")
class ChipViewHolder(
    private val binding : VhChipBinding,
    private val onSelectedItem : (FilterStatusDetail) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(parent: ViewGroup, onSelectedItem: (FilterStatusDetail) -> Unit): ChipViewHolder {
            val listItemFilterBinding =
                VhChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChipViewHolder(listItemFilterBinding, onSelectedItem)
        }
    }

    /**
     * Koin's inject() resolves these lazily, on first use in bind or setChip.
     */
    private val pref : ConfigStore by inject()
    private val dict : Dictionary by inject()

    @SuppressLint("MissingInflatedId", "UseCompatLoadingForDrawables")
    fun bind(
        data: List<FilterStatusDetail>,
        isFilter : Boolean,
        isClear : Boolean,
        isSingleSelection : Boolean,
        isDisableFromKey : List<String>,
        dataSelect: List<FilterStatusDetail>?
    ) {
        binding.apply {
            // Clearing first stops each rebind from appending a second set of chips to the group.
            chipGroup.removeAllViews()
            if ( isSingleSelection ){
                // With selection required, the group keeps the last checked chip from being
                // unchecked.
                chipGroup.isSelectionRequired = true
                chipGroup.isSingleSelection = true

            } else {
                chipGroup.isSelectionRequired = false
                chipGroup.isSingleSelection = false
            }

            data.forEach { datum: FilterStatusDetail ->
                val disabledKey = isDisableFromKey.find { x -> datum.value.toString() == x }

                // Preselection matches by value equality, not by item object.
                val selectDatum = dataSelect?.find { x -> x.value == datum.value }

                chipGroup.addView(
                    Chip(binding.root.context).apply {
                        text = dict.getDict(datum.name ?: "-")
                        // A match only turns the flag on, so an item that is already checked stays
                        // checked even when it is absent from dataSelect.
                        if ( selectDatum != null ){
                            datum.isChecked =  true
                        }

                        buttonDrawable = null
                        val desiredHeightInDp = 40
                        val density = context.resources.displayMetrics.density
                        // Converts dp to pixels: at density 2.0 the minimum height is 40 × 2 = 80
                        // px.
                        chipMinHeight = density * desiredHeightInDp
                        this.chipStartPadding = 32F
                        this.chipEndPadding = 32F
                        this.textSize = 13F
                        setTextAppearance(R.style.Chip)
                        this.setTextColor(resources.getColor(R.color.color_text_black))
                        this.isCheckable = true

                        // Clearing or turning filtering off also resets the model flag, so later
                        // binds start unchecked.
                        if ( isFilter && !isClear ){
                            this.isChecked = datum.isChecked
                        } else {
                            this.isChecked = false
                            datum.isChecked = false
                        }
                        this.isCheckedIconVisible = false

                        this.chipStrokeWidth = 2F

                        this.chipStrokeColor = AppCompatResources.getColorStateList(context, R.color.bg_gray_one)
                        this.setChipBackgroundColorResource(R.color.color_white)

                        // setChip runs after isChecked is set because it reads the checked state
                        // to choose colours. A null disabledKey never equals the value string, so
                        // the chip stays enabled whenever filtering is on.
                        setChip(this, isFilter && datum.value.toString() != disabledKey)

                        // The listener is attached after the starting state is set, so building
                        // the chip does not call onSelectedItem.
                        setOnCheckedChangeListener { _, isChecked ->
                            datum.isChecked = isChecked
                            // Restyles for the new checked state, always using the enabled look.
                            setChip(this, true)
                            onSelectedItem(datum)
                        }
                    }
                )
            }
        }
    }

    /**
     * Enabled and checked gets no stroke, white text and the configured secondary colour at shade
     * 500. Enabled and unchecked gets a 2 px stroke on white. Disabled chips use light gray text,
     * with a gray fill when checked. A null chip is ignored.
     */
    private fun setChip(
        chip: Chip?,
        isEnabled: Boolean
    ) {
        chip?.run {
            if (isEnabled) {
                this.isEnabled = true
                if (this.isChecked) {
                    this.chipStrokeWidth = 0f
                    this.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                    this.chipBackgroundColor = ColorStateList.valueOf(
                        ColorsUtils.getColorConfigIntColor(
                            pref.getGlobalColorSecondary(),
                            ColorShade.SHADE_500
                        )
                    )
                } else {
                    this.chipStrokeWidth = 2f
                    this.setChipBackgroundColorResource(R.color.color_white)
                    this.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_black))
                    this.chipIconTint = ColorStateList.valueOf(resources.getColor(R.color.color_text_gray_one))
                }
            } else {
                this.isEnabled = false
                if (this.isChecked) {
                    this.chipStrokeWidth = 0f
                    this.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_gray_light))
                    this.setChipBackgroundColorResource(R.color.bg_gray_one)

                } else {
                    this.chipStrokeWidth = 2f
                    this.setChipBackgroundColorResource(R.color.color_white)
                    this.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_gray_light))
                    this.chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.color_text_gray_one))
                }
            }
        }
    }
}
