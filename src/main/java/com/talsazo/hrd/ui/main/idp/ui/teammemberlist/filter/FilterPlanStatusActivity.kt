/*
 * Lets the user pick a plan-status filter and a progress-status filter from two chip groups,
 * building each chip from a fixed list whose entry value becomes the chip's view id. The filter
 * object arrives as a parcelable extra, each group's check listener changes it in place, and it is
 * sent back as the result on apply. Choosing plan status 0 or 1 resets the progress group to its
 * all chip and disables the progress chips, while any other plan status enables them. Each chip
 * restyles itself through setChip whenever its checked state changes.
 */
package com.talsazo.hrd.ui.main.idp.ui.teammemberlist.filter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityFilterV5Binding
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanStatusFilterSelected
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.android.ext.android.inject

class FilterPlanStatusActivity : BaseActivity<ActivityFilterV5Binding>() {
    companion object {
        private const val EXTRAS_FILTER_SELECTED_DATA = "EXTRAS_FILTER_SELECTED_DATA"
        /**
         * Id of the all chip in both groups; being negative, it cannot collide with the status
         * values 0 to 4 that are also used as chip ids.
         */
        private const val DEFAULT_CHIP_ID = -2

        /**
         * These match the ids of the no-plan and planning chips in planStatusList; checking either
         * of them locks the progress group.
         */
        private const val STATUS_NO_PLAN = 0
        private const val STATUS_PLANNING = 1

        /**
         * Builds the launch intent carrying the current filter; the result comes back under a
         * different extra key, set in the apply handler.
         */
        fun startActivityIntent(
            activity: Activity,
            selectedFilter: IDPTeamMemberPlanStatusFilterSelected,
        ): Intent {
            return Intent(activity, FilterPlanStatusActivity::class.java).apply {
                putExtra(EXTRAS_FILTER_SELECTED_DATA, selectedFilter)
            }
        }
    }

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    override fun getViewBinding(): ActivityFilterV5Binding {
        return ActivityFilterV5Binding.inflate(layoutInflater)
    }

    /**
     * Entry values double as chip ids, so the lookups in setupChipGroup can map a checked id back
     * to its entry; values must stay distinct within a list.
     */
    private val planStatusList: List<FilterStatusDetail> = listOf(
        FilterStatusDetail(DEFAULT_CHIP_ID, "all_status"),
        FilterStatusDetail(0, "idp_no_plan"),
        FilterStatusDetail(1, "idp_planning_status"),
        FilterStatusDetail(2, "idp_approved_status")
    )

    private val progressStatusList: List<FilterStatusDetail> = listOf(
        FilterStatusDetail(DEFAULT_CHIP_ID, "all_status"),
        FilterStatusDetail(1, "idp_not_start_status"),
        FilterStatusDetail(2, "idp_inprogress_status"),
        FilterStatusDetail(3, "idp_completed_status"),
        FilterStatusDetail(4, "idp_failed_status")
    )

    /**
     * Creates one checkable chip per entry, labelled through the dictionary, and adds the chips in
     * list order; status.value must be an Int or the cast throws.
     */
    private fun addChip(chipGroup: ChipGroup, list: List<FilterStatusDetail>) {
        list.forEachIndexed { _, status ->
            Chip(chipGroup.context).apply {
                text = dict.getDict(status.name ?: "-")
                id = status.value as Int
                buttonDrawable = null
                // Converts 40 dp to pixels, for example 40 × 2.0 density gives 80 px; the paddings
                // and stroke widths below are raw pixels.
                chipMinHeight = 40 * context.resources.displayMetrics.density
                chipStartPadding = 32f
                chipEndPadding = 32f
                textSize = 13f
                setTextAppearance(R.style.DefaultSemibold)
                setTextColor(context.resources.getColor(R.color.grey01))
                isCheckable = true
                isCheckedIconVisible = false
                chipStrokeWidth = 2f
                chipStrokeColor = ContextCompat.getColorStateList(context, R.color.grey10)
                setChipBackgroundColorResource(R.color.sf_white)

                // Every check change restyles only this chip and always passes true, so a chip
                // checked by code is re-enabled.
                setOnCheckedChangeListener { _, _ ->
                    setChip(this, true)
                }
            }.also {
                chipGroup.addView(it)
            }
        }
    }

