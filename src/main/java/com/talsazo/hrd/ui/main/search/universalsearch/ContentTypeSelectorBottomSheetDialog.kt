/*
 * Shows a bottom sheet of checkable chips, one per SearchSubType, and reports which one the user
 * picks. createDialog stores the list, the preselected index and the callback on a new instance;
 * initView reads them, builds the chips with addChip and attaches a group listener that forwards
 * the checked chip id and dismisses the sheet. Each chip's id is its position in the list, so the
 * id passed to the callback is an index into contentList.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogSelectorBottomSheetBinding
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dictionary.Dictionary
import androidx.appcompat.content.res.AppCompatResources
import org.koin.android.ext.android.inject

class ContentTypeSelectorBottomSheetDialog: BaseBottomSheetDialog<DialogSelectorBottomSheetBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * When null, initView builds no chips and the sheet shows only its title.
     */
    private var contentList: List<SearchSubType>? = null

    /**
     * The chip at this position starts checked; an index outside the list leaves none checked.
     */
    private var indexItemSelected: Int = 0

    private var onItemSelected: ((index: Int) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogSelectorBottomSheetBinding {
        return DialogSelectorBottomSheetBinding.inflate(inflater, container, false)
    }

    private fun addChip(chipGroup: ChipGroup, list: List<SearchSubType>) = chipGroup.run {
        list.forEachIndexed { index, item ->
            addView(Chip(chipGroup.context).apply {
                text = dict.getDict(item.raw)
                // Using the position as the view id is what lets the group listener report a list
                // index, e.g. the third chip reports 2.
                id = index
                setButtonDrawable(null)
                // Converts dp to pixels: at density 2.0, 32 dp gives 64 px here and the 16 dp icon
                // size gives 32 px.
                chipMinHeight = 32 * context.resources.displayMetrics.density
                chipIconSize = 16 * context.resources.displayMetrics.density
                chipStartPadding = 32f
                chipEndPadding = 32f
                textSize = 13f

                setTextAppearance(R.style.textStyleH7Normal)
                setTextColor(context.resources.getColor(R.color.C_6B7280))
                isCheckable = true
                isCheckedIconVisible = false
                chipStrokeWidth = 2f
                chipStrokeColor = (AppCompatResources.getColorStateList(context, R.color.C_E5E7EB))
                setChipBackgroundColorResource(R.color.WHITE)

                // Restyles the chip when its checked state flips: a checked chip drops its stroke
                // and takes the configured primary color, shade 500 for text and shade 50 for
                // background; an unchecked chip returns to the gray text, 2-pixel stroke and white
                // fill set above.
                setOnCheckedChangeListener { _, b ->
                    if (b) {
                        chipStrokeWidth = 0f
                        setTextColor(
                            ColorsUtils.getColorConfigIntColor(pref.getGlobalColorPrimary(),
                                ColorShade.SHADE_500)
                        )
                        chipBackgroundColor = ColorStateList.valueOf(
                            ColorsUtils.getColorConfigIntColor(pref.getGlobalColorPrimary(),
                                ColorShade.SHADE_50)
                        )

                    } else {
                        chipStrokeWidth = 2f
                        setTextColor(resources.getColor(R.color.C_6B7280))
                        setChipBackgroundColorResource(R.color.WHITE)
                    }
                }

                // Set after the listener above is attached, so the preselected chip gets the
                // checked style at creation.
                if (index == indexItemSelected) {
                    isChecked = true
                }
            })
        }
    }

    override fun initView(): Unit = binding.run {

        tvTitle.text = dict.getDict("type")

        contentList?.let {
            addChip(binding.chipGroupExpire, it)
            // Attached only after all chips exist, so the preselection made in addChip does not
            // invoke onItemSelected or dismiss the sheet.
            binding.chipGroupExpire.setOnCheckedChangeListener { _, checkedId ->
                onItemSelected?.invoke(checkedId)
                dismiss()
            }
        }

    }

    companion object {
        fun createDialog(
            contentList: List<SearchSubType>,
            indexItemSelected: Int = 0,
            onItemSelected: ((index: Int) -> Unit)?
        ): ContentTypeSelectorBottomSheetDialog {
            return ContentTypeSelectorBottomSheetDialog().apply {
                this.contentList = contentList
                this.onItemSelected = onItemSelected
                this.indexItemSelected = indexItemSelected
            }
        }
    }
}
