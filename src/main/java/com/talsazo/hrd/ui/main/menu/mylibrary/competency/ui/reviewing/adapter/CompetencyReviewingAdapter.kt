/*
 * Shows a paged list of competency records as alternating-shade rows, each labelled through the
 * dictionary and coloured from the config store. setView inflates a row binding, and bindView
 * fetches the item and hands it to the holder's bind, which fills the texts and wires the
 * constructor callbacks. isTeamDashboard picks between two modes: an editable "required" switch
 * with a menu button, or a read-only required icon with a view button. bind also writes back into
 * the item it shows (position, isRequired, isReview), so the records act as shared state with the
 * callers. DiffCallBack matches rows by id and compares contents with the model's equality.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.adapter

import app.config.ConfigStore
import app.config.SemanticColor

import dictionary.Dictionary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemCompetencyReviewingBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils

/**
 * onShowDashboardMenuList receives the item, its zero-based position and a callback that marks the
 * item reviewed. onToggleRequireBtn receives the new switch state, the item and a result callback
 * that takes a success flag.
 */
class CompetencyReviewingAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val isTeamDashboard: Boolean,
    private val onShowDashboardMenuList: (UserCompetencyDetail, Int, () -> Unit) -> Unit,
    private val onShowItemInfo: (UserCompetencyDetail) -> Unit,
    private val onShowItemDetail: (UserCompetencyDetail) -> Unit,
    private val onToggleRequireBtn: (Boolean, UserCompetencyDetail, (Boolean) -> Unit) -> Unit
) : BasePagingAdapter<UserCompetencyDetail>(
    DiffCallBack()
) {
    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhItemCompetencyReviewingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemCompetencyReviewingViewHolder(binding)
    }

    /**
     * When getItem returns null, bind is skipped and the holder keeps whatever it showed before.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemCompetencyReviewingViewHolder) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    /**
     * Rows with the same id count as the same item, so an edited record animates in place instead
     * of being removed and re-added.
     */
    class DiffCallBack : DiffUtil.ItemCallback<UserCompetencyDetail>() {
        override fun areItemsTheSame(
            oldItem: UserCompetencyDetail,
            newItem: UserCompetencyDetail
        ): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: UserCompetencyDetail,
            newItem: UserCompetencyDetail
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ItemCompetencyReviewingViewHolder(
        private val bindingView: VhItemCompetencyReviewingBinding
    ) : RecyclerView.ViewHolder(bindingView.root) {
        fun bind(
            competencyDetail: UserCompetencyDetail,
            position: Int
        ) {
            // Stores a one-based number for display: adapter position 0 becomes "1." and position
            // 4 becomes "5.".
            competencyDetail.position = position + 1
            // Even positions (the 1st, 3rd, … rows) get grey 3 and odd positions get grey 4, which
            // gives the striped look.
            if (position % 2 == 0) {
                bindingView.root.setBackgroundTintListExt(R.color.app_light_grey_3)
            } else {
                bindingView.root.setBackgroundTintListExt(R.color.app_light_grey_4_const)
            }
            bindingView.tvNumber.text = "${competencyDetail.position}."
            bindingView.tvName.text = competencyDetail.competency.name
            bindingView.tvName.setOnClickWithDebounce { onShowItemDetail(competencyDetail) }
            bindingView.tvContentCode.text = competencyDetail.competency.code
            bindingView.tvContentCode.setColorStrokeGradientDrawableExt(
                2,
                R.color.app_dark_grey_1,
                R.color.app_light_grey_3
            )
            bindingView.tvCurrentTitle.text = "${dict.getDict("current")} : "
            // A level of 0 or a missing name both mean there is no assessment yet. Otherwise the
            // level name is used as a dictionary key.
            if (competencyDetail.currentProficiencyLevel.level == 0
                || competencyDetail.currentProficiencyLevel.name == null
            ) {
                bindingView.tvCurrentDetail.setTextColorExt(R.color.app_dark_grey_1)
                bindingView.tvCurrentDetail.text = dict.getDict("no_assessment_result")
            } else {
                bindingView.tvCurrentDetail.setTextColorExt(R.color.app_green_primary)
                bindingView.tvCurrentDetail.text =
                    dict.getDict(competencyDetail.currentProficiencyLevel.name ?: "")
            }
            // The target name is appended as is, without a dictionary lookup.
            bindingView.tvTarget.text = "${dict.getDict("target")} : " +
                    competencyDetail.targetProficiencyLevel.name
            bindingView.tvProgressTitle.text = "${dict.getDict("progress")} : "
            bindingView.tvProgressDetail.text = "${competencyDetail.progress}%"
            // Only exactly 0 is grey and only exactly 100 is green. Any other value, such as 45,
            // falls to yellow.
            bindingView.tvProgressDetail.setTextColorExt(
                when (competencyDetail.progress) {
                    0 -> ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_500
                    )
                    100 -> ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREEN),
                        ColorShade.SHADE_500
                    )
                    else -> ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.YELLOW),
                        ColorShade.SHADE_500
                    )
                }
            )
            bindingView.tvAddedDateTitle.text = "${dict.getDict("added_date")} : "
            // reviewingTimeUpdated is parsed as an ISO timestamp and then reformatted for display.
            bindingView.tvAddedDateDetail.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                DateTimeUtils.isoDateTimeFormat(competencyDetail.reviewingTimeUpdated)
            )
            if (isTeamDashboard) {
                bindingView.tvRequiredTitle.text = "${dict.getDict("required")} :"
                bindingView.icCompetencyDetail.setImageResource(R.drawable.ic_blue_btn_menu)
                bindingView.icCompetencyDetail.setOnClickListener {
                    // The trailing lambda is handed to the caller, who may run it to set isReview
                    // on this item.
                    onShowDashboardMenuList.invoke(competencyDetail, position) {
                        competencyDetail.isReview = true
                    }
                }
                bindingView.switchRequire.apply {
                    // The old listener is removed first so that setting isChecked for a recycled
                    // row does not fire the previous item's listener or send a toggle request.
                    setOnCheckedChangeListener(null)
                    visibility = View.VISIBLE
                    trackTintList = generateColorStateList(context)
                    isChecked = competencyDetail.isRequired
                    setOnCheckedChangeListener { _, value ->
                        if (value != competencyDetail.isRequired) {
                            onToggleRequireBtn.invoke(
                                isChecked,
                                competencyDetail
                            ) { isSuccess ->
                                // Revert the switch when the request did not succeed
                                if (!isSuccess) {
                                    // Setting isChecked here re-enters the listener above, and the
                                    // guard stops that call from sending another request.
                                    isChecked = !value
                                } else {
                                    // The stored value is updated only on success, so a later
                                    // rebind and the guard both see the confirmed state.
                                    competencyDetail.isRequired = value
                                }
                            }
                        }
                    }
                }
            } else {
                // Read-only mode: the switch is hidden and "required" is shown only as a green
                // icon, with a "-" when the item is not required.
                bindingView.icRequired.setImageTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREEN),
                        ColorShade.SHADE_500
                    )
                )
                bindingView.switchRequire.visibility = View.GONE
                if (competencyDetail.isRequired) {
                    bindingView.tvRequiredTitle.text = "${dict.getDict("required")} :"
                    bindingView.icRequired.visibility = View.VISIBLE
                } else {
                    bindingView.tvRequiredTitle.text = "${dict.getDict("required")} : -"
                    bindingView.icRequired.visibility = View.GONE
                }
                bindingView.icCompetencyDetail.setImageResource(R.drawable.ic_blue_btn_view)
                bindingView.icCompetencyDetail.setOnClickListener { onShowItemDetail(competencyDetail) }
            }
            // The info button is wired in both modes.
            bindingView.icCompetencyInfo.setOnClickListener { onShowItemInfo.invoke(competencyDetail) }
        }
    }

    /**
     * The checked track uses the configured primary colour, a hex string read by Color.parseColor,
     * which throws IllegalArgumentException if the string cannot be parsed. The unchecked track
     * uses a translucent grey resource.
     */
    private fun generateColorStateList(context: Context): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                Color.parseColor(pref.getGlobalColorPrimary()),
                ContextCompat.getColor(context, R.color.app_grey_8_alpha_20),
            )
        )
    }

}
