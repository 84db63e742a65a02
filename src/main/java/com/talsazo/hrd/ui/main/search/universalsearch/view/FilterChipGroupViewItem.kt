/*
 * Renders one search filter section as a RecyclerView row: a translated title, a clear link, a
 * collapse toggle and a group of checkable chips built from the section's result list. bind fills
 * the views from a FilterChipGroup model and then calls addChip, which rebuilds the chips and
 * labels each one through setChipText. Chip toggles and clear taps are only passed on to the two
 * listeners. The checked state is not stored here, so the selection shown comes from the model's
 * selectedCode on the next bind.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.search.ContentTypeResults
import com.talsazo.hrd.databinding.VhFilterChipgroupBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5FilterAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class FilterChipGroupViewItem(
    private val binding: VhFilterChipgroupBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val listener: Search5FilterAdapter.OnChipFilterClickListener?,
    private val onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    //true: hide and show tv selected choice text
    private var isHideView: Boolean? = null

    companion object {
        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            pref: ConfigStore,
            listener: Search5FilterAdapter.OnChipFilterClickListener?,
            onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener
        ): FilterChipGroupViewItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding =
                VhFilterChipgroupBinding.inflate(
                    layoutInflater, parent,
                    false
                )
            return FilterChipGroupViewItem(binding, dict, pref, listener, onClearFilterClickListener)
        }
    }

    private fun addChip(
        chipGroup: ChipGroup,
        list: List<ContentTypeResults>,
        section: Search5SectionFilterType? = null,
        selectedCode: List<String>?
    ) {
        // Holders are reused, so chips from the previous bind are removed before the list is
        // rebuilt.
        chipGroup.removeAllViewsInLayout()
        list.forEachIndexed { index, contentTypeResults ->
            val chip = Chip(chipGroup.context)
            chip.text = setChipText(section, contentTypeResults)
            // Ids are list positions, so they are unique only within this group.
            chip.id = index
            chip.setButtonDrawable(null)
            chip.chipMinHeight = 40 * chip.context.getResources().displayMetrics.density // set the min height in pixels
            chip.chipStartPadding = 32f // set the start padding in pixels
            chip.chipEndPadding = 32f
            chip.chipIconTint = ColorStateList.valueOf(chip.resources.getColor(R.color.black))
            chip.textSize = 13f
            chip.setTextAppearance(R.style.TextAppearance_App_Chip)
            chip.setTextColor(chip.resources.getColor(R.color.black))
            chip.isCheckable = true
            val count = list[index].count
            // Elvis binds tighter than the comparison, so this reads as (count ?: 0) > 0, and a
            // null or zero count gives a disabled chip.
            chip.isEnabled = count ?: 0 > 0 //filter item which didn't have the data
            // The checked state is set before the listener is attached, so restoring the selection
            // does not fire onChipClick.
            chip.isChecked = selectedCode?.contains(list[index].code) ?: false
            chip.isCheckedIconVisible = false
            chip.chipStrokeWidth = 2f
            chip.chipStrokeColor = ContextCompat.getColorStateList(chip.context, R.color.gray_400)
            chip.setChipBackgroundColorResource(R.color.white)
            setCheckColor(chip, chip.isChecked)

            // This runs after setCheckColor, so the gray disabled look overrides both the checked
            // and unchecked colors.
            if (!chip.isEnabled) {
                chip.setChipBackgroundColorResource(R.color.gray_50)
                chip.setTextColor(chip.resources.getColor(R.color.gray_300))
                chip.chipIconTint = ColorStateList.valueOf(chip.resources.getColor(R.color.gray_300))
            }

            // A toggle recolors the chip and reports its code with the section. An item with a
            // null code changes color but sends no callback.
            chip.setOnCheckedChangeListener { compoundButton, isChecked ->
                setCheckColor(chip, isChecked)
                list[index].code?.let {
                    listener?.onChipClick(section, it)
                }
            }

            chipGroup.addView(chip)
        }
    }

    /**
     * A checked chip drops its stroke and shows white text on the config's secondary color at
     * shade 500, with its icon tinted in the primary color. An unchecked chip goes back to black
     * text on white with the 2f stroke that addChip sets.
     */
    private fun setCheckColor(chipView: Chip, isChecked: Boolean) {
        if (isChecked) {
            chipView.chipStrokeWidth = 0f
            chipView.setTextColor(chipView.resources.getColor(R.color.white))
            chipView.chipBackgroundColor =
                ColorStateList.valueOf(Color.parseColor(ColorsUtils.getColorConfigHexString(pref.globalColorSecondary, ColorShade.SHADE_500)))
            chipView.chipIconTint =
                ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500), )
        } else {
            chipView.chipStrokeWidth = 2f
            chipView.setTextColor(chipView.resources.getColor(R.color.black))
            chipView.setChipBackgroundColorResource(R.color.white)
            chipView.chipIconTint = ColorStateList.valueOf(chipView.resources.getColor(R.color.black))
        }
    }

    private fun setChipText(
        section: Search5SectionFilterType? = null,
        contentTypeResult: ContentTypeResults?
    ): String {
        var title: String

        // Duration sections show the translated key plus a range. Each duration value is divided
        // by 60 and the results are joined with "-", so [300, 900] gives "(5-15m)". Key
        // "very_long" gets a ">" prefix, so [3600] gives "(>60m)".
        if (section == Search5SectionFilterType.LearningHours || section == Search5SectionFilterType.ContentDuration) {
            val translatedText = contentTypeResult?.key?.let { dict.getDict(it) }
            val duration =
                contentTypeResult?.duration?.joinToString(separator = "-") { it.div(60).toString() }
                    .plus("m")
            title = "$translatedText (${if(contentTypeResult?.key == "very_long") ">" else ""}${duration})"
        } else if (section == Search5SectionFilterType.MaterialType) {
            title = contentTypeResult?.code?.let { dict.getDict(it) }.orEmpty()
        } else {
            title = contentTypeResult?.key?.let { dict.getDict(it) }.orEmpty()
        }
        return title
    }

    fun bind(viewModel: FilterItemModel.FilterChipGroup) {
        // Survey and live-status sections insert the translated section title into the "xx_type"
        // or "xx_status" format string.
        var title = if (viewModel.sectionType == Search5SectionFilterType.SurveyType) {
            String.format(dict.getDict("xx_type"), dict.getDict(viewModel.sectionType.title))
        } else if (viewModel.sectionType == Search5SectionFilterType.LiveStatus) {
            String.format(dict.getDict("xx_status"), dict.getDict(viewModel.sectionType.title))
        } else {
            dict.getDict(viewModel.sectionType.title)
        }
        binding.tvTitle.text = title
        // The clear link appears only when at least one code is selected.
        binding.tvClear.visibility =
            if (viewModel.selectedCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvClear.text = dict.getDict("clear")
        val primaryColor = ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500)
        binding.tvClear.setTextColor(ColorStateList.valueOf(primaryColor))
        binding.ivHideIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray_700))
        // This summary is shown while the chips are collapsed. Each selected code is matched in
        // the list, labeled the same way as its chip, and the labels are joined with ", ".
        binding.tvSelectedChioce.text =
            viewModel.selectedCode?.joinToString(separator = ", ") { code ->
                val selectedChip = viewModel.list?.find { it.code == code }
                setChipText(viewModel.sectionType, selectedChip)
            }

        binding.tvClear.setOnClickListener {
            onClearFilterClickListener.onClearFilterClickBtn(viewModel.sectionType)
        }
        binding.ivHideIcon.setOnClickListener {
            // The first tap finds null and treats it as true, so that tap collapses the chips.
            if (isHideView == null) {
                isHideView = true
            }
            // the state before toggling decides what is shown
            val hideChips = isHideView ?: true
            isHideView = !hideChips
            // The summary shows only when collapsing with at least one selected code.
            binding.tvSelectedChioce.visibility =
                if (hideChips && viewModel.selectedCode?.let { it.size > 0 } == true) View.VISIBLE else View.GONE
            binding.chipGroup.visibility =
                if (hideChips) View.GONE else View.VISIBLE
            // The down chevron marks the collapsed state and the up chevron the expanded one.
            if (hideChips) binding.ivHideIcon.setImageDrawableExt(
                R.drawable.ic_chevron_down
            ) else binding.ivHideIcon.setImageDrawableExt(R.drawable.ic_chevron_up)
        }
        // With a null list no chips are built, and the group keeps the chips it already held.
        viewModel.list?.let {
            addChip(
                binding.chipGroup,
                it,
                viewModel.sectionType,
                viewModel.selectedCode
            )
        }
    }
}