    /**
     * Applies one of four looks from the enabled and checked flags. Enabled, checked chips get the
     * configured secondary colour at shade 500, white text and no stroke, while disabled chips get
     * grey text. A null chip is ignored.
     */
    private fun setChip(
        chip: Chip?,
        isEnabled: Boolean
    ) {
        if (isEnabled) {
            chip?.apply {
                this.isEnabled = true

                if (isChecked) {
                    chipStrokeWidth = 0F
                    setTextColor(chip.resources.getColor(R.color.sf_white))

                    chipBackgroundColor = ColorStateList.valueOf(
                        ColorsUtils.getColorConfigIntColor(
                            pref.globalColorSecondary,
                            ColorShade.SHADE_500
                        )
                    )
                } else {
                    chipStrokeWidth = 2f
                    setChipBackgroundColorResource(R.color.sf_white)
                    setTextColor(chip.resources.getColor(R.color.grey01))
                    chipIconTint = ColorStateList.valueOf(chip.resources.getColor(R.color.grey02))
                }
            }
        } else {
            chip?.apply {
                this.isEnabled = false

                if (isChecked) {
                    chipStrokeWidth = 0F
                    setTextColor(chip.resources.getColor(R.color.grey03))
                    setChipBackgroundColorResource(R.color.grey10)
                } else {
                    chipStrokeWidth = 2f
                    setChipBackgroundColorResource(R.color.sf_white)
                    setTextColor(chip.resources.getColor(R.color.grey03))
                    chipIconTint = ColorStateList.valueOf(chip.resources.getColor(R.color.grey02))
                }
            }
        }
    }

    private fun setupChipGroup() {
        binding.apply {
            layoutPlanStatus.chipGroup.also { chipGroup ->
                addChip(chipGroup, planStatusList)
            }

            layoutProgressStatus.chipGroup.also { chipGroup ->
                addChip(chipGroup, progressStatusList)
            }

            // An id that is not in the list, such as the id reported when nothing is checked,
            // falls back to a default FilterStatusDetail.
            layoutPlanStatus.chipGroup.setOnCheckedChangeListener { _, checkedId ->
                selectedFilter.planStatus = planStatusList.find { it.value == checkedId } ?: FilterStatusDetail()

                // Without an approved plan the progress filter is reset and locked
                if (checkedId == STATUS_NO_PLAN || checkedId == STATUS_PLANNING) {
                    // The check must come before disabling, because checking fires the chip
                    // listener that re-enables that chip.
                    layoutProgressStatus.chipGroup.check(DEFAULT_CHIP_ID)
                    layoutProgressStatus.chipGroup.children.forEach { child ->
                        setChip(child as? Chip, false)
                    }
                } else {
                    // Any other id, including the all chip (-2) and approved (2), unlocks the
                    // progress chips.
                    layoutProgressStatus.chipGroup.children.forEach { child ->
                        setChip(child as? Chip, true)
                    }
                }
            }

            layoutProgressStatus.chipGroup.setOnCheckedChangeListener { _, checkedId ->
                selectedFilter.progressStatus = progressStatusList.find { it.value == checkedId } ?: FilterStatusDetail()
            }

            // Progress is restored before plan so that a saved no-plan or planning status can
            // still reset and lock progress afterwards. In the reverse order, the progress check
            // would re-enable the chip it selects.
            layoutProgressStatus.chipGroup.check(selectedFilter.progressStatus.value as Int)
            layoutPlanStatus.chipGroup.check(selectedFilter.planStatus.value as Int)
        }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    /**
     * Lazy, so the intent is read on first use inside setupChipGroup; a missing extra yields a
     * fresh default filter, and the listeners write into this same instance.
     */
    private val selectedFilter: IDPTeamMemberPlanStatusFilterSelected by lazy {
        intent?.extras?.getParcelable(EXTRAS_FILTER_SELECTED_DATA) ?: IDPTeamMemberPlanStatusFilterSelected()
    }

    override fun initView() {
        super.initView()

        binding.apply {
            tvFilter.text = dict.getDict("filter")
            btnApply.text = dict.getDict("apply")
            btnReset.text = dict.getDict("reset")
            layoutPlanStatus.tvTitle.text = dict.getDict("all_idp_planning_status")
            layoutProgressStatus.tvTitle.text = dict.getDict("all_idp_plan_status_progress")

            setupChipGroup()

            btnApply.setBackgroundTintListExt(pref.globalColorPrimary)
            // Returns the filter as changed by the listeners with RESULT_OK, whereas the close
            // button finishes without setting a result.
            btnApply.setOnClickListener {
                val intent = Intent()
                intent.putExtra("IDPTeamMemberPlanStatusFilterSelected", selectedFilter)
                setResult(RESULT_OK, intent)
                finish()
            }

            btnClose.setOnClickListener {
                finish()
            }

            // Checking the all chip in the plan group runs that group's else branch, so the
            // progress chips are enabled before progress is reset.
            btnReset.setOnClickListener {
                layoutPlanStatus.chipGroup.check(DEFAULT_CHIP_ID)
                layoutProgressStatus.chipGroup.check(DEFAULT_CHIP_ID)
            }
        }
    }

}
