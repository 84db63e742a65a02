/*
 * Renders paged competency rows either for a team dashboard or for one user's own list. It numbers
 * and stripes each row and fills the current and target proficiency text through the dictionary.
 * Clicks go back to the host through the three callbacks: the dashboard menu when isTeamDashboard
 * is true, and otherwise suggestion and history detail. Which icons show depends on ConfigStore
 * flags read at bind time. DiffCallBack lets the paging base class match rows by id.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemCompetencyBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail

class AllCompetenciesAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val isTeamDashboard: Boolean,
    private val onShowDashboardMenuList: (competenciesDetail: UserCompetencyDetail, onSelectItemMenu: (getActionTitle: String) -> Unit) -> Unit,
    private val onShowItemHistoryDetailList: (competencyDetail: UserCompetencyDetail) -> Unit,
    private val onItemSuggestion: (competencyDetail: UserCompetencyDetail) -> Unit
) : BasePagingAdapter<UserCompetencyDetail>(
    DiffCallBack()
) {
    inner class ItemUserCompetencyViewHolder(
        private val bindingView: VhItemCompetencyBinding
    ) :
        RecyclerView.ViewHolder(bindingView.root) {
        fun bind(competencyDetail: UserCompetencyDetail, position: Int) {
            // Stores the 1-based number on the item itself, so position 0 shows "1.".
            competencyDetail.position = (position + 1)
            with(bindingView) {
                tvNumber.text = "${competencyDetail.position}."
                tvName.text = dict.getDict(key = competencyDetail.competency.name ?: "")

                // Even positions get white and odd positions get ghostWhite, so the rows alternate
                // starting with white.
                if (position % 2 == 0) {
                    root.setBackgroundTintListExt(R.color.white)
                } else {
                    root.setBackgroundTintListExt(R.color.ghostWhite)
                }

                tvId.text = competencyDetail.competency.code
                tvId.setColorStrokeGradientDrawableExt(2, R.color.silver, R.color.white)
                tvCurrentTitle.text = String.format("%s : ", dict.getDict(key = "current"))

                // A level of 0, a missing name or the name "Any Level" all count as having no
                // result. In that case the row shows the no_assessment_result text in silver
                // instead of a level name.
                if (competencyDetail.currentProficiencyLevel.level == 0 ||
                    (competencyDetail.currentProficiencyLevel.name == null ||
                            competencyDetail.currentProficiencyLevel.name == "Any Level")
                ) {
                    tvCurrentUser.setTextColorExt(R.color.silver)
                    tvCurrentUser.text = dict.getDict(key = "no_assessment_result")
                } else {
                    tvCurrentUser.setTextColorExt(R.color.darkGunMetal)
                    tvCurrentUser.text = dict.getDict(key = competencyDetail.currentProficiencyLevel.name ?: "")
                }

                tvTarget.text = String.format(
                    "%s : %s",
                    dict.getDict(key = "target"),
                    dict.getDict(key = competencyDetail.targetProficiencyLevel.name ?: "")
                )

                if (isTeamDashboard) {
                    // On the dashboard the menu icon is hidden while
                    // isGrowEquivalentVersion4Enable is on.
                    icRight.isVisible = !pref.isGrowEquivalentVersion4Enable
                    icRight.setImageResource(R.drawable.ic_dashboard_feed_item_menu)
                    icRight.setOnDelayClickable {
                        // The host receives a callback to report the chosen action. Only
                        // "add_to_reviewing" changes anything: it marks this item as under review.
                        onShowDashboardMenuList(competencyDetail) { selectedItem ->
                            when (selectedItem) {
                                "add_to_reviewing" -> {
                                    competencyDetail.isReview = true
                                }
                            }
                        }
                    }
                } else {
                    // The suggestion icon shows only when getCompetencyValue equals "enable".
                    icSuggestion.isVisible = pref.getCompetencyValue == "enable"
                    icSuggestion.setOnDelayClickable {
                        onItemSuggestion(competencyDetail)
                    }

                    // The chevron needs assessment to be enabled and version 4 to be off.
                    icRight.isVisible = pref.getAssessCompetencyIsEnable && !pref.isGrowEquivalentVersion4Enable
                    icRight.setImageResource(R.drawable.ic_dashboard_chevron_right)
                    icRight.setOnDelayClickable {
                        onShowItemHistoryDetailList(competencyDetail)
                    }

                    // The name is made clickable only when the chevron is visible, and both open
                    // the same history detail.
                    if (icRight.isVisible) {
                        tvName.setOnDelayClickable {
                            onShowItemHistoryDetailList(competencyDetail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding is skipped when getItem returns null. Rows are numbered by the holder's absolute
     * adapter position rather than the position passed in.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemUserCompetencyViewHolder) {
            val item = getItem(position)
            item?.let {
                holder.bind(item, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType plays no part.
        return ItemUserCompetencyViewHolder(VhItemCompetencyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Rows count as the same item when their ids match, and their contents are compared with
     * equals on the whole item.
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
}
