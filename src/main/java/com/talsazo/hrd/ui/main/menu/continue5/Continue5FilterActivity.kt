/*
 * Lets the user pick added-by, progress and expiry filters as chips, then returns the edited
 * ContinueFilterRequest to the caller. startActivity opens the screen for a result with the
 * current filter in EXTRAS_FILTER_DATA. initView reads that filter back, labels the views and
 * builds three chip groups. Each group's checked-change listener writes the chosen value into
 * filter as the user taps. Apply sends filter back under the same key with RESULT_OK, while Close
 * finishes without setting a result.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.databinding.ActivityContinueFilterBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils.getColorConfigIntColor
import com.talsazo.hrd.util.ContinueAddedByFilter
import com.talsazo.hrd.util.ContinueExpireFilter
import com.talsazo.hrd.util.ContinueProgressFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class Continue5FilterActivity : BaseActivity<ActivityContinueFilterBinding>() {

    companion object {
        const val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"
        /**
         * Callers match this in onActivityResult to recognise the result sent by the Apply button.
         */
        const val REQUEST_CODE = 300

        fun startActivity(
            activity: Activity,
            filterData : ContinueFilterRequest
        ) {
            val intent = Intent(activity, Continue5FilterActivity::class.java)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val continueViewModel: ContinueViewModel by viewModel()
    /**
     * Set in initView only when the intent has extras; setupChipGroup reads it, so the screen must
     * be opened with extras, as startActivity does.
     */
    lateinit var filter : ContinueFilterRequest

    /**
     * These are already-translated chip labels; a label's index becomes its chip id, and index 0
     * (select all) stands for a null filter value in every group.
     */
    private val addedByList = listOf(
        dict.getDict("select_all"),
        dict.getDict("self_enrolled"),
        dict.getDict("assign"))
    private val progressList = listOf(
        dict.getDict("select_all"),
        dict.getDict("lets_start_0"),
        dict.getDict("in_progress_79"),
        dict.getDict("almost_done_80")
    )
    private val expireList = listOf(
        dict.getDict("select_all"),
        dict.getDict("within_7_days"),
        dict.getDict("within_30_days"),
        dict.getDict("more_than_30_days")
    )

    override fun getViewBinding(): ActivityContinueFilterBinding {
        return ActivityContinueFilterBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun initView() {
        super.initView()
        intent.extras?.let {
            // A missing or null extra falls back to a default ContinueFilterRequest.
            filter = it.getParcelable<ContinueFilterRequest>(EXTRAS_FILTER_DATA) ?: ContinueFilterRequest()
        }
        binding.tvFilter.text = dict.getDict("filter")
        binding.tvAddedBy.text = dict.getDict("added_by")
        binding.tvProgress.text = dict.getDict("progress")
        binding.tvExpire.text = dict.getDict("to_be_expired")
        // Must run after filter is assigned above, since restoring each group's checked chip reads
        // it.
        setupChipGroup()

        binding.btnApply.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRAS_FILTER_DATA, filter)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.btnClose.setOnClickListener {
            // There is no setResult here, so the caller receives RESULT_CANCELED.
            finish()
        }

        binding.btnReset.setOnClickListener {
            // Chip id 0 is select all; checking it fires the group listener, whose else branch
            // sets the matching filter field to null.
            binding.chipGroupAddedBy.check(0)
            binding.chipGroupExpire.check(0)
            binding.chipGroupProgress.check(0)
        }
    }

    private fun addChip(chipGroup: ChipGroup, list: List<String>) {
        list.forEachIndexed { index, s ->
            Chip(chipGroup.context).apply {
                text = dict.getDict(s)
                // Ids run 0..n-1 in list order and are unique only inside one group; the group
                // listeners map them back with when.
                id = index
                setButtonDrawable(null)
                // This converts 40 dp to pixels, e.g. 80 px at density 2.0; the 32f paddings are
                // passed as raw pixels.
                chipMinHeight = 40f * context.resources.displayMetrics.density
                setChipStartPadding(32f)
                setChipEndPadding(32f)
                chipIconTint = ColorStateList.valueOf(resources.getColor(R.color.fonts_primary_color))
                textSize = 13f
                setTextAppearance(R.style.body3)
                setTextColor(resources.getColor(R.color.fonts_primary_color))
                isCheckable = true
                isCheckedIconVisible = false
                chipStrokeWidth = 2.0f
                chipStrokeColor = AppCompatResources.getColorStateList(context, R.color.neutral_200)
                setChipBackgroundColorResource(R.color.white)
                // Checked chips drop the stroke and show white text on the configured secondary
                // colour (shade 500) with a primary-colour icon tint; unchecking restores the look
                // set above.
                setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked) {
                        chipStrokeWidth = 0.0f
                        setTextColor(resources.getColor(R.color.white))
                        chipBackgroundColor =
                            ColorStateList.valueOf(
                                pref.getGlobalColorSecondary()
                                    .getColorConfigIntColor(ColorShade.SHADE_500)
                            )
                        chipIconTint =
                            ColorStateList.valueOf(
                                pref.getGlobalColorPrimary()
                                    .getColorConfigIntColor(ColorShade.SHADE_500)
                            )
                    } else {
                        chipStrokeWidth = 2.0f
                        setTextColor(resources.getColor(R.color.fonts_primary_color))
                        setChipBackgroundColorResource(R.color.white)
                        chipIconTint =
                            ColorStateList.valueOf(resources.getColor(R.color.fonts_primary_color))
                    }
                }
            }.also { chipGroup.addView(it) }
        }
    }

    private fun setupChipGroup() {
        binding.apply {
            chipGroupAddedBy.apply {
                addChip(this, addedByList)
                // Restores the saved choice by translating the stored value as a dictionary key
                // and finding it among the labels; null selects chip 0, and a value with no
                // matching label gives -1, so no chip is checked.
                check(addedByList.indexOf(dict.getDict(filter.AddedBy ?: "select_all")))
            }
            // This is registered after the initial check, so restoring the chip does not rewrite
            // filter; ids 1 and 2 map to enum values, and 0 or -1 clear the field.
            chipGroupAddedBy.setOnCheckedChangeListener { _, checkedId ->
                filter.AddedBy = when (checkedId) {
                    1 -> {
                        ContinueAddedByFilter.SELF_ENROLLED.value
                    }
                    2 -> ContinueAddedByFilter.ASSIGN.value
                    else -> null
                }
            }
            chipGroupProgress.apply {
                addChip(this, progressList)
                // The stored progress is matched against the dictionary keys by substring
                check(progressList.indexOf(dict.getDict(
                    when {
                        // Picks the first key that contains the stored value as a substring: a
                        // match in lets_start_0 selects chip 1, otherwise a match in
                        // in_progress_79 selects chip 2, and anything else falls to chip 3.
                        filter.progress == null -> "select_all"
                        "lets_start_0".contains(filter.progress!!) -> "lets_start_0"
                        "in_progress_79".contains(filter.progress!!) -> "in_progress_79"
                        else -> "almost_done_80"
                    }
                )))
            }
            // Uses the same id mapping as the added-by group, with chips 1 to 3 covering the three
            // progress levels in progressList order.
            chipGroupProgress.setOnCheckedChangeListener { _, checkedId ->
                filter.progress = when (checkedId) {
                    1 -> ContinueProgressFilter.START.value
                    2 -> ContinueProgressFilter.IN_PROGRESS.value
                    3 -> ContinueProgressFilter.ALMOST_DONE.value
                    else -> null
                }
            }
            chipGroupExpire.apply {
                addChip(this, expireList)
                // As with added-by, the stored expiry value is looked up as a dictionary key, and
                // null selects chip 0.
                check(expireList.indexOf(dict.getDict(filter.toBeExpired ?: "select_all")))
            }
            chipGroupExpire.setOnCheckedChangeListener { _, checkedId ->
                filter.toBeExpired = when (checkedId) {
                    1 -> ContinueExpireFilter.SEVEN_DAY.value
                    2 -> ContinueExpireFilter.LESS_30.value
                    3 -> ContinueExpireFilter.MORE_30.value
                    else -> null
                }
            }
        }
    }

}
